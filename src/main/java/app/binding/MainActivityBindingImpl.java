/*
 * Binds the main screen. Ten views, the root among them, are handed to the MainBinding base. One
 * variable, a click listener, is applied to the settings icon, the title text and the date text.
 * setClickListener stores the listener, raises bit 0x1 and schedules a pass, and invalidateAll
 * sets bit 0x2. executeBindings copies and clears the flags under the lock, then assigns the
 * listener to those three views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.jigsawgame.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityBindingImpl extends MainBinding {
  // Included layouts
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // Slots 1 to 3 are the tagged views that take the click listener (iv_setting, tv_title,
    // tv_current_data); slots 4 to 9 are found by id.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.iv_coin, 4);
    VIEWS_WITH_IDS.put(R.id.bnv_main, 5);
    VIEWS_WITH_IDS.put(R.id.view_divider, 6);
    VIEWS_WITH_IDS.put(R.id.tv_coin_num, 7);
    VIEWS_WITH_IDS.put(R.id.view_coin_tips, 8);
    VIEWS_WITH_IDS.put(R.id.vp_main, 9);
  }

  public long dirtyFlags = -1;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 10 slots: the root at 0, the three tagged views at 1 to 3 and the six id-mapped
    // views at 4 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view at its slot. A mismatch throws ClassCastException during
    // construction.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (BottomNavigationView) bindings[5]
        , (View) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (View) bindings[8]
        , (ViewPager2) bindings[9]
    );
    // Tags are cleared only on the root and the three views found by tag.
    this.constraintRoot.setTag(null);
    this.settingIcon.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The listener is read after the flags are cleared. A listener set in the meantime raises 0x1
    // again, so a later pass applies it.
    NoRepeatClickListener clickListener = mClickListener;

    // 3L covers a listener change (0x1) and invalidate-all (0x2).
    if ((dirtyFlags & 3L) != 0) {
      // Example: after construction the flags are 0x2. setClickListener makes them 0x3, and 0x3 &
      // 3 is nonzero, so all three views get the listener. A null listener is passed on as is.
      this.settingIcon.setOnClickListener(clickListener);
      this.titleText.setOnClickListener(clickListener);
      this.dateText.setOnClickListener(clickListener);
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
      // Assigns rather than ORs, which drops a pending 0x1. 0x2 alone still passes the 3L test in
      // executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the click listener.
    if (1 == variableId) {
      // The cast throws ClassCastException if the value is not a NoRepeatClickListener.
      setClickListener((NoRepeatClickListener) variable);
    } else {
      // Any other id returns false, so the caller knows the value was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable NoRepeatClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      // ORing keeps a pending invalidate-all bit alongside the listener bit.
      dirtyFlags |= 0x1L;
    }
    // Property id 1 matches the variable id that setVariable routes here.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
