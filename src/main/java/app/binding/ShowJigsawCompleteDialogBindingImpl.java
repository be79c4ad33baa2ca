/*
 * Binds a puzzle-complete dialog with no variables. mapBindings fills 9 slots, with the root
 * ConstraintLayout at 0 and the eight views in sViewsWithIds at 1 to 8, and all nine are handed to
 * ShowJigsawCompleteDialogBinding in slot order. The superclass picks its fields by position, so
 * reordering these casts changes which view each field holds. invalidateAll marks one pending pass
 * and requests a rebind, and executeBindings clears it.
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

public class ShowJigsawCompleteDialogBindingImpl extends ShowJigsawCompleteDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public ShowJigsawCompleteDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 9 slots: the root at 0, the three images at 1 to 3 and the five texts at 4 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ShowJigsawCompleteDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Traced: slot 1, iv_complete_light, becomes iconImage. Slots 4 to 7 (tv_coin_num,
    // tv_coin_reward, tv_double and tv_get) become titleText, messageText, confirmButton and
    // hintText, and slots 2, 3 and 8 are dropped.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (CenterTextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
    );
    dirtyFlags = -1L;
    // The superclass has already stored slot 0 in rootLayout, so its tag can be cleared here
    // before setRootTag attaches this binding.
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
    sViewsWithIds.put(R.id.iv_complete_light, 1);
    sViewsWithIds.put(R.id.iv_complete_panel, 2);
    sViewsWithIds.put(R.id.iv_complete_star, 3);
    sViewsWithIds.put(R.id.tv_coin_num, 4);
    sViewsWithIds.put(R.id.tv_coin_reward, 5);
    sViewsWithIds.put(R.id.tv_double, 6);
    sViewsWithIds.put(R.id.tv_get, 7);
    sViewsWithIds.put(R.id.tv_next, 8);
  }
}
