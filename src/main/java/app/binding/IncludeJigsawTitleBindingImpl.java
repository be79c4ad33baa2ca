/*
 * Binds the jigsaw title header layout. It finds the back button, the title text and the extra
 * view by id, hands them to the IncludeBinding base, and keeps the root ConstraintLayout. The
 * binding has no variables or expressions, so its cycle only tracks a dirty flag. The constructor
 * invalidates, requestRebind schedules a pass, and executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

public class IncludeJigsawTitleBindingImpl extends IncludeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 3 are found by view id, and slot 0 holds the root, which gives the 4 slots passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_title_back, 1);
    sViewsWithIds.put(R.id.tv_title_name, 2);
    sViewsWithIds.put(R.id.view_title_extra, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public IncludeJigsawTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludeJigsawTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed. Each slot index must match the id map, or its
    // cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[3]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-ones start value with 0x1, which still reads as pending.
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
    // Reports every id as accepted, although there is no variable to store it in.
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
