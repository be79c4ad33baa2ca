/*
 * Binds a list screen layout. mapBindings walks the inflated tree into a 7-slot array, with the
 * root LinearLayout at slot 0 and the six views in sViewsWithIds at slots 1 to 6, and the
 * constructor hands six of them to RefreshListHeaderBaseBinding in that class's parameter order.
 * No variable is bound, so the dirty flags only track whether a pass is pending. invalidateAll
 * sets them and schedules a rebind, and executeBindings clears them, after which
 * hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.jigsawgame.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PuzzleListActivityBindingImpl extends RefreshListHeaderBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each put pairs a view id with its slot index, and these slot numbers must match the bindings
    // indices cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_header, 1);
    sViewsWithIds.put(R.id.iv_header_small, 2);
    sViewsWithIds.put(R.id.tv_subtitle, 3);
    sViewsWithIds.put(R.id.tv_small_title, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.rv_list, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PuzzleListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PuzzleListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order here is not slot order. For example, slot 6, rv_list, goes second and slot 1,
    // cl_header, goes fourth.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[5]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
