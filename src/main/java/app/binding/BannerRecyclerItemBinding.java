package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.utils.CenterTextView;

/**
 * Base binding for a banner item. Only the cover image and the play text are kept as fields.
 */
public abstract class BannerRecyclerItemBinding extends ViewDataBinding {
  //binding
  public BannerRecyclerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivItemCover, CenterTextView tvItemTitle, TextView tvItemPlay) {
    // The tvItemTitle argument is not stored.
    super(bindingComponent, root, localFieldCount);
    this.cover = ivItemCover;
    this.playText = tvItemPlay;
  }
  //view
  public final ImageView cover;
  public final TextView playText;
}
