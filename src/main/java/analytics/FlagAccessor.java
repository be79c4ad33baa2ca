/*
 * Process-wide access point for flag values. Each static getter calls INSTANCE.get(), which asks
 * the provider supplier for its current object and casts it to FlagValues before reading one flag.
 * The provider is built once, in the constructor, by wrapping a new FlagValuesImpl with
 * SupplierUtil.wrap and then passing the result through SupplierUtil.decorate. FlagAccessor also
 * implements ValueSupplier itself, so it can be handed to code that expects a supplier.
 */
package analytics;

public final class FlagAccessor implements ValueSupplier {
    /**
     * Created eagerly when the class loads; every static getter goes through this one instance and
     * its provider.
     */
    public static final FlagAccessor INSTANCE = new FlagAccessor();
    /**
     * Set once in the constructor; get() casts whatever it supplies to FlagValues, so it must
     * supply a FlagValues, or each getter throws ClassCastException.
     */
    public final ValueSupplier provider;

    /**
     * Static shortcuts: each call runs INSTANCE.get() again, so a getter reads from whatever
     * object the provider returns at that moment, not from a copy kept in this class.
     */
    public static long getLongFlag24() { return INSTANCE.get().getLongFlag24(); }
    public static long getLongFlag25() { return INSTANCE.get().getLongFlag25(); }
    public static long getLongFlag26() { return INSTANCE.get().getLongFlag26(); }
    public static long getLongFlag27() { return INSTANCE.get().getLongFlag27(); }
    public static long getLongFlag28() { return INSTANCE.get().getLongFlag28(); }
    public static long getLongFlag29() { return INSTANCE.get().getLongFlag29(); }

    /**
     * Order matters: wrap runs first on the new FlagValuesImpl, and decorate is applied to the
     * wrapped supplier, not to the raw implementation.
     */
    public FlagAccessor() {
        ValueSupplier inited = SupplierUtil.wrap(new FlagValuesImpl());
        this.provider = SupplierUtil.decorate(inited);
    }

    /**
     * Narrows ValueSupplier.get() to FlagValues through a cast, using a covariant return type.
     */
    @Override
    public final FlagValues get() {
        return (FlagValues) this.provider.get();
    }

    public static long getLongFlag30() {
        return INSTANCE.get().getLongFlag30();
    }

    public static long getLongFlag31() {
        return INSTANCE.get().getLongFlag31();
    }

    public static long getLongFlag32() {
        return INSTANCE.get().getLongFlag32();
    }

    public static long getLongFlag33() {
        return INSTANCE.get().getLongFlag33();
    }

    public static long getLongFlag6() {
        return INSTANCE.get().getLongFlag6();
    }

    public static long getLongFlag7() {
        return INSTANCE.get().getLongFlag7();
    }

    public static long getLongFlag8() {
        return INSTANCE.get().getLongFlag8();
    }

    public static long getLongFlag5() {
        return INSTANCE.get().getLongFlag5();
    }

    public static long getLongFlag9() {
        return INSTANCE.get().getLongFlag9();
    }

    public static long getLongFlag1() {
        return INSTANCE.get().getLongFlag1();
    }

    public static long getLongFlag2() {
        return INSTANCE.get().getLongFlag2();
    }

    public static long getLongFlag3() {
        return INSTANCE.get().getLongFlag3();
    }

    public static long getLongFlag4() {
        return INSTANCE.get().getLongFlag4();
    }

    /**
     * String flags are reached the same way as the long ones, through INSTANCE.get().
     */
    public static String getStringFlag1() {
        return INSTANCE.get().getStringFlag1();
    }

    public static String getStringFlag3() {
        return INSTANCE.get().getStringFlag3();
    }

    public static String getStringFlag2() {
        return INSTANCE.get().getStringFlag2();
    }

    public static long getLongFlag10() {
        return INSTANCE.get().getLongFlag10();
    }

    public static long getLongFlag11() {
        return INSTANCE.get().getLongFlag11();
    }

    public static long getLongFlag12() {
        return INSTANCE.get().getLongFlag12();
    }

    public static long getLongFlag13() {
        return INSTANCE.get().getLongFlag13();
    }

    public static long getLongFlag14() {
        return INSTANCE.get().getLongFlag14();
    }

    public static long getLongFlag15() {
        return INSTANCE.get().getLongFlag15();
    }

    public static long getLongFlag16() {
        return INSTANCE.get().getLongFlag16();
    }

    public static long getLongFlag17() {
        return INSTANCE.get().getLongFlag17();
    }

    public static long getLongFlag18() {
        return INSTANCE.get().getLongFlag18();
    }

    public static long getLongFlag19() {
        return INSTANCE.get().getLongFlag19();
    }

    public static long getLongFlag20() {
        return INSTANCE.get().getLongFlag20();
    }

    public static long getLongFlag21() {
        return INSTANCE.get().getLongFlag21();
    }

    public static long getLongFlag22() {
        return INSTANCE.get().getLongFlag22();
    }

    public static long getLongFlag23() {
        return INSTANCE.get().getLongFlag23();
    }
}
