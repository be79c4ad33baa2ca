/*
 * Base of the comment entry binding that keeps the comment input, the publish image (as icon), the
 * rating bar and the name and date texts as final fields. The portrait image and the time text
 * passed to the constructor are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommentBinding extends ViewDataBinding {
  //binding
  public CommentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText etComment, RoundedImageView ivPortrait, ImageView ivPublish, AppCompatRatingBar rbRate, TextView tvName, TextView tvDate, TextView tvTime) {
    super(bindingComponent, root, localFieldCount);
    this.commentInput = etComment;
    this.icon = ivPublish;
    this.ratingBar = rbRate;
    this.nameText = tvName;
    this.dateText = tvDate;
  }
  //view
  public final AppCompatEditText commentInput;
  public final ImageView icon;
  public final AppCompatRatingBar ratingBar;
  public final TextView nameText;
  public final TextView dateText;
}
