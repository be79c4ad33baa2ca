/*
 * Binds one puzzle collection bean to its item views. setCollection stores the bean, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the flags under the lock, reads the bean once, and if either bit was set writes the cover
 * image, the progress, the credit and count texts and the title in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.PuzzleCollectionsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.jigsawgame.R;

public class PuzzleCollectionBinding extends PuzzleCollectionBaseBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // With no id map, all six view slots are filled from the views' binding tags, which the
    // constructor then clears.
    VIEWS_WITH_IDS = null;
  }

  public long dirtyFlags = -1;

  public PuzzleCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public PuzzleCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slot order passed to the base: 0 root, 1 cover, 4 progress bar, 2 credit text, 5 count text, 3
  // title text.
  super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
          );
    this.rootLayout.setTag(null);
    this.cover.setTag(null);
    this.progressBar.setTag(null);
    this.creditText.setTag(null);
    this.countText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
    }
    
  @Override
  public void executeBindings() {
    // The flags are copied and zeroed inside the lock, so a setCollection call made during
    // execution leaves a fresh dirty bit instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The bean is read into a local once so all views come from the same reference.
    PuzzleCollectionsBean collection = this.collection;
    int count = 0;
    int credit = 0;
    int completedNum = 0;
    boolean unlock = false;
    boolean tempUnlock1 = false;
    String countJavaLangString = null;
    String countMCountJavaLangString = null;
    String cover = null;
    String creditJavaLangString = null;
    String title = null;

    if ((dirtyFlags & 3L) != 0) {

      // A null collection keeps the defaults: count 0, completed 0, credit 0, unlock false, cover
      // and title null.
      if (collection != null) {
        // read collection.count
        count = collection.getCount();
        // read collection.credit
        credit = collection.getCredit();
        // read collection.completedNum
        completedNum = collection.getCompletedNum();
        // read collection.unlock
        unlock = collection.isUnlock();
        // read collection.cover
        cover = collection.getCover();
        // read collection.title
        title = collection.getTitle();
      }

      // read collection.completedNum + "/"
      countJavaLangString = completedNum + "/";
      // read collection.credit + ""
      creditJavaLangString = credit + "";
      // read !collection.unlock
      tempUnlock1 = !unlock;
      // read (completedNum + "/") + (count)
      countMCountJavaLangString = countJavaLangString + count;
    }

    // For completedNum 3 and count 10 the count text is "3/10" and the bar shows 3 of 10; a null
    // collection gives "0/0", a credit text of "0" with a visibility flag of true, and a null
    // title.
    if ((dirtyFlags & 3L) != 0) {
        // The icon_home_gif drawable, resolved with the cover view's context, is passed to
        // loadImage along with the cover path.
        DataBindUtils.loadImage(this.cover, cover, AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_home_gif), 0f);
        // Max is set before progress because ProgressBar clamps progress to the current max; in
        // the other order, completedNum 8 against an old max of 5 would stay at 5.
        this.progressBar.setMax(count);
        this.progressBar.setProgress(completedNum);
        // creditText shows the credit, and its visibility flag is !unlock.
        DataBindUtils.visible(this.creditText, tempUnlock1);
        TextViewBindingAdapter.setText(this.creditText, creditJavaLangString);
        TextViewBindingAdapter.setText(this.countText, countMCountJavaLangString);
        // titleText receives the collection title.
        TextViewBindingAdapter.setText(this.titleText, title);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only variable id 2 is accepted; any other id returns false and leaves the bean unchanged.
      if (2 == variableId) {
            setCollection((PuzzleCollectionsBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCollection(@Nullable PuzzleCollectionsBean Collection) {
    this.collection = Collection;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of property id 2 are notified before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
