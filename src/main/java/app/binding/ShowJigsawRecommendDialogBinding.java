/*
 * Abstract binding that adds no fields or variables; it only passes the root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShowJigsawRecommendDialogBinding extends ViewDataBinding {
  public ShowJigsawRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
