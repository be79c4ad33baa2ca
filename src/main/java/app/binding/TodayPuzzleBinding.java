/*
 * Abstract binding for a puzzle screen. The constructor stores eight of its view arguments in
 * public fields of the same name. Subclasses implement setPuzzle, and the PuzzleBean they work
 * with is held in mPuzzle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.jigsawgame.utils.CenterTextView;
import com.bellelin.jigsawgame.utils.CirclePgBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TodayPuzzleBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final TextView dateText;

  public final CirclePgBar progressBar;

  public final ConstraintLayout rootLayout;

  public final RecyclerView puzzleList;

  public final SmartRefreshLayout refreshLayout;

  public final RoundedImageView preview;

  public final RoundedImageView thumbnail;

  public PuzzleBean mPuzzle;

  /**
   * Arguments are positional. thumbnail and preview share the type RoundedImageView, and dateText
   * and title share TextView, so swapping either pair compiles but binds the wrong views.
   */
  public TodayPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView coverImage, RoundedImageView thumbnail,
      RoundedImageView preview, CirclePgBar progressBar, RecyclerView puzzleList,
      SmartRefreshLayout refreshLayout, TextView dateText, CenterTextView btnPlay, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.thumbnail = thumbnail;
    this.preview = preview;
    this.progressBar = progressBar;
    this.puzzleList = puzzleList;
    this.refreshLayout = refreshLayout;
    this.dateText = dateText;
  }

  public abstract void setPuzzle(PuzzleBean puzzle);
}
