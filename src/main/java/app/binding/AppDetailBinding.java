/*
 * Concrete data binding for the app detail layout: it maps the root's views into a six slot array,
 * hands them to the base class, and treats the included title layout as a nested binding whose
 * lifecycle owner, invalidation, pending state and execution follow this one. It has no variables
 * of its own, so a rebind only clears its dirty bits and runs the title binding. Bit 0x1 marks a
 * change reported by the title binding and bit 0x2 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.jigsawgame.R;

public class AppDetailBinding extends AppDetailBaseBinding  {

  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // Slot 0, the root, includes the title layout into slot 1; views found by id fill slots 2 to
    // 5, matching the array size 6 passed to mapBindings.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[] {"include_jigsaw_title"}, new int[] {1}, new int[] {R.layout.include_jigsaw_title});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.top_view, 2);
    VIEWS_WITH_IDS.put(R.id.iv_app_img, 3);
    VIEWS_WITH_IDS.put(R.id.tv_app_name, 4);
    VIEWS_WITH_IDS.put(R.id.tv_app_company, 5);
  }

  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  public AppDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public AppDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // One local field is declared so the title binding, local field 0, can report changes through
  // onFieldChange.
  super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (IncludeBinding) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
          );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks the title binding as nested in this one.
    setContainedBinding(includeTitle);
    setRootTag(root);
    invalidateAll();
    }
    
    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onJigsawTitleChanged(IncludeBinding JigsawTitle_, int fieldId) {
        // Only field id 0 marks this binding dirty with bit 0x1; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includeTitle);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onJigsawTitleChanged((IncludeBinding) object, fieldId);
    }
    return false;
  }
}
