/*
 * One int id assigned in a static block, so it is read at run time instead of being inlined.
 */
package app.resources.ids;

public final class StringIdHolder {
    public static final int resourceId;

    static {
        resourceId = 2131886326;
    }
}
