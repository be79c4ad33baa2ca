/*
 * Abstract binding for a dialog whose constructor receives four TextViews by position and exposes
 * the first two as firstText and secondText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShowDifficultySwitchDialogBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public ShowDifficultySwitchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
