/*
 * Holds one int id set in a static block, so callers read it at run time rather than inlining it.
 */
package app.resources.ids;

public final class LayoutIdHolder {
    public static final int resourceId;

    static {
        resourceId = 2131558574;
    }
}
