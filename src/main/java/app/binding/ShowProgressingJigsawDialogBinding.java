package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Exposes the avatar image and the name text of its layout as fields. No variables are bound here.
 */
public abstract class ShowProgressingJigsawDialogBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final TextView nameText;

    /**
     * Arguments follow the order root, avatar, name, level, matched by position.
     */
    public ShowProgressingJigsawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RoundedImageView avatarImage
        , TextView nameText
        , TextView levelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

}
