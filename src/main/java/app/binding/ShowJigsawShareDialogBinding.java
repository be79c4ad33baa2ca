/*
 * Holds the share dialog's views (a rounded image, a close button and two centred-text buttons),
 * each set once from the constructor arguments; no variables are bound here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.jigsawgame.utils.CenterTextView;

public abstract class ShowJigsawShareDialogBinding extends ViewDataBinding {
    public final RoundedImageView image;
    public final ImageView closeButton;
    public final CenterTextView actionButton;
    public final CenterTextView watermarkButton;

    public ShowJigsawShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView roundedImage
        , ImageView iconImage
        , CenterTextView actionButton
        , CenterTextView watermarkButton
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = roundedImage;
        // The parameter iconImage is stored as closeButton and roundedImage as image, so callers
        // must use the field names.
        this.closeButton = iconImage;
        this.actionButton = actionButton;
        this.watermarkButton = watermarkButton;
    }

}
