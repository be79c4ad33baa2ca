package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one piece image item: keeps the root layout and the small image view.
 */
public abstract class ImgRecyclerItemBinding extends ViewDataBinding {
  //binding
  public ImgRecyclerItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clRoot, ImageView ivHeaderSmall, TextView tvInfo) {
    super(bindingComponent, root, localFieldCount);
    // The clRoot view is stored as root and ivHeaderSmall as icon.
    this.root = clRoot;
    this.icon = ivHeaderSmall;
  }
  //view
  public final ConstraintLayout root;
  public final ImageView icon;

}
