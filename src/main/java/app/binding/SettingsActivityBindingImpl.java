/*
 * Binds a settings layout with three switches, five clickable views and one variable, a
 * NoRepeatClickListener. mapBindings fills 9 slots: the root and views 1 to 5 become mboundView0
 * to mboundView5, and the switches in sViewsWithIds at slots 6 to 8 go to SettingsBinding.
 * setVariable or setListener stores the listener, sets dirty bit 0 and requests a rebind, while
 * invalidateAll sets bit 1 instead. executeBindings takes and clears the flags under the lock,
 * then attaches the current listener to views 1 to 5 whenever either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.SettingsBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.jigsawgame.R;

public class SettingsActivityBindingImpl extends SettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only slots 6 to 8 are mapped by id here; mapBindings fills slots 0 to 5 without this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_sound, 6);
    sViewsWithIds.put(R.id.switch_music, 7);
    sViewsWithIds.put(R.id.switch_rotate, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;

  public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The switches are passed as music (slot 7), rotate (slot 8) and then sound (slot 6).
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[7]
        , (SwitchCompat) bindings[8]
        , (SwitchCompat) bindings[6]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending bit 0 is dropped. No listener update is lost,
      // because executeBindings tests both bits with 0x3 and reads mListener at that moment.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the listener and any other id returns false. A value that is not a
    // NoRepeatClickListener throws ClassCastException here.
    if (1 == variableId) {
      setListener((NoRepeatClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable NoRepeatClickListener Listener) {
    this.mListener = Listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock means a setListener made after the copy leaves bit
      // 0 set for the next pass. For example, after construction the flags are 0x2 and setListener
      // makes them 0x3; one pass sees 0x3 & 0x3 != 0, sets all five listeners and leaves the flags
      // at 0.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NoRepeatClickListener listener = mListener;
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setOnClickListener(listener);
      this.mboundView2.setOnClickListener(listener);
      this.mboundView3.setOnClickListener(listener);
      this.mboundView4.setOnClickListener(listener);
      this.mboundView5.setOnClickListener(listener);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
  flag mapping end*/
}
