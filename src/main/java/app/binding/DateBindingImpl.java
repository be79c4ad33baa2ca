/*
 * Binds a DateBean to two text views: the day text shows its date string, and the month text shows
 * the month after MyUtilsKt.getEnglishMonth converts it. setDate or setVariable store the bean and
 * set bit 1 of dirtyFlags, invalidateAll sets bit 2, and each call asks for a rebind.
 * executeBindings then takes and clears the flags under the object lock and writes both texts when
 * either bit was set. The views come from a three-slot array filled by mapBindings, in the order
 * root, month, day.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.bellelin.arch.model.bean.DateBean;
import com.bellelin.jigsawgame.MyUtilsKt;

public class DateBindingImpl extends DateBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayoutCompat rootLayout;

  /**
   * Bit set of pending changes, guarded by synchronized (this): bit 1 means a new date and bit 2 a
   * full refresh.
   */
  public long dirtyFlags;

  public final TextView dayText;

  public final TextView monthText;

  public DateBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    dirtyFlags = -1L;
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.monthText = (TextView) bindings[1];
    this.monthText.setTag(null);
    this.dayText = (TextView) bindings[2];
    this.dayText.setTag(null);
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
      // Value 2 lies inside the 0x3 mask in executeBindings, so both texts are set once even before setDate.
      dirtyFlags = 2L;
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
    // Only id 2 is accepted. Any other id leaves the binding untouched and returns false, and a
    // value that is not a DateBean throws ClassCastException.
    if (2 == localFieldId) {
      setDate((DateBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(DateBean Date) {
    this.mDate = Date;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // binding id of the date variable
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

    DateBean date = this.mDate;
    String day = null;
    String month = null;

    if ((dirtyFlags & 0x3L) != 0L) {
      // With no date, both texts stay null, yet month still goes through getEnglishMonth as null.
      if (date != null) {
        day = date.getDateStr();
        month = date.getMonth();
      }
      month = MyUtilsKt.getEnglishMonth(month);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.monthText, month);
      TextViewBindingAdapter.setText(this.dayText, day);
    }
  }
}
