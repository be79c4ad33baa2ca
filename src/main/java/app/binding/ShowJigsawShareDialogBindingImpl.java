/*
 * Binds a share dialog with no variables. mapBindings fills 6 slots, with the root at 0 and the
 * five views in sViewsWithIds at 1 to 5. This class keeps the root in its own rootLayout field,
 * because ShowJigsawShareDialogBinding takes no root view argument, and it passes the other five
 * by position. invalidateAll marks one pending pass and executeBindings clears it, so
 * hasPendingBindings is false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.jigsawgame.utils.CenterTextView;
import com.bellelin.jigsawgame.R;

public class ShowJigsawShareDialogBindingImpl extends ShowJigsawShareDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  public ShowJigsawShareDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 6 slots: the root at 0, the title at 1, the picture at 2, the close icon at 3 and the
    // two buttons at 4 and 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Traced: slot 2, img_share, becomes image and slot 3, iv_share_close, becomes closeButton. Slot
   * 4, tv_remove_watermark, goes to actionButton and slot 5, tv_share, goes to watermarkButton,
   * and the title is not stored.
   */
  public ShowJigsawShareDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The title text, in slot 1, is passed last.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (ImageView) bindings[3]
        , (CenterTextView) bindings[4]
        , (CenterTextView) bindings[5]
        , (TextView) bindings[1]
    );
    // The -1 written here is replaced with 0x1 by the invalidateAll call at the end of this
    // constructor.
    dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags =  0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // nothing is bound, only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  // maps view ids to their slot in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_share_title, 1);
    sViewsWithIds.put(R.id.img_share, 2);
    sViewsWithIds.put(R.id.iv_share_close, 3);
    sViewsWithIds.put(R.id.tv_remove_watermark, 4);
    sViewsWithIds.put(R.id.tv_share, 5);
  }
}
