/*
 * Abstract binding for a date layout that holds the current DateBean in mDate; subclasses push it
 * to the views through setDate.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DateBean;

public abstract class DateBinding extends ViewDataBinding {
  public DateBean mDate;

  public DateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDate(DateBean date);
}
