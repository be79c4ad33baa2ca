package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a board background item: the background image and its check mark.
 */
public abstract class JigsawBgBinding extends ViewDataBinding {
  //binding
  public JigsawBgBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivJigsawBgItem, View ivJigsawBgCheck) {
    super(bindingComponent, root, localFieldCount);
    this.image = ivJigsawBgItem;
    this.checkMark = ivJigsawBgCheck;
  }
  //view
  public final ImageView image;
  public final View checkMark;
}
