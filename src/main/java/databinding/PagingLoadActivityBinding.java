/*
 * Holds the paged list screen's views: the puzzle list and the nested binding of the included
 * title bar.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IncludeBinding;

/**
 * Base binding of paging_load_activity: the included title bar and the paged puzzle grid.
 */
public abstract class PagingLoadActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPuzzle;

  /**
   * titleBar is a binding, not a View; its own views are reached through it.
   */
  @NonNull
  public final IncludeBinding titleBar;

  protected PagingLoadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPuzzle, IncludeBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPuzzle = rvPuzzle;
    this.titleBar = titleBar;
  }
}
