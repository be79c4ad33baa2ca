package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for the library screen: the banner carousel and the puzzle grid inside a refresh layout.
 */
public abstract class LibraryFragmentBinding extends ViewDataBinding {
  public final Banner banner;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public LibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
