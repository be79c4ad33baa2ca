/*
 * Binds a LevelBean to two texts: the level text shows the square of the bean's level, and the
 * reward text shows its reward. setLevel or setVariable store the bean and set bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and rewrites
 * both texts when either bit is present. The five-slot view array comes from mapBindings, with
 * slots 3 and 4 located through sViewsWithIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.bellelin.arch.model.bean.LevelBean;
import com.bellelin.jigsawgame.R;

public class LevelBindingImpl extends LevelBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final LinearLayout rootLayout;

  /**
   * Pending-change bits guarded by synchronized (this): bit 1 means a new level and bit 2 a full
   * refresh.
   */
  public long dirtyFlags;

  public LevelBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public LevelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the base constructor by position: 4 is bgItem, 1 is levelText, 2 is rewardText
    // and 3 is tvReward; slot 0 is the root kept here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    dirtyFlags = -1L;
    this.levelText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rewardText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 2 lies inside the 0x3 mask in executeBindings, so both texts are set once even before setLevel.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    boolean variableSet = true;
    // Only id 2 is accepted. Other ids return false, and a value that is not a LevelBean throws
    // ClassCastException.
    if (2 == localFieldId) {
      setLevel((LevelBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLevel(LevelBean Level) {
    this.mLevel = Level;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // binding id of the level variable
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    LevelBean level = this.mLevel;
    int levelInt = 0;
    int rewardInt = 0;
    String reward = null;
    String levelStr = null;

    if ((dirtyFlags & 0x3L) != 0L) {
      // A null bean leaves both numbers at 0, so both texts read "0".
      if (level != null) {
        levelInt = level.getLevel();
        rewardInt = level.getReward();
      }

      // The shown level is squared, so level 3 gives "9"; a level above 46340 overflows int.
      int levelNumber = levelInt * levelInt;
      levelStr = String.valueOf(levelNumber);
      reward = String.valueOf(rewardInt);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.levelText, levelStr);
      TextViewBindingAdapter.setText(this.rewardText, reward);
    }
  }

  // maps view ids to their slot in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reward_tv, 3);
    sViewsWithIds.put(R.id.diff_choose_top, 4);
  }
}
