/*
 * Holds six of the views of a puzzle-complete dialog as final public fields, filled once from the
 * constructor arguments by position. The subclass casts these arguments from its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.utils.CenterTextView;

public abstract class ShowJigsawCompleteDialogBinding extends ViewDataBinding {
  public final CenterTextView confirmButton;

  public final TextView hintText;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * iconImage is the second argument here but the fourth in ShowHomeCoinDialogBinding. backImage, shadowImage
   * and closeText are not stored. The four text arguments are positional.
   */
  public ShowJigsawCompleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, ImageView backImage, ImageView shadowImage,
      TextView titleText, TextView messageText, CenterTextView confirmButton, TextView hintText,
      TextView closeText) {
    // _localFieldCount goes straight to ViewDataBinding, and the subclass in this package sends 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    // hintText is kept here, while ShowHomeCoinDialogBinding accepts a hintText without storing
    // it.
    this.hintText = hintText;
  }
}
