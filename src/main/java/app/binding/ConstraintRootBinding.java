package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only bound view is a root ConstraintLayout. It has no variables, so
 * nothing is bound after the initial pass.
 */
public class ConstraintRootBinding extends EmptyBinding{
    public static final ViewDataBinding.i_2 sViewsWithIds = null;
    public static final SparseIntArray sViewsWithIds2 = null;
    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(a1.c_2 bindingComponent, View root) {
        // Binding array size 1: only the root in slot 0. No id map is used.
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 1, sViewsWithIds, sViewsWithIds2));
    }
    public ConstraintRootBinding(a1.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        L(root);
        v();
    }
    // Invalidate all binding expressions and request a re-render on the UI thread.
    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        F();
    }

    // Check if any variables of view have been updated.
    @Override
    public boolean u() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean M(int fieldId, Object object) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean z(int localFieldId, Object obj, int i) {
        return false;
    }

    // Executes all binding expressions.
    @Override
    public void i() {
        // There are no expressions, so a pass only clears the pending flags, and u() reports false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InvalidateAll
    flag mapping end*/
}
