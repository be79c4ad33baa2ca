/*
 * Base of the puzzle collection item binding: it keeps the root layout, cover image, progress bar
 * and the credit, count and title texts as final fields, and holds a nullable collection bean.
 * Subclasses implement setCollection to store the bean and schedule a rebind that copies its
 * values into those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.PuzzleCollectionsBean;

public abstract class PuzzleCollectionBaseBinding extends ViewDataBinding {
    //binding
    public PuzzleCollectionBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root1, ImageView cover, ProgressBar progressBar, TextView creditText, TextView countText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = root1;
        this.cover = cover;
        this.progressBar = progressBar;
        this.creditText = creditText;
        this.countText = countText;
        this.titleText = titleText;
    }
    //view
    public final ConstraintLayout rootLayout;
    public final ImageView cover;
    public final ProgressBar progressBar;
    public final TextView creditText;
    public final TextView countText;
    public final TextView titleText;

    //data
    @Nullable
    public PuzzleCollectionsBean collection;

    /**
     * The concrete binding stores the bean in the collection field, sets dirty bit 0x1 and
     * requests a rebind; null is accepted and leaves the views at default values.
     */
    public abstract void setCollection(@Nullable PuzzleCollectionsBean collection);

}
