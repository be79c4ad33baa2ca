/*
 * Binds one puzzle bean to an item's views. setBean stores the bean, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings snapshots and clears the flags,
 * reads the bean once, chooses the lock icon's drawable from openType, and sets the visibility of
 * the lock, complete, progress and credit views plus the credit text. The thumbnail, new badge and
 * title, daily and index texts are located but not written here.
 */
package app.binding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.jigsawgame.R;
import com.bellelin.jigsawgame.utils.CirclePgBar;

public class PuzzleItemBinding extends PuzzleItemBaseBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // Views with ids fill slots 5 to 9; slots 0 to 4, the container, credit text, lock icon,
    // complete icon and progress ring, come from binding tags, and only those five tags are
    // cleared below.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.iv_item_cover, 5);
    VIEWS_WITH_IDS.put(R.id.iv_item_new, 6);
    VIEWS_WITH_IDS.put(R.id.tv_item_title, 7);
    VIEWS_WITH_IDS.put(R.id.tv_item_daily, 8);
    VIEWS_WITH_IDS.put(R.id.tv_item_index, 9);
  }

  public long dirtyFlags = -1;

  public PuzzleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public PuzzleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[5]
            , (ImageView) bindings[6]
            , (CirclePgBar) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
          );
    this.itemContainer.setTag(null);
    this.lockIcon.setTag(null);
    this.completeIcon.setTag(null);
    this.progressRing.setTag(null);
    this.creditText.setTag(null);
    setRootTag(root);
    invalidateAll();
    }
    
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock; the bits 0x4 to 0x20 added later are set only on
    // this local copy to steer the branches and never reach the field.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PuzzleBean bean = this.bean;
    int openType = 0;
    int progress = 0;
    int credit = 0;
    boolean needCredit = false;
    boolean unlock = false;
    boolean progressing = false;
    boolean temp0 = false;
    String beanCreditJavaLangString = null;
    boolean tempIsOpen1 = false;
    boolean progressNumOoE100 = false;
    Drawable lockDrawable = null;
    Drawable typeDrawable = null;

    if ((dirtyFlags & 3L) != 0) {
      // A null bean keeps the defaults. For example, credit 0 gives the text "0", and unlock false
      // gives a lock icon visibility flag of true.
      if (bean != null) {
        // read bean.openType
        openType = bean.getOpenType();
        // read bean.progressing
        progressing = bean.isProgressing();
        // read bean.needCredit
        needCredit = bean.isNeedCredit();
        // read bean.credit
        credit = bean.getCredit();
        // read bean.unlock
        unlock = bean.isUnlock();
        // read bean.progress
        progress = bean.getProgress();
      }

      // read (bean.openType == 1)
      temp0 = (openType == 1);
      // read bean.credit + ""
      beanCreditJavaLangString = credit + "";
      // read !bean.unlock
      tempIsOpen1 = !unlock;
      // read bean.progress == 100
      progressNumOoE100 = (progress == 100);
      // Bit 0x20 records openType 1 and bit 0x10 any other openType; only the 0x10 case goes on to
      // test for the lock type.
      if((dirtyFlags & 3L) != 0) {
        if(temp0) {
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x10L;
        }
      }
    }

    // Example: openType 2 sets 0x10, lockType is true and lockDrawable becomes icon_lock; openType
    // 0 also sets 0x10 but leaves lockDrawable null.
    if ((dirtyFlags & 0x10L) != 0) {
      // read (bean.openType == 2)
      boolean lockType = (openType == 2);
      if (lockType) {
          dirtyFlags |= 0x8L;
      } else {
          dirtyFlags |= 0x4L;
      }
      if (lockType) {
        // The drawable is resolved with the lock icon's context. It stays null for any openType
        // other than 2.
        lockDrawable = AppCompatResources.getDrawable(lockIcon.getContext(), R.drawable.icon_lock);
      }
    }

    // Entered on the same condition as the bean read, so a rebind writes all five views together.
    if ((dirtyFlags & 3L) != 0) {
        // openType 1 shows the video icon, openType 2 the lock icon, anything else none
        typeDrawable = temp0 ? AppCompatResources.getDrawable(lockIcon.getContext(), R.drawable.icon_video) : lockDrawable;

        // The lock icon's flag is !unlock. The complete icon's flag is progress == 100 exactly,
        // so progress 99 gives false.
        DataBindUtils.visible(this.lockIcon, tempIsOpen1);
        ImageViewBindingAdapter.setImageDrawable(this.lockIcon, typeDrawable);
        DataBindUtils.visible(this.completeIcon, progressNumOoE100);
        // The progress ring shows while the bean reports progressing, whatever the progress value.
        DataBindUtils.visible(this.progressRing, progressing);
        // Visibility follows needCredit while the text is set regardless, so a hidden view still
        // holds the credit; credit 30 gives "30" even when needCredit is false.
        DataBindUtils.visible(this.creditText, needCredit);
        TextViewBindingAdapter.setText(this.creditText, beanCreditJavaLangString);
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
      // A full invalidation replaces any pending 0x1 with 0x2; both fall under the 3L mask, so the
      // next execution rebinds the same way.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only variable id 2 sets the bean; other ids return false.
      if (2 == variableId) {
            setBean((PuzzleBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable PuzzleBean Bean) {
    this.bean = Bean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of property id 2 are notified before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
