/*
 * Binds a paging list screen. A recycler view found by id and an included title header, whose
 * binding sits in slot 1, are handed to the PagingLoadActivityBinding base. The header is treated
 * as a child: it is registered as contained, gets the same lifecycle owner, is invalidated with
 * the parent, counts toward hasPendingBindings and is executed at the end of each parent pass. A
 * header change reported at local field 0 sets bit 0x1, and invalidateAll sets 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import databinding.PagingLoadActivityBinding;

import com.bellelin.jigsawgame.R;

public class PagingLoadActivityBindingImpl extends PagingLoadActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 3 is the slot count. setIncludes says the view at slot 0 includes include_jigsaw_title,
    // whose binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"include_jigsaw_title"},
        new int[] {1},
        new int[] {R.layout.include_jigsaw_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_puzzle, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PagingLoadActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PagingLoadActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves local id 0 for the included header binding, the id that
    // onFieldChange matches.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (IncludeBinding) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the header route its rebind requests through this binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the header shares this binding's lifecycle owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onChangeTitleBar(IncludeBinding titleBar, int fieldId) {
    // Field id 0 is the id data binding uses for a change to all properties. Only that id raises
    // 0x1 and returns true.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. The header is then invalidated as well, so both bindings run
      // again.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's own pending work counts too, so a clean parent with a dirty header still
    // reports true.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((IncludeBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings in the same pass, after the parent's flags are cleared.
    executeBindingsOn(titleBar);
    // batch finished
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
