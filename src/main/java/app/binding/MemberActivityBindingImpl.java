/*
 * Binds the member screen layout. Seven views are found by id and handed to the
 * MemberActivityBinding base, and the root LinearLayout is kept. The layout binds no variables, so
 * the dirty flag is the only state. The constructor sets it and schedules a pass, and
 * executeBindings only clears it.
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

public class MemberActivityBindingImpl extends MemberActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 come from ids, and with the root at slot 0 they give the 8 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.view_divider, 3);
    sViewsWithIds.put(R.id.ll_list, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
    sViewsWithIds.put(R.id.rv_member, 6);
    sViewsWithIds.put(R.id.view_empty, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MemberActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MemberActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: back button 1, list 4,
    // recycler 6, empty view 7, title 2, description 5 and divider 3. The empty view and the
    // divider are both plain View, so only their slot numbers keep them apart.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[3]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can be looked up from that view.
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
    // The layout has no variables, and every id is still reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Once the flag is cleared, hasPendingBindings returns false until invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
