package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import component.BindingComponent;

import com.bellelin.jigsawgame.R;

public class DialogRecyclerBindingImpl extends DialogRecyclerBinding {
  public static final ViewDataBinding.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public DialogRecyclerBindingImpl(BindingComponent bindingComponent,
      View root) {
    // 3 slots: the root at 0, the title at 1 and the list at 2, matching sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DialogRecyclerBindingImpl(BindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The list is passed before the title, which is the reverse of their slot order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
    );
    dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    L(root);
    v();
  }

  @Override
  public boolean u() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void v() {
    synchronized (this) {
      // Value 1 is the only flag this binding uses. It keeps u returning true until i clears it.
      dirtyFlags =  0x1L;
    }
    F();
  }

  @Override
  public boolean z(int localFieldId, Object variable, int bindingId) {
    return false;
  }

  @Override
  public boolean M(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void i() {
    // nothing is bound, only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  // maps view ids to their slot in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.rv_bg, 2);
  }
}
