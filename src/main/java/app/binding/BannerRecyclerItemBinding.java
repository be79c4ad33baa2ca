package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.utils.CenterTextView;

/**
 * Base binding for a banner item. Only the cover image and the title text are kept as fields.
 */
public abstract class BannerRecyclerItemBinding extends ViewDataBinding {
  //binding
  public BannerRecyclerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivItemCover, CenterTextView tvItemPlay, TextView tvItemTitle) {
    // The tvItemPlay argument is not stored.
    super(bindingComponent, root, localFieldCount);
    this.cover = ivItemCover;
    this.titleText = tvItemTitle;
  }
  //view
  public final ImageView cover;
  public final TextView titleText;
}
