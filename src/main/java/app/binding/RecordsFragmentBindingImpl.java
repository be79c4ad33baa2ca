/*
 * Binds a records list layout with no variables. mapBindings fills a 6-slot array with the root at
 * slot 0 and the five views in VIEWS_WITH_IDS at slots 1 to 5, and the constructor passes those
 * five to RecordsFragmentBinding in slot order. dirtyFlags starts at -1, with every bit set.
 * invalidateAll, called from the constructor, narrows it to 0x1 and requests a rebind, and
 * executeBindings clears it to 0 so hasPendingBindings turns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.RecordsFragmentBinding;

public class RecordsFragmentBindingImpl extends RecordsFragmentBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.srl_records, 1);
    VIEWS_WITH_IDS.put(R.id.rv_records, 2);
    VIEWS_WITH_IDS.put(R.id.ll_empty, 3);
    VIEWS_WITH_IDS.put(R.id.iv_empty, 4);
    VIEWS_WITH_IDS.put(R.id.tv_empty_title, 5);
  }

  public long dirtyFlags = -1;

  public RecordsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  public RecordsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SmartRefreshLayout) bindings[1]
        , (RecyclerView) bindings[2]
        , (View) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
    );
    ((View) bindings[0]).setTag(null);
    // The root's tag is cleared first, and then setRootTag attaches this binding to the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only clears the flags.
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id while storing nothing, and onFieldChange never reports a change, so
    // within this class only invalidateAll sets dirtyFlags again.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
