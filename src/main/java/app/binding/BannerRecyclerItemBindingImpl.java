/*
 * Concrete binding for the banner item layout that finds the cover, title and play views by id and
 * passes them to the base class. It binds no variables and observes no fields, so executing
 * bindings just clears the dirty flag that invalidateAll set, and setVariable reports any id as
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;
import com.bellelin.jigsawgame.utils.CenterTextView;

public class BannerRecyclerItemBindingImpl extends BannerRecyclerItemBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Ids map to array slots cover 1, title 2 and play 3; slot 0 is the root, which gives the
    // array size 4 passed below.
    VIEWS_WITH_IDS.put(R.id.iv_item_cover, 1);
    VIEWS_WITH_IDS.put(R.id.tv_item_title, 2);
    VIEWS_WITH_IDS.put(R.id.tv_item_play, 3);
  }

  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout root;

  public BannerRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public BannerRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Zero observable local fields are declared, which matches onFieldChange returning false.
  super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CenterTextView) bindings[3]
            , (TextView) bindings[2]
          );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
    }
    
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only dirty bit; it stays set until executeBindings runs, so
      // hasPendingBindings reports true in between.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
