package app.callback;

/**
 * Data-binding click callback: forwards a click to the binding with the id of the view slot it
 * was installed on.
 */
public final class ViewClickHandler implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;
    public ViewClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onItemClick(mSourceId , callbackArg_0);
    }
    public interface ClickCallback {
        void onItemClick(int sourceId , android.view.View callbackArg_0);
    }
}
