/*
 * Base of the web page screen binding, keeping the included title binding, the top view, a
 * progress bar and the web view as final fields for the concrete binding to fill from its view
 * array.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class HtmlActivityBinding extends ViewDataBinding {
    //binding
    public HtmlActivityBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar pbWeb, IncludeBinding includeTitle, View topView, WebView wvCourse) {
        super(bindingComponent, root, localFieldCount);
        // The pbWeb view is stored as progressBar and wvCourse keeps its name.
        this.progressBar = pbWeb;
        this.includeTitle = includeTitle;
        this.topView = topView;
        this.wvCourse = wvCourse;
    }
    //view
    public final IncludeBinding includeTitle;
    public final View topView;
    public final ProgressBar progressBar;
    public final WebView wvCourse;

}
