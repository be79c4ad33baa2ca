/*
 * Abstract binding for a dialog layout that holds a RecyclerView; it exposes recyclerView to
 * callers and has no variables to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public DialogRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
