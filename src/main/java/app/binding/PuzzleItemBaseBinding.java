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

/**
 * Base binding for one puzzle list item: holds ten views and the bean that the subclass binds into
 * them.
 */
public abstract class PuzzleItemBaseBinding extends ViewDataBinding {
    //binding
    public PuzzleItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root1, RoundedImageView ivItemCover, ImageView ivItemNew, RoundedImageView ivItemPoster, ImageView ivItemRank, CirclePgBar pgItem, TextView tvItemDuration, TextView tvItemDaily, TextView tvItemIndex, TextView tvItemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemContainer = root1;
        this.coverImage = ivItemCover;
        this.newBadge = ivItemNew;
        this.thumbnail = ivItemPoster;
        // The ivItemRank view is stored as lockIcon and ivItemPoster as thumbnail.
        this.lockIcon = ivItemRank;
        this.progressRing = pgItem;
        this.durationText = tvItemDuration;
        this.dailyText = tvItemDaily;
        this.indexText = tvItemIndex;
        this.titleText = tvItemTitle;
    }
    //view
    public final ConstraintLayout itemContainer;
    public final RoundedImageView coverImage;
    public final ImageView newBadge;
    public final RoundedImageView thumbnail;
    public final ImageView lockIcon;
    public final CirclePgBar progressRing;
    public final TextView durationText;
    public final TextView dailyText;
    public final TextView indexText;
    public final TextView titleText;

    //data
    @Nullable
    public PuzzleBean bean;

    /**
     * The subclass stores the bean, marks it dirty and requests a rebind. Null is allowed, and the
     * bound views then get default values.
     */
    public abstract void setBean(@Nullable PuzzleBean bean);

}
