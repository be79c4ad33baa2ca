/*
 * Connects a jigsaw collection screen's root ConstraintLayout and nine views found by id to the
 * base class, and binds no values. The constructor maps ten slots, passes slots 1 to 9 to the base
 * in its parameter order, keeps the root and schedules a first pass that only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CollectionJigsawActivityBinding;

import com.bellelin.jigsawgame.R;

public class CollectionJigsawActivityBindingImpl extends CollectionJigsawActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_coin_num, 3);
    sViewsWithIds.put(R.id.iv_coin_tips, 4);
    sViewsWithIds.put(R.id.iv_cover, 5);
    sViewsWithIds.put(R.id.tv_credit, 6);
    sViewsWithIds.put(R.id.rv_puzzle, 7);
    sViewsWithIds.put(R.id.layout_lock, 8);
    sViewsWithIds.put(R.id.btn_unlock, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CollectionJigsawActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CollectionJigsawActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are ordered by the base constructor's parameters: btn_unlock, registered at slot
    // 9, is the first argument and iv_back at slot 1 is the second, so moving an id to a new slot
    // requires moving its index here too.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (ImageView) bindings[1]
        , (View) bindings[4]
        , (ImageView) bindings[5]
        , (View) bindings[8]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializers, so the all-ones mDirtyFlags becomes 0x1 and one pass is
    // requested.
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
      // Read under the same lock that invalidateAll and executeBindings write under.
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
    // The base was given a field count of 0, so no fields are observed and this always reports no
    // change.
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
