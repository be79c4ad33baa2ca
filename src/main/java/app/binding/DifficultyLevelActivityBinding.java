package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DifficultyLevelActivityBinding extends ViewDataBinding {
  public final TextView coinText;

  public final ImageView coverImage;

  public final ImageView divideImage;

  public final RecyclerView difficultyList;

  public final TextView currentProgressText;

  public final TextView playButton;

  public final ProgressBar progressDown;

  public final View topView;

  public final ImageView backImage;

  /**
   * backImage is filled from the first parameter. currentRewardText and titleText are not
   * stored. The three ImageView and five TextView arguments are positional, so reordering them
   * compiles but binds the wrong views.
   */
  public DifficultyLevelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView coverImage, ImageView divideImage, ProgressBar progressDown,
      RecyclerView difficultyList, View topView, TextView coinText, TextView currentProgressText,
      TextView currentRewardText, TextView playButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.coverImage = coverImage;
    this.divideImage = divideImage;
    this.progressDown = progressDown;
    this.difficultyList = difficultyList;
    this.topView = topView;
    this.coinText = coinText;
    this.currentProgressText = currentProgressText;
    this.playButton = playButton;
  }
}
