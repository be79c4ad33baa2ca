/*
 * Wraps a dialog layout made of a root LinearLayout, a title text and a RecyclerView, with no data
 * variables. mapBindings fills a three-slot array using sViewsWithIds, and the constructor casts
 * each slot to its view type. invalidateAll and executeBindings only set and clear the single
 * dirty flag, so hasPendingBindings reports true between the two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.bellelin.jigsawgame.R;

public class DialogRecyclerBindingImpl extends DialogRecyclerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public DialogRecyclerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Slot 0 holds the root, and the id map below fills slots 1 and 2; the count 3 must cover the
    // highest index, 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DialogRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
    );
    // -1 marks every bit pending until invalidateAll narrows the flags to the single one.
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
      // Value 1 is the only flag this binding uses. It keeps hasPendingBindings returning true
      // until executeBindings clears it.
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
    // Accepts any id and value without storing anything and always reports success.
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
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.rv_bg, 2);
  }
}
