package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import measurement.MeasurementListener;

/**
 * Stand-in for Google Play services measurement's client class zzdy (play-services-measurement is
 * not served here), with the members the app's AnalyticsWrapper calls on its client, less zzb(),
 * which returns the wrapper itself: a stand-in cannot return the app's class, so
 * AnalyticsWrapper.create wraps the client zza(...) returns. Nothing is sent
 * anywhere: the user id, events, user properties, conditional user properties, default event
 * parameters and the current screen are kept in memory in this process.
 */
public class zzdy {
    private static zzdy instance;

    private final String appId;
    private final String gmpAppId;
    private final String appInstanceId = java.util.UUID.randomUUID().toString();
    private String userId;
    private String sessionTimeout;
    private String screenName;
    private String screenClass;
    private final Bundle defaultEventParameters = new Bundle();
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> conditionalUserProperties = new ArrayList<>();
    private final List<MeasurementListener> listeners = new ArrayList<>();

    private zzdy(Context context, String appId) {
        this.appId = appId != null ? appId : context.getPackageName();
        this.gmpAppId = appId;
    }

    /** The one client of this process (made on the first call). */
    public static synchronized zzdy zza(Context context, String str, String str2, String str3, Bundle bundle) {
        if (instance == null) {
            instance = new zzdy(context, str3);
        }
        return instance;
    }

    public void zzb(String userId) {
        this.userId = userId;
    }

    /** Logs an event of origin {@code origin} and name {@code name} with its parameters. */
    public void zza(String origin, String name, Bundle params) {
        Bundle event = new Bundle(defaultEventParameters);
        if (params != null) event.putAll(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    public void zzc(String str) {
        this.sessionTimeout = str;
    }

    /** The current time in milliseconds, as the measurement client stamps events. */
    public long zza() {
        return System.currentTimeMillis();
    }

    public String zzd() {
        return appInstanceId;
    }

    public String zzf() {
        return appId;
    }

    /** The conditional user properties of origin-less name {@code name} (all when null). */
    public List<Bundle> zza(String name, String clearEventName) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle b : conditionalUserProperties) {
            if (name == null || name.equals(b.getString("name"))) found.add(b);
        }
        return found;
    }

    public String zzg() {
        return screenName;
    }

    public String zzh() {
        return screenClass;
    }

    public String zzi() {
        return gmpAppId;
    }

    /** The number of user properties a client may set (Firebase Analytics allows 25). */
    public int zza(String origin) {
        return 25;
    }

    public Map<String, Object> zza(String origin, String name, boolean includeInternal) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : userProperties.entrySet()) {
            if (name == null || name.equals(e.getKey())) map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    /** Clears the conditional user property {@code name}. */
    public void zzb(String name, String clearEventName, Bundle clearEventParams) {
        conditionalUserProperties.removeIf(b -> name != null && name.equals(b.getString("name")));
    }

    /** Sets the default event parameters ({@code returnValue} false) or hands the bundle back. */
    public Bundle zza(Bundle bundle, boolean returnValue) {
        if (returnValue) {
            return bundle;
        }
        if (bundle == null) {
            defaultEventParameters.clear();
        } else {
            defaultEventParameters.putAll(bundle);
        }
        return null;
    }

    public void zza(MeasurementListener listener) {
        listeners.add(listener);
    }

    public void zza(Bundle conditionalUserProperty) {
        conditionalUserProperties.add(conditionalUserProperty);
    }

    public void zzb(Bundle conditionalUserProperty) {
        String name = conditionalUserProperty != null ? conditionalUserProperty.getString("name") : null;
        conditionalUserProperties.removeIf(b -> name != null && name.equals(b.getString("name")));
    }

    public void zza(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : (activity != null ? activity.getClass().getSimpleName() : null);
    }

    public void zza(String origin, String name, Object value, boolean setOnDevice) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
