/*
 * Abstract binding for a member screen; the constructor takes seven views by position and exposes
 * listContainer, emptyView and divider as public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MemberActivityBinding extends ViewDataBinding {
  public final LinearLayout listContainer;

  public final View divider;

  public final View emptyView;

  /**
   * listContainer is the second view argument, emptyView the fourth and divider the seventh; these
   * View arguments can be swapped without a compile error.
   */
  public MemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout listContainer, RecyclerView recyclerView,
      View emptyView, TextView titleText, TextView descText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.emptyView = emptyView;
    this.divider = divider;
  }
}
