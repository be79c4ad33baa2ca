package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the splash screen. No views are accessed.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {
  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
