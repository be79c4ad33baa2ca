/*
 * Wraps a LinearLayout holding a TabLayout and a ViewPager2, with no data variables. mapBindings
 * fills a three-slot array using sViewsWithIds, where slot 1 holds the tabs and slot 2 the pager,
 * and the constructor hands both to the base class. invalidateAll sets the single dirty flag and
 * executeBindings clears it, so hasPendingBindings reports true only in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.jigsawgame.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public MineFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 3 covers slot 0 for the root and the two slots in the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[1]
        , (ViewPager2) bindings[2]
    );
    // -1 marks every bit pending until invalidateAll narrows the flags to 1.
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
      // Value 1 is the only flag used. It stays set until executeBindings clears it.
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
    // Any id and value are accepted and ignored, and true is always returned.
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
    sViewsWithIds.put(R.id.tl_records, 1);
    sViewsWithIds.put(R.id.vp_records, 2);
  }
}
