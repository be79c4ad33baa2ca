/*
 * Base of a binding for a refresh list with a header: it keeps the small header image, the
 * recycler view, the SmartRefreshLayout, a header child view and the title and subtitle texts as
 * final fields, each assigned once from the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListHeaderBaseBinding extends ViewDataBinding {
  //binding
  public RefreshListHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivHeaderSmall, RecyclerView rvList, SmartRefreshLayout refreshLayout, View child, TextView tvSmallTitle, TextView tvSubtitle) {
    super(bindingComponent, root, localFieldCount);
    this.icon = ivHeaderSmall;
    this.list = rvList;
    this.refreshLayout = refreshLayout;
    this.headerView = child;
    this.titleText = tvSmallTitle;
    this.subtitleText = tvSubtitle;
  }
  //view
  public final ImageView icon;
  public final RecyclerView list;
  public final SmartRefreshLayout refreshLayout;
  public final View headerView;
  public final TextView titleText;
  public final TextView subtitleText;
}
