/*
 * Holds a refresh-list screen's recycler view, empty view and an included layout's binding, all
 * passed in by position from a subclass; no variables are bound here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View emptyView;
    /**
     * This is a nested binding for an included layout, so its views are reached through this
     * object rather than directly.
     */
    public final IncludeBinding includeBinding;

    public RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , IncludeBinding includeBinding
        , View emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includeBinding = includeBinding;
        this.emptyView = emptyView;
    }

}
