package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

/**
 * Binds one puzzle item: the cover from the puzzle, a view shown on completion, and a progress
 * indicator, all driven by the single puzzle variable.
 */
public class MineRecordsListRecyclerItemBindingImpl extends MineRecordsListRecyclerItemBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding array slots. Slot 4 is the only one in the map; slots 0 to 3 are
     * not.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_item_id, 4);
    }

    public MineRecordsListRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the binding array, slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineRecordsListRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.bellelin.jigsawgame.utils.CirclePgBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on slots 0 to 3. The view in slot 4, which is in the id map, keeps
        // its tag.
        this.rootLayout.setTag(null);
        this.completeIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with every expression pending, so the first pass fills the views even before a
        // puzzle is set.
        invalidateAll();
    }
    // Invalidate all binding expressions and request a re-render on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. The InvalidateAll bit alone is enough because executeBindings() tests
            // 0x3, which includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Check if any variables of view have been updated.
    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which the setter and executeBindings() also touch under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Updates the binding based on the new variable and triggers a re-invalidation of the view.
    // fieldId is the ID of the variable,
    // object is the new variable object
    @Override
    public boolean setVariable(int fieldId, Object object) {
        boolean variableSet = false;
            // 2 is the id of the puzzle variable. Any other id returns false, so the caller knows
            // the value was not taken.
            if (2 == fieldId) {

                setPuzzle((com.bellelin.arch.model.bean.PuzzleBean) object);
                variableSet = true;
            }
        return variableSet;
    }

    // Update flags to indicate that the given property has been changed.
    @Override
    public void setPuzzle(com.bellelin.arch.model.bean.PuzzleBean Puzzle) {
        // The field is stored before its bit is raised, so a pass started by that bit reads the
        // new puzzle.
        super.mPuzzle = Puzzle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Handle change of an obseravble
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }

    // Executes all binding expressions.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear in one locked step. A setter running during the pass sets its bit again,
        // and the change is picked up on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hold composite variable for shared values in binding expressions
        java.lang.String puzzleCover = null;
        com.bellelin.arch.model.bean.PuzzleBean puzzle = super.mPuzzle;
        boolean progressBarPuzzleProgressing = false;
        boolean puzzleComplete = false;
        int puzzleProgress = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxThumbnailAndroidDrawableThumbnailJavaLangObjectJavaLangObject = null;



        // 0x3 is the puzzle bit or InvalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null puzzle the cover stays null, progress stays 0 and progressing stays
                // false, so both visibility calls receive false.
                if (puzzle != null) {
                    // read puzzle.cover
                    puzzleCover = puzzle.getCover();
                    // read puzzle.progress
                    puzzleProgress = puzzle.getProgress();
                    // read puzzle.progressing
                    progressBarPuzzleProgressing = puzzle.isProgressing();
                }


                // read puzzle.progress == 100
                puzzleComplete = (puzzleProgress) == (100);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnail.getContext(),R.drawable.icon_home_gif)
                androidxDatabindingViewDataBindingSafeUnboxThumbnailAndroidDrawableThumbnailJavaLangObjectJavaLangObject = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.icon_home_gif);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bellelin.arch.utils.DataBindUtils.visible(this.completeIcon, puzzleComplete);
            // The drawable is fetched from the thumbnail's context on every pass of this block,
            // whether or not a puzzle is set.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.thumbnail, puzzleCover, androidxDatabindingViewDataBindingSafeUnboxThumbnailAndroidDrawableThumbnailJavaLangObjectJavaLangObject, 0.0f);
            com.bellelin.arch.utils.DataBindUtils.visible(this.progressBar, progressBarPuzzleProgressing);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): puzzle
        flag 1 (0x2L): InvalidateAll
    flag mapping end*/
}
