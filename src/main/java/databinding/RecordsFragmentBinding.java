/*
 * Holds a records page's views: the list inside a SmartRefreshLayout, and the empty state with its
 * image and title.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for one records page: the list in a refresh layout and the empty state over it.
 */
public abstract class RecordsFragmentBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * emptyImage and titleText come as fields of their own, so no findViewById is needed to reach
   * them.
   */
  public final View emptyView;

  public final ImageView emptyImage;

  public final TextView titleText;

  /**
   * Public constructor that only stores the five views.
   */
  public RecordsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View emptyView,
      ImageView emptyImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.emptyImage = emptyImage;
    this.titleText = titleText;
  }
}
