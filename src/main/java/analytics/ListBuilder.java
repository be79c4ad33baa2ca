/*
 * Builder around an m1_2 record from m1_2.C(); addItem stores each ListItemBuilder's built h1_2,
 * runs l() before the write and returns this for chaining.
 */
package analytics;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.o2_2;

public final class ListBuilder extends o2_2 implements ReadableMessage {
    public ListBuilder() {
        super(m1_2.C());
    }

    public final ListBuilder addItem(ListItemBuilder item_builder) {
        l();
        m1_2.E((m1_2) this.c, (h1_2) item_builder.j());
        return this;
    }

    public ListBuilder(BuilderInitMarker marker) {
        super(m1_2.C());
    }
}
