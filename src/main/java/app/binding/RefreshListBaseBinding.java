/*
 * Base of a binding for a pull-to-refresh list layout, keeping the recycler view as list and the
 * SmartRefreshLayout as final fields for the concrete binding to set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  //binding
  public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvHome, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.list = rvHome;
    this.refreshLayout = refreshLayout;
  }
  //view
  public final RecyclerView list;
  public final SmartRefreshLayout refreshLayout;
}
