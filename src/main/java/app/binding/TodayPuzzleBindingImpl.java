/*
 * Binds a PuzzleBean's progress state to two views: the progress bar is shown while the puzzle
 * reports isProgressing, and the cover image only when progress equals 100. setPuzzle or
 * setVariable store the bean and set bit 1, and invalidateAll sets bit 2. executeBindings takes
 * and clears the flags under the lock before applying visibility through DataBindUtils.visible.
 * mapBindings fills an eleven-slot view array, with slots 3 to 10 located by sViewsWithIds, and
 * the constructor passes the views to the base class in its fixed parameter order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.jigsawgame.R;
import com.bellelin.jigsawgame.utils.CenterTextView;
import com.bellelin.jigsawgame.utils.CirclePgBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TodayPuzzleBindingImpl extends TodayPuzzleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // maps view ids to their slot in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_puzzles, 3);
    sViewsWithIds.put(R.id.cl_today, 4);
    sViewsWithIds.put(R.id.iv_today_bg, 5);
    sViewsWithIds.put(R.id.iv_today, 6);
    sViewsWithIds.put(R.id.tv_today, 7);
    sViewsWithIds.put(R.id.tv_date, 8);
    sViewsWithIds.put(R.id.tv_play_today_jigsaw, 9);
    sViewsWithIds.put(R.id.rv_puzzles, 10);
  }

  // views
  public final LinearLayout container;

  public long dirtyFlags;

  public TodayPuzzleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eleven slots cover index 0 for the container through index 10, the highest in the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public TodayPuzzleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local observable fields, which is why onFieldChange always returns false. Each cast index must
    // agree with sViewsWithIds.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[1]
        , (RoundedImageView) bindings[6]
        , (RoundedImageView) bindings[5]
        , (CirclePgBar) bindings[2]
        , (RecyclerView) bindings[10]
        , (SmartRefreshLayout) bindings[3]
        , (TextView) bindings[8]
        , (CenterTextView) bindings[9]
        , (TextView) bindings[7]
    );
    // -1 marks every bit pending until invalidateAll narrows the flags to 2.
    dirtyFlags = -1L;
    // coverImage and progressBar are the base-class fields just filled from slots 1 and 2.
    coverImage.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    progressBar.setTag(null);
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
      // Value 2 lies inside the 0x3 mask tested in executeBindings, so the views are bound once even before any
      // puzzle is set.
      dirtyFlags = 2L;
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
    // Only id 3 is accepted. Other ids return false, and a value that is not a PuzzleBean throws
    // ClassCastException.
    if (3 == localFieldId) {
      setPuzzle((PuzzleBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPuzzle(PuzzleBean Puzzle) {
    this.mPuzzle = Puzzle;
    synchronized (this) {
      // Set under the lock because executeBindings copies and clears the flags under the same lock.
      dirtyFlags |= 0x1L;
    }
    // binding id of the puzzle variable
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    PuzzleBean puzzle = this.mPuzzle;
    // Defaults used for a null puzzle: both views hidden and progress 0.
    boolean coverVisible = false;
    int progress = 0;
    boolean progressBarVisible = false;

    if ((dirtyFlags & 0x3L) != 0L) {
      // read puzzle.isProgressing && puzzle.progress
      progressBarVisible = false;
      if (puzzle != null) {
        progressBarVisible = puzzle.isProgressing();
        progress = puzzle.getProgress();
      }
      // Only exactly 100 shows the cover: progress 100 gives true, while 99 or a null puzzle
      // (progress 0) gives false; a null puzzle also hides the progress bar.
      coverVisible = progress == 100;

    }

    if ((dirtyFlags & 0x3L) != 0) {
      DataBindUtils.visible(this.coverImage, coverVisible);
      DataBindUtils.visible(this.progressBar, progressBarVisible);
    }
  }
}
