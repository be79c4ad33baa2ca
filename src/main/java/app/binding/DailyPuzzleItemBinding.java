package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

/**
 * Binds one daily puzzle item. The cover image, a done icon shown only at full progress, and the
 * progress bar all follow the puzzle bean.
 */
public class DailyPuzzleItemBinding extends BasePuzzleItemBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot 4 is the only view found through the id map. Slots 0 to 3 are not in it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_item_daily, 4);
    }

    public DailyPuzzleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the binding array size, slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DailyPuzzleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.bellelin.jigsawgame.utils.CirclePgBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 0 to 3 have their tags cleared. Slot 4, which is in the id map, keeps its tag.
        this.rootLayout.setTag(null);
        this.doneIcon.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Every expression starts pending, so the views are filled once even if no bean is ever
        // set.
        invalidateAll();
    }
    // Invalidate all binding expressions and request a re-render on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // InvalidateAll alone is enough because the 0x3 mask in executeBindings() includes it.
            mDirtyFlags = 0x2L;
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

    // Updates the binding based on the new variable and triggers a re-invalidation of the view.
    // fieldId is the ID of the variable,
    // object is the new variable object
    @Override
    public boolean setVariable(int fieldId, Object object) {
        boolean variableSet = false;
            // 2 is the puzzle bean variable. Other ids return false.
            if (2 == fieldId) {

                setPuzzleBean((com.bellelin.arch.model.bean.PuzzleBean) object);
                variableSet = true;
            }
        return variableSet;
    }

    // Update flags to indicate that the given property has been changed.
    @Override
    public void setPuzzleBean(com.bellelin.arch.model.bean.PuzzleBean PuzzleBean) {
        // The bean is stored before its bit is raised, so the next pass reads the new bean.
        super.mPuzzleBean = PuzzleBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Handle change of an obseravble
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        // The local field count is 0, so no observed field ever changes.
        return false;
    }

    // Executes all binding expressions.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bean set during the pass marks
        // itself dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hold composite variable for shared values in binding expressions
        java.lang.String puzzleBeanCover = null;
        boolean puzzleBeanProgressBarPuzzleBeanProgressing = false;
        com.bellelin.arch.model.bean.PuzzleBean puzzleBean = super.mPuzzleBean;
        boolean puzzleBeanComplete = false;
        int puzzleBeanProgress = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxCoverImageAndroidDrawableCoverImageJavaLangObjectJavaLangObject = null;



        // 0x3 is the bean bit or InvalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the cover null, progress 0 and progressing false, so both
                // visibility calls get false.
                if (puzzleBean != null) {
                    // read puzzleBean.cover
                    puzzleBeanCover = puzzleBean.getCover();
                    // read puzzleBean.progressing
                    puzzleBeanProgressBarPuzzleBeanProgressing = puzzleBean.isProgressing();
                    // read puzzleBean.progress
                    puzzleBeanProgress = puzzleBean.getProgress();
                }


                // read puzzleBean.progress == 100
                puzzleBeanComplete = (puzzleBeanProgress) == (100);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(),R.drawable.icon_home_gif)
                androidxDatabindingViewDataBindingSafeUnboxCoverImageAndroidDrawableCoverImageJavaLangObjectJavaLangObject = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_home_gif);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bellelin.arch.utils.DataBindUtils.visible(this.doneIcon, puzzleBeanComplete);
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, puzzleBeanCover, androidxDatabindingViewDataBindingSafeUnboxCoverImageAndroidDrawableCoverImageJavaLangObjectJavaLangObject, 0.0f);
            com.bellelin.arch.utils.DataBindUtils.visible(this.progressBar, puzzleBeanProgressBarPuzzleBeanProgressing);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): puzzleBean
        flag 1 (0x2L): InvalidateAll
    flag mapping end*/
}
