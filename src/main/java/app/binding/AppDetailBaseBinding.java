/*
 * Base of the app detail screen binding that keeps only the included title binding and the top
 * view as final fields; the image view and both text views passed in are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppDetailBaseBinding extends ViewDataBinding {
    //binding
    public AppDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, IncludeBinding includeTitle, View topView, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.includeTitle = includeTitle;
        this.topView = topView;
    }
    //view
    public final IncludeBinding includeTitle;
    public final View topView;

}
