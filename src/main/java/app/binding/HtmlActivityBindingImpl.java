/*
 * Concrete binding for the web page layout: it fills a five slot view array, hands the progress
 * bar, title binding, top view and web view to the base class, and drives the included title
 * layout as a nested binding. With no variables of its own, a rebind clears its flags and executes
 * the title binding; bit 0x1 marks a change from the title binding and bit 0x2 a full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.jigsawgame.R;

public class HtmlActivityBindingImpl extends HtmlActivityBinding  {

  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    // Slot 0, the root, includes the title layout into slot 1; top view, progress bar and web view
    // come by id in slots 2 to 4.
    INCLUDES.setIncludes(0, new String[] {"include_jigsaw_title"}, new int[] {1}, new int[] {R.layout.include_jigsaw_title});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.top_view, 2);
    VIEWS_WITH_IDS.put(R.id.pb_web, 3);
    VIEWS_WITH_IDS.put(R.id.wv_course, 4);
  }

  public long dirtyFlags = -1;

  @NonNull
  public final LinearLayout rootLayout;

  public HtmlActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public HtmlActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 1
            , (ProgressBar) bindings[3]
            , (IncludeBinding) bindings[1]
            , (View) bindings[2]
            , (WebView) bindings[4]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // The nested title binding executes its own pending bindings after this one's flags are
    // cleared.
    ViewDataBinding.executeBindingsOn(includeTitle);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the title binding also counts as pending here.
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
    // Invalidation cascades to the title binding before a rebind of this one is requested.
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
