/*
 * Abstract binding for a header layout that exposes its title TextView as titleText; the
 * constructor receives the header's views in a fixed order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView leftMore, TextView rightPuzzle, TextView titleText,
      TextView coinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
