package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.PuzzleCategoryBean;

/**
 * Binding for one category row. The subclass binds the bean's cover and title.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
  public final View itemLayout;

  @Nullable
  public PuzzleCategoryBean mBean;

  public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
  }

  public abstract void setBean(@Nullable PuzzleCategoryBean bean);
}
