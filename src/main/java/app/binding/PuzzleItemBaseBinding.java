/*
 * Base of the single puzzle item binding: it keeps the item container, the lock, complete and new
 * badge images, the thumbnail, a circular progress view and the credit, daily, index and title
 * texts as final fields. It also holds a nullable puzzle bean, which subclasses store through
 * setBean before rebinding the views from it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.jigsawgame.utils.CirclePgBar;

public abstract class PuzzleItemBaseBinding extends ViewDataBinding {
    //binding
    public PuzzleItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root1, RoundedImageView ivItemLock, ImageView ivItemComplete, RoundedImageView ivItemCover, ImageView ivItemNew, CirclePgBar pgItem, TextView tvItemCredit, TextView tvItemDaily, TextView tvItemIndex, TextView tvItemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemContainer = root1;
        this.lockIcon = ivItemLock;
        this.completeIcon = ivItemComplete;
        this.thumbnail = ivItemCover;
        // The ivItemNew view is stored as newBadge and ivItemCover as thumbnail.
        this.newBadge = ivItemNew;
        this.progressRing = pgItem;
        this.creditText = tvItemCredit;
        this.dailyText = tvItemDaily;
        this.indexText = tvItemIndex;
        this.titleText = tvItemTitle;
    }
    //view
    public final ConstraintLayout itemContainer;
    public final RoundedImageView lockIcon;
    public final ImageView completeIcon;
    public final RoundedImageView thumbnail;
    public final ImageView newBadge;
    public final CirclePgBar progressRing;
    public final TextView creditText;
    public final TextView dailyText;
    public final TextView indexText;
    public final TextView titleText;

    //data
    @Nullable
    public PuzzleBean bean;

    /**
     * The concrete binding stores the bean, sets dirty bit 0x1 and requests a rebind; null is
     * accepted.
     */
    public abstract void setBean(@Nullable PuzzleBean bean);

}
