/*
 * Holds the three switches of the settings screen and a nullable click listener for a subclass
 * binding. The subclass supplies setListener, while getListener reads the stored field.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Base binding of settings_activity: the three switches, and the listener variable that the
 * clickable rows are wired to.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat musicSwitch;

  @NonNull
  public final SwitchCompat rotateSwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  /**
   * Stays null until a subclass stores a listener; getListener returns it as is.
   */
  @Nullable
  protected NoRepeatClickListener mListener;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat musicSwitch, SwitchCompat rotateSwitch, SwitchCompat soundSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicSwitch = musicSwitch;
    this.rotateSwitch = rotateSwitch;
    this.soundSwitch = soundSwitch;
  }

  /**
   * Abstract, so the subclass decides how the listener is stored and applied.
   */
  public abstract void setListener(@Nullable NoRepeatClickListener listener);

  @Nullable
  public NoRepeatClickListener getListener() {
    return mListener;
  }
}
