/*
 * Fills one category list item from a PuzzleCategoryBean: the cover image goes to the first tagged
 * view and the title to the second. setBean stores the bean, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * reads both bean fields once and pushes them to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.PuzzleCategoryBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.jigsawgame.R;

import databinding.CategoryItemBinding;

public class CategoryRecyclerItemBindingImpl extends CategoryItemBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // Slots 1 and 2 are the tagged cover and title; slot 3 is found by id.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.item_layout, 3);
  }

  // views
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public long dirtyFlags = -1;

  public CategoryRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  public CategoryRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
    );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing inside one lock means a setBean that lands after this point sets a
      // new bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PuzzleCategoryBean bean = mBean;
    String beanCover = null;
    String beanTitle = null;

    // 3L covers a bean change (0x1) and invalidate-all (0x2).
    if ((dirtyFlags & 3L) != 0) {
      if (bean != null) {
        // read bean.cover
        beanCover = bean.getCover();
        // read bean.title
        beanTitle = bean.getTitle();
      }
    }
    // With a null bean, loadImage gets a null cover beside the icon_home_gif drawable, and the
    // title view is set to null.
    if ((dirtyFlags & 3L) != 0) {
      DataBindUtils.loadImage(this.mboundView1, beanCover, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.icon_home_gif), 0f);
      TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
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
      // Uses bit 0x2, distinct from setBean's 0x1, and replaces earlier bits; both fall inside the
      // 3L mask, so either one causes a full pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the bean.
    if (2 == variableId) {
      setBean((PuzzleCategoryBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable PuzzleCategoryBean Bean) {
    this.mBean = Bean;
    synchronized (this) {
      // ORed so that an earlier invalidate-all bit survives; for example, setBean right after
      // construction leaves 0x3, and one pass reads the bean once.
      dirtyFlags |= 0x1L;
    }
    // Notifies listeners with id 2, the same id setVariable accepts for the bean.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
