/*
 * Binds a progress dialog with no variables. mapBindings fills 4 slots, with the root
 * ConstraintLayout at 0 and the cover, count and tip at 1 to 3, and passes all four to
 * ShowProgressingJigsawDialogBinding by position. That superclass stores slot 1 as coverImage and
 * slot 2, tv_progressing_num, as progressText, and it does not keep the root or the tip. The flags
 * are set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ShowProgressingJigsawDialogBindingImpl extends ShowProgressingJigsawDialogBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.iv_progressing_cover, 1);
    VIEWS_WITH_IDS.put(R.id.tv_progressing_num, 2);
    VIEWS_WITH_IDS.put(R.id.tv_progressing_tip, 3);
  }

  public long dirtyFlags = -1;

  public ShowProgressingJigsawDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  public ShowProgressingJigsawDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    ((View) bindings[0]).setTag(null);
    // No field holds the root, so its tag is cleared through the raw bindings[0] before setRootTag
    // attaches this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only clears the flags.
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
    // Accepts every id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
