/*
 * Binds a game frame layout whose root is a LinearLayout holding a top view and a frame for the
 * game. The constructor resolves three views, passes the frame and the top view to
 * FrameBindingBase and keeps the root itself. With no variables or expressions, invalidateAll()
 * and executeBindings() only set and clear the single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

public class GameFrameBinding extends FrameBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions get fixed slots 1 and 2 in the three-slot array that
        // mapBindings fills; slot 0 holds the root.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.fl_game, 2);
    }
    public final LinearLayout gameLayout;

    public GameFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GameFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root comes from slot 0; clearing its tag afterwards removes the marker that
        // mapBindings used to find it.
        this.gameLayout = (LinearLayout) bindings[0];
        this.gameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding expressions and request a re-render on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Check if any variables of view have been updated.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        // Reports every id as set without storing the object, since this class holds no variable
        // field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    // Executes all binding expressions.
    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings() returns false afterwards.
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
