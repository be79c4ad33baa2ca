/*
 * Fills one collection list item from a PuzzleCollectionsBean: cover image, title, a lock icon, a
 * progress label and a progress ring. setBean stores the bean and sets bit 0x1, and invalidateAll
 * sets 0x2. Either bit makes executeBindings read all five bean fields once and push them to five
 * views. Views are found purely by tag, so slot 0 is the container and slots 1 to 5 follow the
 * layout's tags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.PuzzleCollectionsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.jigsawgame.R;
import com.bellelin.jigsawgame.utils.CirclePgBar;

import databinding.CollectionItemBinding;

public class HomeCollectionListRecyclerItemBindingImpl extends CollectionItemBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // All six views are tagged and receive bound values.
    VIEWS_WITH_IDS = null;
  }

  // views
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public long dirtyFlags = -1;

  public HomeCollectionListRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  public HomeCollectionListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (CirclePgBar) bindings[5]
    );
    // These base-class fields are filled by the super call above, so their tags can only be
    // cleared after it returns.
    this.itemContainer.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.lockIcon.setTag(null);
    this.progressText.setTag(null);
    this.progressRing.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags in one lock means a setBean arriving after this copy sets a
      // fresh bit and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PuzzleCollectionsBean bean = mBean;
    int count = 0;
    int completedNum = 0;
    boolean unlock = false;
    String cover = null;
    String title = null;
    String progress = null;

    // 3L covers a bean change (0x1) and invalidate-all (0x2).
    if ((dirtyFlags & 3L) != 0) {
      // With a null bean, count and completedNum stay 0 and unlock stays false, so the label
      // becomes "0/0" and the ring gets max 0 and progress 0.
      if (bean != null) {
        // read bean.count
        count = bean.getCount();
        // read bean.completedNum
        completedNum = bean.getCompletedNum();
        // read bean.unlock
        unlock = bean.isUnlock();
        // read bean.cover
        cover = bean.getCover();
        // read bean.title
        title = bean.getTitle();
      }
      // read (bean.completedNum + "/") + bean.count
      progress = completedNum + "/" + count;
    }
    // For example, completedNum 3 and count 10 give the label "3/10" and a ring with max 10 and
    // progress 3.
    if ((dirtyFlags & 3L) != 0) {
      DataBindUtils.loadImage(this.mboundView1, cover, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.icon_home_gif), 0f);
      TextViewBindingAdapter.setText(this.mboundView2, title);
      // The icon gets !unlock, so a locked or null bean passes true and an unlocked bean passes
      // false.
      DataBindUtils.visible(this.lockIcon, !unlock);
      TextViewBindingAdapter.setText(this.progressText, progress);
      // The max is set before the progress, so the progress is measured against the count.
      this.progressRing.setMax(count);
      this.progressRing.setProgress(completedNum);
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
      // Replaces earlier bits with 0x2, which the 3L mask in executeBindings catches just like
      // setBean's 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the bean.
    if (2 == variableId) {
      setBean((PuzzleCollectionsBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable PuzzleCollectionsBean Bean) {
    this.mBean = Bean;
    synchronized (this) {
      // ORed so a pending invalidate-all bit is kept; the next pass clears both bits together.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
