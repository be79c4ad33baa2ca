/*
 * Wires the game screen's views to a GameViewModel and a NoRepeatClickListener through Android
 * data binding. The constructor resolves 30 views from the tree, hands them by position to
 * BaseGameBinding, and creates eleven ViewClickHandler callbacks, each carrying an id from 1 to
 * 11. Setters and the hint-count LiveData raise bits in mDirtyFlags under the object's lock and
 * then request a rebind. executeBindings() snapshots and clears those bits, re-registers the
 * LiveData and rewrites the hint text, and attaches the click callbacks only on a full
 * invalidation. Every click reaches onItemClick(), which forwards it to the current click
 * listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.jigsawgame.R;

import app.callback.ViewClickHandler;

public class GameBinding extends BaseGameBinding implements ViewClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions go to slots 13 to 29 of the bindings array; slots 0
     * to 12 hold views that take part in expressions or listeners and are located by their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 13);
        sViewsWithIds.put(R.id.rl_tools, 14);
        sViewsWithIds.put(R.id.iv_hint_ad, 15);
        sViewsWithIds.put(R.id.group_tools, 16);
        sViewsWithIds.put(R.id.tv_coin, 17);
        sViewsWithIds.put(R.id.jigsaw_zoom, 18);
        sViewsWithIds.put(R.id.view_puzzle_bd, 19);
        sViewsWithIds.put(R.id.puzzle_container, 20);
        sViewsWithIds.put(R.id.fl_layout, 21);
        sViewsWithIds.put(R.id.iv_jigsaw_encourage_anim, 22);
        sViewsWithIds.put(R.id.rv_img, 23);
        sViewsWithIds.put(R.id.fl_banner_ad, 24);
        sViewsWithIds.put(R.id.cl_recommend, 25);
        sViewsWithIds.put(R.id.tv_recommend_title, 26);
        sViewsWithIds.put(R.id.iv_jigsaw_two_clock, 27);
        sViewsWithIds.put(R.id.fl_jigsaw_view, 28);
        sViewsWithIds.put(R.id.iv_look_jigsaw, 29);
    }
    /**
     * Each callback is created once in the constructor and never replaced, so attaching them in a
     * full binding pass is enough.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback11;

    public final android.view.View.OnClickListener mCallback8;

    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;

    public GameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 is the size of the array that mapBindings fills: slots 0 to 12 for tagged views plus
        // slots 13 to 29 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public GameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: local field 0 is the hint count LiveData, registered in executeBindings().
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (com.bellelin.jigsawgame.widget.JigsawZoomLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.bellelin.jigsawgame.widget.PieceRecyclerView) bindings[23]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[19]
            );
        // Clears the tags the data binding layout put on views with expressions, after mapBindings
        // has used them to fill the array.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.settingsButton.setTag(null);
        this.pauseButton.setTag(null);
        this.hintButton.setTag(null);
        this.tipButton.setTag(null);
        this.oneButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.twoButton.setTag(null);
        this.shareButton.setTag(null);
        this.restartButton.setTag(null);
        this.hintText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ViewClickHandler(this, 10);
        // The number given to each handler is the id it passes back to onItemClick(). The view it
        // belongs to is chosen in executeBindings(); for example, id 1 goes to the back button and
        // id 11 to the settings button.
        mCallback6 = new ViewClickHandler(this, 6);
        mCallback2 = new ViewClickHandler(this, 2);
        mCallback11 = new ViewClickHandler(this, 11);
        mCallback7 = new ViewClickHandler(this, 7);
        mCallback3 = new ViewClickHandler(this, 3);
        mCallback8 = new ViewClickHandler(this, 8);
        mCallback4 = new ViewClickHandler(this, 4);
        mCallback9 = new ViewClickHandler(this, 9);
        mCallback5 = new ViewClickHandler(this, 5);
        mCallback1 = new ViewClickHandler(this, 1);
        // This must come after the callbacks are created, because the pass it schedules attaches
        // them to the buttons.
        invalidateAll();
    }
    // Invalidate all binding expressions and request a re-render on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the InvalidateAll bit is set. It is part of both masks in executeBindings(), so the listeners
            // and the hint text are both redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Check if any variables of view have been updated.
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x4 from setClickListener, even though no
        // binding step uses that bit.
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
            // Field id 4 selects the view model and field id 1 the click listener; any other id
            // returns false, so the caller can treat it as unknown to this layout.
            if (4 == fieldId) {

                setViewModel((com.bellelin.jigsawgame.ui.game.GameViewModel) object);
                variableSet = true;
            }
            else if (1 == fieldId) {

                setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) object);
                variableSet = true;
            }
        return variableSet;
    }

    // Update flags to indicate that the given property has been changed.
    @Override
    public void setViewModel(com.bellelin.jigsawgame.ui.game.GameViewModel viewModel) {
        // Raising 0x2 makes executeBindings() read mJigsawHintNum again and move the LiveData registration to
        // the new model.
        super.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // Update flags to indicate that the given property has been changed.
    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        // No mask in executeBindings() tests 0x4. The handlers read mClickListener at click time, so a new
        // listener needs no rebinding.
        super.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange() when the registered hint-count LiveData changes.
     */
    public final boolean onHintNumChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> hintNum, int fieldId) {
        // Only field id 0, meaning the whole value changed, marks 0x1. Returning true makes the
        // base class schedule a rebind, so the new count reaches the text view on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Handle change of an obseravble
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Local field 0 is the one observable registered in executeBindings(); any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onHintNumChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) obj, i);
        }
        return false;
    }

    @Override
    public final void onItemClick(int id,android.view.View view) {
        // Every callback id from 1 to 11 takes the same path, so the listener must tell the
        // buttons apart by the view passed in.
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                // Copying the field to a local once means the null check and the call see the same
                // listener, even if setClickListener runs in between.
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;


                boolean listenerJavaLangObjectNull = false;

                // With no listener set, clicks are dropped instead of throwing.
                listenerJavaLangObjectNull = ((clickListener))!= (null);
                if (listenerJavaLangObjectNull) {

                    clickListener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    // Executes all binding expressions.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock lets setters raise new bits during the pass;
        // those bits schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hold composite variable for shared values in binding expressions
        com.bellelin.jigsawgame.ui.game.GameViewModel viewModel = mViewModel;
        java.lang.Integer viewModelMJigsawHintNumGet = null;
        int viewModelMJigsawHintNumGetIntValue = 0;
        java.lang.String hintNumText = null;

        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMJigsawHintNum = null;

        // 0xb is 0x1 | 0x2 | 0x8: the count changed, the view model changed, or everything was
        // invalidated. The 0x4 bit from setClickListener is left out.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.mJigsawHintNum
                viewModelMJigsawHintNum = viewModel.getMJigsawHintNum();
            }
            // Re-registering on each such pass moves the observer to the current model's LiveData.
            // Passing null when there is no model removes the old registration.
            updateLiveDataRegistration(0, viewModelMJigsawHintNum);


            // safeUnbox turns a missing model, a missing LiveData or a null value into 0, so the
            // text shows "0". A value of 3 gives "3", and the appended empty strings add nothing.
            if (viewModelMJigsawHintNum != null) {
                // read viewModel.mJigsawHintNum.get()
                viewModelMJigsawHintNumGet = viewModelMJigsawHintNum.getValue();
            }


                // read ViewDataBinding.safeUnbox(viewModel.mJigsawHintNum.get())
                viewModelMJigsawHintNumGetIntValue = ViewDataBinding.safeUnbox(viewModelMJigsawHintNumGet);
            // read ViewDataBinding.safeUnbox(viewModel.mJigsawHintNum.get()) + ""
            hintNumText = (((viewModelMJigsawHintNumGetIntValue) + (""))) + ("");
        }
        // Only a full invalidation attaches listeners, because the callbacks are final and a new
        // click listener is read at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.settingsButton.setOnClickListener(mCallback11);
            this.pauseButton.setOnClickListener(mCallback2);
            this.hintButton.setOnClickListener(mCallback6);
            this.tipButton.setOnClickListener(mCallback4);
            this.oneButton.setOnClickListener(mCallback8);
            this.shuffleButton.setOnClickListener(mCallback7);
            this.twoButton.setOnClickListener(mCallback9);
            this.shareButton.setOnClickListener(mCallback3);
            this.restartButton.setOnClickListener(mCallback5);
            this.nextButton.setOnClickListener(mCallback10);
        }
        // The text is written after the listeners, using the string computed above under the same
        // mask, so both blocks act on one snapshot of the flags.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hintNumText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mJigsawHintNum
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): InvalidateAll
    flag mapping end*/
}
