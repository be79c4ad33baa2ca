/*
 * Read contract for flag values: thirty-three long flags numbered 1 to 33 and three string flags,
 * each read by the matching static method of FlagAccessor through INSTANCE.get().
 */
package analytics;

public interface FlagValues {
    long getLongFlag1();
    long getLongFlag2();
    long getLongFlag3();
    /**
     * String flags are mixed in among the long ones here; the numbering, not the declaration
     * order, pairs each one with its FlagAccessor method.
     */
    String getStringFlag1();
    long getLongFlag4();
    String getStringFlag2();
    String getStringFlag3();
    long getLongFlag5();
    long getLongFlag6();
    long getLongFlag7();
    long getLongFlag8();
    long getLongFlag9();
    long getLongFlag10();
    long getLongFlag11();
    long getLongFlag12();
    long getLongFlag13();
    long getLongFlag14();
    long getLongFlag15();
    long getLongFlag16();
    long getLongFlag17();
    long getLongFlag18();
    long getLongFlag19();
    long getLongFlag20();
    long getLongFlag21();
    long getLongFlag22();
    long getLongFlag23();
    long getLongFlag24();
    long getLongFlag25();
    long getLongFlag26();
    long getLongFlag27();
    long getLongFlag28();
    long getLongFlag29();
    long getLongFlag30();
    long getLongFlag31();
    long getLongFlag32();
    long getLongFlag33();
}
