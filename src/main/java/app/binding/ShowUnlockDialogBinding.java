/*
 * Base of the unlock dialog binding, keeping the rounded cover image, a copy icon, two
 * CenterTextView texts for title and content, and a tag text as final fields. The constructor
 * stores every view argument it receives, under these new names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.jigsawgame.utils.CenterTextView;

public abstract class ShowUnlockDialogBinding extends ViewDataBinding {
  //binding
  public ShowUnlockDialogBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView imgItemRoot, ImageView ivItemCopy, CenterTextView tvItemTitle, CenterTextView tvItemContent, TextView tvItemTag) {
    super(bindingComponent, root, localFieldCount);
    this.cover = imgItemRoot;
    this.icon = ivItemCopy;
    this.primaryText = tvItemTitle;
    this.secondaryText = tvItemContent;
    this.tagText = tvItemTag;
  }
  //view
  public final RoundedImageView cover;
  public final ImageView icon;
  public final CenterTextView primaryText;
  public final CenterTextView secondaryText;
  public final TextView tagText;
}
