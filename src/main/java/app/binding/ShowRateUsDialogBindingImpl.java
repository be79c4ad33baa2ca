/*
 * Binds a layout whose LinearLayout root holds seven id-mapped views and no variables. The
 * two-argument constructor has mapBindings fill an 8-slot array using the static id table. The
 * three-argument constructor then hands slots 1 to 7 to CommentBinding and keeps slot 0 as
 * rootLayout. Construction ends by marking the binding dirty and requesting a rebind.
 * executeBindings only clears dirtyFlags, so hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.jigsawgame.R;

public class ShowRateUsDialogBindingImpl extends CommentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  /**
   * Nonzero means a rebind is pending; it is read and written only inside synchronized(this).
   */
  public long dirtyFlags;

  public ShowRateUsDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 slots: the root at 0 and the seven views of the card at 1 to 7, in layout order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ShowRateUsDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in CommentBinding's parameter order, not slot order (6, 2, 1, 5, 7, 4, 3);
    // a changed order fails a cast or gives a field the wrong view.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[6]
        , (RoundedImageView) bindings[2]
        , (ImageView) bindings[1]
        , (AppCompatRatingBar) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Every id is reported as set, though nothing is stored.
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
    // These slot numbers must match the indexes the three-argument constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_publish, 1);
    sViewsWithIds.put(R.id.iv_portrait, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.rb_rate, 5);
    sViewsWithIds.put(R.id.et_comment, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
  }
}
