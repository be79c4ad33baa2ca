/*
 * Holds the views of a puzzle list item (root, done icon, cover image, progress bar and percent
 * text) together with the PuzzleBean bound to it through the abstract setPuzzleBean.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.jigsawgame.utils.CirclePgBar;

public abstract class BasePuzzleItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView doneIcon;
    public final ImageView coverImage;
    public final TextView percentText;
    public final CirclePgBar progressBar;

    public PuzzleBean mPuzzleBean;

    /**
     * Views arrive in the order root, done icon, cover, progress bar, percent text, and each is
     * kept in a final field.
     */
    public BasePuzzleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView doneIcon
        , ImageView coverImage
        , CirclePgBar progressBar
        , TextView percentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.doneIcon = doneIcon;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }
    /**
     * Implementations store the bean in mPuzzleBean and mark the binding dirty, so the cover,
     * completion icon and progress bar are refreshed.
     */
    public abstract void setPuzzleBean(PuzzleBean puzzleBean);

}
