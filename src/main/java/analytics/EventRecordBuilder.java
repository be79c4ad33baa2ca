/*
 * Fluent builder around an l1_2 record held in the inherited field c, which starts as l1_2.P1().
 * Each mutator calls l() first, then passes the cast record and its argument to one static l1_2
 * helper, and returns this so calls chain. Nested values come from other builders: their j()
 * result is cast to g1_2, m1_2 or p1_2 before it is stored. Getters read the record directly
 * without calling l(), and the list getters return read-only views.
 */
package analytics;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.p1_2;
import java.util.Collections;
import java.util.List;

/**
 * Extends o2_2, from which the field c holding the record is inherited, and implements
 * ReadableMessage.
 */
public final class EventRecordBuilder extends o2_2 implements ReadableMessage {
    public EventRecordBuilder() {
        super(l1_2.P1());
    }

    /**
     * Every setter follows this pattern: l() runs before the write, and the builder itself is
     * returned, so setName(..).setOrigin(..) chains.
     */
    public final EventRecordBuilder setTimestampMicros(long timestamp_micros) {
        l();
        l1_2.a0((l1_2) this.c, timestamp_micros);
        return this;
    }

    /**
     * Clear methods take no value and pass only the record to their matching l1_2 helper, here m0
     * for the timestamp.
     */
    public final EventRecordBuilder clearTimestampMicros() {
        l();
        l1_2.m0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setUptimeMillis(long uptime_millis) {
        l();
        l1_2.z0((l1_2) this.c, uptime_millis);
        return this;
    }

    public final EventRecordBuilder clearUptimeMillis() {
        l();
        l1_2.u0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setName(String name) {
        l();
        l1_2.b0((l1_2) this.c, name);
        return this;
    }

    public final EventRecordBuilder clearName() {
        l();
        l1_2.Z0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder clearPlatform() {
        l();
        l1_2.S((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setTimeOffset(long time_offset) {
        l();
        l1_2.n0((l1_2) this.c, time_offset);
        return this;
    }

    public final EventRecordBuilder clearTimeOffset() {
        l();
        l1_2.H0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setOrigin(String origin) {
        l();
        l1_2.Y0((l1_2) this.c, origin);
        return this;
    }

    public final EventRecordBuilder clearOrigin() {
        l();
        l1_2.q0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setAppId(String app_id) {
        l();
        l1_2 record = (l1_2) this.c;
        int fieldValue = l1_2.zza;
        throw null;
    }

    public final EventRecordBuilder clearAppId() {
        l();
        l1_2.k0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setDurationMicros(long duration_micros) {
        l();
        l1_2.Z((l1_2) this.c, duration_micros);
        return this;
    }

    public final EventRecordBuilder clearDurationMicros() {
        l();
        l1_2.X0((l1_2) this.c);
        return this;
    }

    /**
     * Several time fields sit side by side (start time, start time micros, event time, previous
     * timestamp); each has its own helper, and no setter here derives one from another.
     */
    public final EventRecordBuilder setStartTime(long start_time) {
        l();
        l1_2.Q0((l1_2) this.c, start_time);
        return this;
    }

    public final EventRecordBuilder clearStartTime() {
        l();
        l1_2.U0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setAppInstanceId(String app_instance_id) {
        l();
        l1_2.I0((l1_2) this.c, app_instance_id);
        return this;
    }

    public final EventRecordBuilder clearAppInstanceId() {
        l();
        l1_2.S0((l1_2) this.c);
        return this;
    }

    /**
     * Writes at a position rather than appending; event_builder.j() must yield a g1_2, or the cast
     * throws ClassCastException.
     */
    public final EventRecordBuilder setEvent(int index, EventBuilder event_builder) {
        l();
        l1_2.U((l1_2) this.c, index, (g1_2) event_builder.j());
        return this;
    }

    public final EventRecordBuilder clearEventList() {
        l();
        l1_2.i0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setLanguage(String language) {
        l();
        l1_2.v0((l1_2) this.c, language);
        return this;
    }

    public final EventRecordBuilder clearLanguage() {
        l();
        l1_2.F0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setDeviceModel(String device_model) {
        l();
        l1_2.r0((l1_2) this.c, device_model);
        return this;
    }

    public final EventRecordBuilder clearDeviceModel() {
        l();
        l1_2.y0((l1_2) this.c);
        return this;
    }

    public final EventRecordBuilder setEventTime(long event_time) {
        l();
        l1_2.f0((l1_2) this.c, event_time);
        return this;
    }

    public final EventRecordBuilder setBrand(String brand) {
        l();
        l1_2.p0((l1_2) this.c, brand);
        return this;
    }

    /**
     * Boolean fields such as debug mode and consent are written the same way as scalars, through
     * j0 and s0.
     */
    public final EventRecordBuilder setDebugMode(boolean debugMode) {
        l();
        l1_2.j0((l1_2) this.c, debugMode);
        return this;
    }

    public final EventRecordBuilder setDeviceId(String device_id) {
        l();
        l1_2.W0((l1_2) this.c, device_id);
        return this;
    }

    public final EventRecordBuilder setPlatform(String platform) {
        l();
        l1_2.V0((l1_2) this.c, platform);
        return this;
    }

    /**
     * Reads the count straight from the record and skips the l() step that every mutator runs.
     */
    public final int getEventCount() {
        return ((l1_2) this.c).y1();
    }

    /**
     * Takes the ListBuilder's j() result as an m1_2, the same type ListBuilder is constructed
     * around via m1_2.C().
     */
    public final EventRecordBuilder setItemBuilder(ListBuilder item_builder) {
        l();
        l1_2.W((l1_2) this.c, (m1_2) item_builder.j());
        return this;
    }

    public final EventRecordBuilder setPreviousTimestamp(long previous_timestamp) {
        l();
        l1_2.T0((l1_2) this.c, previous_timestamp);
        return this;
    }

    public final EventRecordBuilder setSessionId(long session_id) {
        l();
        l1_2.R0((l1_2) this.c, session_id);
        return this;
    }

    /**
     * Int fields (version code, sample rate, session index, type code, version id) use int-taking
     * helpers, while times and ids use long ones.
     */
    public final EventRecordBuilder setVersionCode(int versionCode) {
        l();
        l1_2.x0((l1_2) this.c, versionCode);
        return this;
    }

    public final EventRecordBuilder setRegion(String region) {
        l();
        l1_2.h0((l1_2) this.c, region);
        return this;
    }

    public final EventRecordBuilder setSampleRate(int sample_rate) {
        l();
        l1_2.T((l1_2) this.c, sample_rate);
        return this;
    }

    public final EventRecordBuilder setConsentGranted(boolean consentGranted) {
        l();
        l1_2.s0((l1_2) this.c, consentGranted);
        return this;
    }

    public final EventRecordBuilder setUserId(String user_id) {
        l();
        l1_2.E0((l1_2) this.c, user_id);
        return this;
    }

    public final EventRecordBuilder setSessionStart(long session_start) {
        l();
        l1_2.P0((l1_2) this.c, session_start);
        return this;
    }

    public final EventRecordBuilder setSessionIndex(int session_index) {
        l();
        l1_2.b1((l1_2) this.c, session_index);
        return this;
    }

    public final EventRecordBuilder setStartTimeMicros(long start_time_micros) {
        l();
        l1_2.O0((l1_2) this.c, start_time_micros);
        return this;
    }

    public final EventRecordBuilder setMeasurementId(long measurement_id) {
        l();
        l1_2.g0((l1_2) this.c, measurement_id);
        return this;
    }

    /**
     * Takes a p1_2 that is already built, not a builder, together with its position.
     */
    public final EventRecordBuilder setParamAt(int index, p1_2 param) {
        l();
        l1_2.K0((l1_2) this.c, index, param);
        return this;
    }

    public final EventRecordBuilder setScreenName(String screen_name) {
        l();
        l1_2.a1((l1_2) this.c, screen_name);
        return this;
    }

    /**
     * getItem and getEvent pass the index directly to the record's Q1 and N1 accessors, without
     * calling l().
     */
    public final p1_2 getItem(int index) {
        return ((l1_2) this.c).Q1(index);
    }

    public final String getAppId() {
        return ((l1_2) this.c).S1();
    }

    public final String getName() {
        return ((l1_2) this.c).H();
    }

    public final String getOrigin() {
        return ((l1_2) this.c).J();
    }

    /**
     * The record's P() list is wrapped with Collections.unmodifiableList, so add or remove on the
     * result throws UnsupportedOperationException; change contents through this builder's methods
     * instead.
     */
    public final List getEventList() {
        return Collections.unmodifiableList(((l1_2) this.c).P());
    }

    public final List getItemList() {
        return Collections.unmodifiableList(((l1_2) this.c).Q());
    }

    public final int getItemCount() {
        return ((l1_2) this.c).C1();
    }

    public final EventRecordBuilder removeEvent(int index) {
        l();
        l1_2.J0((l1_2) this.c, index);
        return this;
    }

    public final long getTimestampMicros() {
        return ((l1_2) this.c).G1();
    }

    public final EventRecordBuilder setEventIndex(int event_index) {
        l();
        l1_2.N0((l1_2) this.c, event_index);
        return this;
    }

    public final long getUptimeMillis() {
        return ((l1_2) this.c).K1();
    }

    public final EventRecordBuilder setAppVersion(String app_version) {
        l();
        l1_2.V((l1_2) this.c, app_version);
        return this;
    }

    public final g1_2 getEvent(int index) {
        return ((l1_2) this.c).N1(index);
    }

    /**
     * Bulk form: the whole Iterable goes to l1_2.t0 in one call instead of one setter call per
     * element.
     */
    public final EventRecordBuilder addAllEvents(Iterable iterable) {
        l();
        l1_2.t0((l1_2) this.c, iterable);
        return this;
    }

    public final EventRecordBuilder setLocale(String locale) {
        l();
        l1_2.d1((l1_2) this.c, locale);
        return this;
    }

    /**
     * Items, metrics and params each have their own bulk method that takes any Iterable; this
     * class does not check element types.
     */
    public final EventRecordBuilder addAllItems(Iterable iterable) {
        l();
        l1_2.c0((l1_2) this.c, iterable);
        return this;
    }

    public final EventRecordBuilder setManufacturer(String manufacturer) {
        l();
        l1_2.l0((l1_2) this.c, manufacturer);
        return this;
    }

    public final EventRecordBuilder setAllEvents(Iterable iterable) {
        l();
        l1_2.X((l1_2) this.c, iterable);
        return this;
    }

    public final EventRecordBuilder setCarrier(String carrier) {
        l();
        l1_2.c1((l1_2) this.c, carrier);
        return this;
    }

    public final EventRecordBuilder addAllMetrics(Iterable iterable) {
        l();
        l1_2.G0((l1_2) this.c, iterable);
        return this;
    }

    public final EventRecordBuilder setDeviceName(String device_name) {
        l();
        l1_2.e0((l1_2) this.c, device_name);
        return this;
    }

    public final EventRecordBuilder addAllParams(Iterable iterable) {
        l();
        l1_2.M0((l1_2) this.c, iterable);
        return this;
    }

    public final EventRecordBuilder setVersionId(int version_id) {
        l();
        l1_2.w0((l1_2) this.c, version_id);
        return this;
    }

    /**
     * Unlike setEvent, no index is given; the built g1_2 goes to the two-argument l1_2.Y.
     */
    public final EventRecordBuilder setEventBuilder(EventBuilder event_builder) {
        l();
        l1_2.Y((l1_2) this.c, (g1_2) event_builder.j());
        return this;
    }

    /**
     * Shares the helper L0 with setParam: this overload first turns the ParamBuilder into a p1_2
     * via j(), while setParam takes one already built.
     */
    public final EventRecordBuilder setParamBuilder(ParamBuilder param_builder) {
        l();
        l1_2.L0((l1_2) this.c, (p1_2) param_builder.j());
        return this;
    }

    public final EventRecordBuilder setTypeCode(int type_code) {
        l();
        l1_2.o0((l1_2) this.c, type_code);
        return this;
    }

    /**
     * Index-free p1_2 write through L0; setParamAt targets a position through K0 instead.
     */
    public final EventRecordBuilder setParam(p1_2 param) {
        l();
        l1_2.L0((l1_2) this.c, param);
        return this;
    }

    /**
     * Alternate constructor that ignores its BuilderInitMarker; the record starts as l1_2.P1(),
     * the same as in the no-arg constructor.
     */
    public EventRecordBuilder(BuilderInitMarker marker) {
        super(l1_2.P1());
    }
}
