/*
 * Declares the view fields of the jigsaw game screen and the two bindable variables, a
 * GameViewModel and a NoRepeatClickListener, which subclasses set through the abstract setters. A
 * subclass such as GameBinding resolves the views into an array and passes them to the constructor
 * by position. The constructor stores them in final fields, so the views stay fixed for the
 * binding's lifetime while the two variables can change.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.jigsawgame.ui.game.GameViewModel;
import com.bellelin.jigsawgame.widget.JigsawZoomLayout;
import com.bellelin.jigsawgame.widget.PieceRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public abstract class BaseGameBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once in the constructor from the view tree that the
     * subclass resolved.
     */
    public final FrameLayout bannerAdLayout;
    public final ImageView backButton;
    public final ImageView hintAdView;
    public final ImageView hintButton;
    public final View topView;
    public final TextView nextButton;
    public final FrameLayout gameLayout;
    public final FrameLayout flJigsawView;
    public final AppCompatImageView puzzleFrame;
    public final PieceRecyclerView pieceList;
    public final GifImageView encourageAnim;
    public final ImageView tipButton;
    public final ImageView restartButton;
    public final ImageView pauseButton;
    public final TextView coinText;
    public final TextView hintText;
    public final ImageView shareButton;
    public final RoundedImageView lookJigsawImage;
    public final JigsawZoomLayout jigsawZoomLayout;
    public final ImageView settingsButton;
    public final RoundedImageView lockIcon;
    public final View puzzleBdView;
    public final ImageView shuffleButton;
    public final RoundedImageView twoButton;
    public final RoundedImageView oneButton;

    /**
     * GameBinding's click handlers read this at click time instead of capturing it when listeners
     * are attached, so it may be replaced later; while it is null, clicks do nothing.
     */
    public NoRepeatClickListener mClickListener;

    /**
     * Implementations store the model in mViewModel and raise a dirty flag, so the next binding
     * pass reads the model's hint count.
     */
    public abstract void setViewModel(GameViewModel viewModel);
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout recommendLayout;
    public final Group toolsGroup;
    /**
     * Set only through setViewModel. GameBinding's executeBindings() reads it to find the
     * hint-count LiveData, and a null value makes the hint text show 0.
     */
    public GameViewModel mViewModel;
    /**
     * Arguments are matched by position with the array a subclass builds, so their order must
     * match the cast order in the subclass constructor. Changing only one of the two attaches the
     * wrong view to a field.
     */
    public BaseGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout recommendLayout
        , FrameLayout bannerAdLayout
        , FrameLayout jigsawViewLayout
        , FrameLayout gameLayout
        , Group toolsGroup
        , ImageView backButton
        , ImageView settingsButton
        , ImageView hintAdImage
        , ImageView pauseButton
        , ImageView hintButton
        , GifImageView encourageAnim
        , ImageView tipButton
        , RoundedImageView oneButton
        , ImageView shuffleButton
        , RoundedImageView twoButton
        , RoundedImageView twoClockImage
        , ImageView shareButton
        , RoundedImageView lookJigsawImage
        , ImageView restartButton
        , JigsawZoomLayout jigsawZoomLayout
        , AppCompatImageView puzzleImage
        , ConstraintLayout toolsLayout
        , PieceRecyclerView pieceList
        , View topView
        , TextView coinText
        , TextView hintText
        , TextView nextButton
        , TextView recommendTitle
        , View puzzleBdView
    ) {
        // The local field count tells the base class how many observables it may register;
        // GameBinding passes 1 for its hint-count LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recommendLayout = recommendLayout;
        this.bannerAdLayout = bannerAdLayout;
        // Several fields are named differently from their parameters: jigsawViewLayout is stored
        // as flJigsawView, hintAdImage as hintAdView, twoClockImage as lockIcon and puzzleImage as
        // puzzleFrame.
        this.flJigsawView = jigsawViewLayout;
        this.gameLayout = gameLayout;
        this.toolsGroup = toolsGroup;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.hintAdView = hintAdImage;
        this.pauseButton = pauseButton;
        this.hintButton = hintButton;
        this.tipButton = tipButton;
        this.encourageAnim = encourageAnim;
        this.oneButton = oneButton;
        this.shuffleButton = shuffleButton;
        this.twoButton = twoButton;
        this.lockIcon = twoClockImage;
        this.shareButton = shareButton;
        this.lookJigsawImage = lookJigsawImage;
        this.restartButton = restartButton;
        this.jigsawZoomLayout = jigsawZoomLayout;
        this.puzzleFrame = puzzleImage;
        this.pieceList = pieceList;
        this.topView = topView;
        this.coinText = coinText;
        this.hintText = hintText;
        this.nextButton = nextButton;
        this.puzzleBdView = puzzleBdView;
    }

    /**
     * GameBinding only records the listener and raises a bit that no binding mask tests, because
     * its handlers look the listener up on each click.
     */
    public abstract void setClickListener(NoRepeatClickListener clickListener);

}
