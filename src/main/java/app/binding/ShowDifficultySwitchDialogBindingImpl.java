package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

public class ShowDifficultySwitchDialogBindingImpl extends ShowDifficultySwitchDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public ShowDifficultySwitchDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 5 slots: the root at 0, the title at 1, the message at 2, cancel at 3 and confirm at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ShowDifficultySwitchDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The two buttons come first, then the message and the title.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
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
    sViewsWithIds.put(R.id.tv_switch_title, 1);
    sViewsWithIds.put(R.id.tv_switch_message, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_confirm, 4);
  }
}
