package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Exposes the cover image and the progress text of its layout as fields. No variables are bound here.
 */
public abstract class ShowProgressingJigsawDialogBinding extends ViewDataBinding {
    public final RoundedImageView coverImage;
    public final TextView progressText;

    /**
     * Arguments follow the order root, cover, progress, tip, matched by position.
     */
    public ShowProgressingJigsawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RoundedImageView coverImage
        , TextView progressText
        , TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.progressText = progressText;
    }

}
