/*
 * Abstract binding for the main screen. The constructor stores each of its ten view arguments in
 * the public field of the same name, so callers reach the pager, bottom navigation, texts and
 * images directly. setClickListener is left abstract, and this class only declares the
 * mClickListener field that holds a NoRepeatClickListener. Several arguments share a type, so the
 * order at the call site decides which view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class MainBinding extends ViewDataBinding {
  public final ImageView settingIcon;

  public final BottomNavigationView bottomNav;

  public final View divider;

  public final View coinTips;

  public final TextView titleText;

  public final ConstraintLayout constraintRoot;

  public final ImageView topImage;

  public final ViewPager2 pager;

  public final AppCompatTextView dateText;

  public final TextView coinText;

  public NoRepeatClickListener mClickListener;

  /**
   * Arguments are positional, and several share a type (topImage/settingIcon,
   * divider/coinTips, coinText/titleText), so swapping two of them still compiles but
   * binds the wrong views.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView topImage, ImageView settingIcon,
      BottomNavigationView bottomNav, View divider, AppCompatTextView dateText,
      TextView coinText, TextView titleText, View coinTips, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.topImage = topImage;
    this.settingIcon = settingIcon;
    this.bottomNav = bottomNav;
    this.divider = divider;
    this.dateText = dateText;
    this.coinText = coinText;
    this.titleText = titleText;
    this.coinTips = coinTips;
    this.pager = pager;
  }

  /**
   * Abstract, so each concrete binding decides how the listener reaches its views; this class only
   * declares the field.
   */
  public abstract void setClickListener(NoRepeatClickListener clickListener);
}
