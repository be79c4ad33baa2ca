/*
 * Connects a difficulty screen's root ConstraintLayout and eleven views found by id to
 * DifficultyLevelActivityBinding, and binds no values. The static block at the end fills
 * sViewsWithIds, and mapBindings turns the view tree into twelve slots. The constructor passes
 * slots 1 to 11 to the base in its parameter order, keeps the root and requests one pass. Each
 * pass only clears dirtyFlags, so hasPendingBindings is true only between invalidateAll and the
 * next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.bellelin.jigsawgame.R;

public class DifficultyLevelActivityBindingImpl extends DifficultyLevelActivityBinding {
  /**
   * With no included layouts, mapBindings fills slots only from the root and sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  public DifficultyLevelActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 12 slots, indices 0 to 11. Slot 0 is the root, and slots 1 to 11 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public DifficultyLevelActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match sViewsWithIds. For example, iv_back at slot 2 becomes backImage.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ProgressBar) bindings[11]
        , (RecyclerView) bindings[9]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
    );
    // Marks every bit dirty until invalidateAll below narrows the flags to 0x1.
    dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag runs on root.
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
      // Value 1 is the only flag used here, since no variable sets another bit.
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
    // Any id is reported as accepted and the value is not kept.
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
    // Runs at class load, after sIncludes is set, and finishes before any constructor can pass
    // sViewsWithIds to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_coin, 4);
    sViewsWithIds.put(R.id.iv_jigsaw_cover, 5);
    sViewsWithIds.put(R.id.iv_jigsaw_divide, 6);
    sViewsWithIds.put(R.id.tv_current_progress, 7);
    sViewsWithIds.put(R.id.tv_current_reward, 8);
    sViewsWithIds.put(R.id.rv_difficulty, 9);
    sViewsWithIds.put(R.id.tv_play, 10);
    sViewsWithIds.put(R.id.progress_down, 11);
  }
}
