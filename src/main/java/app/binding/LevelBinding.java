/*
 * Abstract binding for a level item: it exposes the level and reward text views and holds the
 * LevelBean in mLevel, which subclasses fill and render through setLevel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.LevelBean;

public abstract class LevelBinding extends ViewDataBinding {
  public final AppCompatTextView levelText;

  public final TextView rewardText;

  public LevelBean mLevel;

  /**
   * Arguments are positional: levelText is the second view argument and rewardText the third.
   */
  public LevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgItem, AppCompatTextView levelText, TextView rewardText, TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelText = levelText;
    this.rewardText = rewardText;
  }

  public abstract void setLevel(LevelBean level);
}
