package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of include_jigsaw_title: the back button, the title and an extra view at the end.
 */
public abstract class IncludeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView titleText;

  protected IncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View extraView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.extraView = extraView;
    this.titleText = titleText;
  }
}
