/*
 * A single int id set in a static block, which keeps callers from inlining it.
 */
package app.resources.ids;

public final class ViewIdHolder {
    public static final int resourceId;

    static {
        resourceId = 2131362460;
    }
}
