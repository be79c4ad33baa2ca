/*
 * Base of the image comparison binding; the original and actual image views passed to the
 * constructor are not stored as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCompareBaseBinding extends ViewDataBinding {
  //binding
  public ImageCompareBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageViewOriginal, ImageView imageViewActual) {
    super(bindingComponent, root, localFieldCount);
  }

}
