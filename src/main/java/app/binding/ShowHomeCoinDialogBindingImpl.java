/*
 * Binds a coin dialog layout with no variables. mapBindings fills 10 slots, with the root
 * ConstraintLayout at slot 0 and the nine views in sViewsWithIds at 1 to 9, and all ten go to
 * ShowHomeCoinDialogBinding by position. That superclass keeps only some of them, so this argument
 * order alone decides which view becomes which field. The dirty flags only mark a pending pass,
 * which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.utils.CenterTextView;
import com.bellelin.jigsawgame.R;

public class ShowHomeCoinDialogBindingImpl extends ShowHomeCoinDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ShowHomeCoinDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 10 slots: the root at 0, the four images at 1 to 4 and the five texts at 5 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ShowHomeCoinDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Traced: slot 4, iv_coin_close, lands in closeButton. Slots 5, 6 and 7 (tv_coin_num,
    // tv_coin_tip and tv_confirm) become titleText, messageText and confirmButton, and slots 1 to
    // 3, 8 and 9 are not kept.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (CenterTextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
    );
    dirtyFlags = -1L;
    // rootLayout is the superclass field, already set from slot 0, so this line relies on the
    // super call having run first.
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
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.iv_bg_shadow, 2);
    sViewsWithIds.put(R.id.iv_coin, 3);
    sViewsWithIds.put(R.id.iv_coin_close, 4);
    sViewsWithIds.put(R.id.tv_coin_num, 5);
    sViewsWithIds.put(R.id.tv_coin_tip, 6);
    sViewsWithIds.put(R.id.tv_confirm, 7);
    sViewsWithIds.put(R.id.tv_hint, 8);
    sViewsWithIds.put(R.id.tv_no_thanks, 9);
  }
}
