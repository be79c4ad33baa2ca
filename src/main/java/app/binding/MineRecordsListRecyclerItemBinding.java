/*
 * Holds the views of a puzzle record list item and the puzzle they show. The subclass fills the
 * fields from its binding array and implements setPuzzle to store the puzzle and schedule a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.jigsawgame.utils.CirclePgBar;

public abstract class MineRecordsListRecyclerItemBinding extends ViewDataBinding {
  public final ImageView completeIcon;

  public final CirclePgBar progressBar;

  public final ConstraintLayout rootLayout;

  public final ImageView thumbnail;

  /**
   * setPuzzle in the subclass writes this field, and each binding pass reads it. A null value
   * hides the complete icon and the progress bar.
   */
  public PuzzleBean mPuzzle;

  /**
   * percent is accepted but not stored. completeIcon and thumbnail are both ImageView, so swapping
   * them compiles but binds the wrong views.
   */
  public MineRecordsListRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView completeIcon, ImageView thumbnail, CirclePgBar progressBar,
      TextView percent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.completeIcon = completeIcon;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
  }

  public abstract void setPuzzle(PuzzleBean puzzle);
}
