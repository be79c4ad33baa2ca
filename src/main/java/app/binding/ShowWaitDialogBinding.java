/*
 * Base of the wait dialog binding; it exposes no views and only forwards its arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShowWaitDialogBinding extends ViewDataBinding {
  //binding
  public ShowWaitDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
