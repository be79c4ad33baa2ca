package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import component.BindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.jigsawgame.R;

public class RecordsBindingImpl extends RecordsBinding {
  public static final ViewDataBinding.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public RecordsBindingImpl(BindingComponent bindingComponent,
      View root) {
    // 3 slots: the root at 0, the tab layout at 1 and the pager at 2, as listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RecordsBindingImpl(BindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must agree with the slot map. Pointing an index at a view of another type throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (TabLayout) bindings[1]
        , (ViewPager2) bindings[2]
    );
    dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    L(root);
    v();
  }

  @Override
  public boolean u() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void v() {
    synchronized (this) {
      // Value 1 is the only flag used. It stays set until i clears it.
      dirtyFlags =  0x1L;
    }
    F();
  }

  @Override
  public boolean z(int localFieldId, Object variable, int bindingId) {
    return false;
  }

  @Override
  public boolean M(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void i() {
    // nothing is bound, only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  // maps view ids to their slot in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tl_records, 1);
    sViewsWithIds.put(R.id.vp_records, 2);
  }
}
