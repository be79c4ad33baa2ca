/*
 * Exposes one boolean flag, default false, built from the measurement flag source; isSupported
 * always reports true.
 */
package analytics;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.e2_2;

public final class InstanceIdFlags implements InstanceIdFlagSource {
    public static final e2_2 instanceIdFlag = new c2_2(FlagUris.uriFor("com.google.android.gms.measurement"))
        .a()
        .f("measurement.integration.disable_firebase_instance_id", false);

    @Override
    public final boolean isInstanceIdDisabled() {
        // b() yields an Object, which the Boolean cast unboxes to a primitive boolean.
        return (Boolean) instanceIdFlag.b();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
