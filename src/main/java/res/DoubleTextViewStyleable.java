package res;

import com.bellelin.arch.R;

/**
 * The DoubleTextView declare-styleable (res/values/screens_attrs.xml) under the names
 * DoubleTextView reads it by.
 */
public final class DoubleTextViewStyleable {
  public static final int[] attrs = R.styleable.DoubleTextView;
  public static final int mainText = R.styleable.DoubleTextView_mainText;
  public static final int subText = R.styleable.DoubleTextView_subText;
  public static final int mainColor = R.styleable.DoubleTextView_mainColor;
  public static final int subSize = R.styleable.DoubleTextView_subSize;
}
