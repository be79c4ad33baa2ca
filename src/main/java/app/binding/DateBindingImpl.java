package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import component.BindingComponent;

import com.bellelin.arch.model.bean.DateBean;
import com.bellelin.jigsawgame.MyUtilsKt;

public class DateBindingImpl extends DateBinding {
  public static final ViewDataBinding.i_2 sIncludes = null;

  /**
   * No id map. The three views are the ones whose tags are cleared in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags;

  public final TextView dayText;

  public final TextView monthText;

  public DateBindingImpl(BindingComponent bindingComponent,
      View root) {
    // 3 slots: the root layout, the month text and the day text, at indices 0 to 2.
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DateBindingImpl(BindingComponent bindingComponent, View root,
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
      // Value 2 lies inside the 0x3 mask in i, so both texts are set once even before setDate.
      dirtyFlags = 2L;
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
    // Only variable id 2 is accepted. Other ids return false.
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
    super.F();
  }

  @Override
  public void i() {
    long dirtyFlags;
    // Copied and cleared under one lock, so a setDate that arrives mid-bind is kept for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    DateBean date = this.mDate;
    String day = null;
    String month = null;

    if ((dirtyFlags & 0x3L) != 0L) {
      if (date != null) {
        day = date.getDateStr();
        month = date.getMonth();
      }
      // Runs even when date is null, in which case it is passed null. In that case day stays null.
      month = MyUtilsKt.getEnglishMonth(month);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.monthText, month);
      TextBindingAdapter.setText(this.dayText, day);
    }
  }
}
