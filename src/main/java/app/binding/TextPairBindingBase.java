package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.jigsawgame.utils.CenterTextView;

/**
 * Holds references to an image, an icon and two centred text views. No variables or binding passes
 * live here.
 */
public abstract class TextPairBindingBase extends ViewDataBinding {
    public final RoundedImageView roundedImage;
    public final ImageView iconImage;
    public final CenterTextView titleText;
    public final CenterTextView subtitleText;

    /**
     * Views must be passed in this parameter order, because each argument is matched by position.
     */
    public TextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView roundedImage
        , ImageView iconImage
        , CenterTextView titleText
        , CenterTextView subtitleText
        , TextView textTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
