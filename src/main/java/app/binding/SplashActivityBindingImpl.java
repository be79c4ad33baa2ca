/*
 * Binds a layout with only a root view and no variables to SplashActivityBinding. Unlike the other
 * bindings here, it keeps no field for the root. The constructor clears the root's tag through
 * mapped slot 0, tags the root with this binding and requests a rebind. After that,
 * executeBindings just clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.SplashActivityBinding;

public class SplashActivityBindingImpl extends SplashActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS = null;

  /**
   * Starts at -1, all bits, so the binding is pending even before invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1;

  public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
  }

  public SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id without storing anything.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
