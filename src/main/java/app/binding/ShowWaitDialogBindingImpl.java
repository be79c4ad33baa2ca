/*
 * Binds a layout that is only a LinearLayout root, with no id-mapped views and no variables.
 * mapBindings fills a one-slot array with the root, and the constructor keeps it as rootLayout.
 * invalidateAll then requests one rebind, whose executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShowWaitDialogBindingImpl extends ShowWaitDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no child view needs an id; mapBindings records only the root.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public ShowWaitDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Binding array size 1: only the root in slot 0. No id map is used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ShowWaitDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base takes no views, so only the local field count of 0 is passed.
    super(bindingComponent, root, 0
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
      // One flag bit suffices since there is nothing else to track.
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
}
