/*
 * Holds the views of the collection screen as final fields, set once when a subclass passes the
 * mapped views to the protected constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of collection_activity: title bar with coins, and the refreshable collection list.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView coinText;

  /**
   * Typed as plain View, so any view kind in the layout fits and only View methods are available
   * here.
   */
  @NonNull
  public final View coinTipsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView coinText, View coinTipsView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.coinText = coinText;
    this.coinTipsView = coinTipsView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
