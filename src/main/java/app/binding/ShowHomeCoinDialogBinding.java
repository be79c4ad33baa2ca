/*
 * Abstract binding for a coin dialog. The constructor receives ten views by position and exposes
 * the root layout, close button, title, message and confirm button as public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.utils.CenterTextView;

public abstract class ShowHomeCoinDialogBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final CenterTextView confirmButton;

  public final ConstraintLayout rootLayout;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Four ImageView and four TextView arguments sit side by side, so swapping two of them still
   * compiles but binds the wrong view.
   */
  public ShowHomeCoinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backImage, ImageView shadowImage,
      ImageView iconImage, ImageView closeButton, TextView titleText, TextView messageText,
      CenterTextView confirmButton, TextView hintText, TextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }
}
