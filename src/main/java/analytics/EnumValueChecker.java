/*
 * Validator that accepts an int only when EnumCodes.fromNumber(i) yields non-zero.
 */
package analytics;

public final class EnumValueChecker implements ValueValidator {
    public static final ValueValidator INSTANCE = new EnumValueChecker();

    @Override
    public final boolean isValidValue(int i) {
        return EnumCodes.fromNumber(i) != 0;
    }
}
