/*
 * Holds the views of a collection card and the bean last given to it. The subclass supplies
 * setBean, and getBean only reads the mBean field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.PuzzleCollectionsBean;
import com.bellelin.jigsawgame.utils.CirclePgBar;

/**
 * Binding for the collection card shown in the library grid.
 */
public abstract class CollectionItemBinding extends ViewDataBinding {
  public final ConstraintLayout itemContainer;

  public final ImageView lockIcon;

  public final TextView progressText;

  /**
   * The ring is the app's own CirclePgBar view, not a framework widget.
   */
  public final CirclePgBar progressRing;

  @Nullable
  public PuzzleCollectionsBean mBean;

  /**
   * Only stores the four views; no bean is set here.
   */
  public CollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemContainer, ImageView lockIcon, TextView progressText,
      CirclePgBar progressRing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.lockIcon = lockIcon;
    this.progressText = progressText;
    this.progressRing = progressRing;
  }

  public abstract void setBean(@Nullable PuzzleCollectionsBean bean);

  /**
   * Returns null until a bean has been stored in mBean.
   */
  @Nullable
  public PuzzleCollectionsBean getBean() {
    return mBean;
  }
}
