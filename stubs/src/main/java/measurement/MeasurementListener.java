package measurement;

/**
 * Stand-in for Google Play services measurement's event-listener interface (play-services-measurement
 * is not served here). The app's AnalyticsWrapper.EventListener extends it and hands it to
 * {@link com.google.android.gms.internal.measurement.zzdy}; nothing calls a member of it.
 */
public interface MeasurementListener {
}
