/*
 * Wraps one zzdy instance and exposes named methods, each forwarding its arguments to a single
 * zzdy call and returning that call's result, with a fixed boolean added in three of them. The
 * delegate is the only state, so the wrapper adds no checks or call order of its own. create
 * builds the delegate through zzdy.zza, while the constructor accepts one already built.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import measurement.MeasurementListener;

import java.util.List;
import java.util.Map;

public class AnalyticsWrapper {
    /**
     * Final, so a wrapper forwards to the same delegate for its whole life.
     */
    private final zzdy delegate;

    /**
     * Adds nothing to MeasurementListener; it gives callers a type nested in this wrapper to pass
     * to registerEventListener.
     */
    public interface EventListener extends MeasurementListener {
    }

    public AnalyticsWrapper(zzdy delegate) {
        this.delegate = delegate;
    }
    /**
     * The wrapper is built around the zzdy that zzdy.zza returns for these arguments.
     */
    public static AnalyticsWrapper create(Context context, String str, String str2, String str3, Bundle bundle) {
        return new AnalyticsWrapper(zzdy.zza(context, str, str2, str3, bundle));
    }
    public void setUserId(String str) {
        delegate.zzb(str);
    }
    public void logEvent(String str, String str2, Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }
    public void setSessionTimeoutDuration(String str) {
        delegate.zzc(str);
    }
    public long getTimestamp() {
        return delegate.zza();
    }

    public String getAppInstanceId() {
        return delegate.zzd();
    }
    public String getAppId() {
        return delegate.zzf();
    }
    public List getConditionalUserProperties(String str, String str2) {
        return delegate.zza(str, str2);
    }
    public String getCurrentScreenName() {
        return delegate.zzg();
    }
    public String getCurrentScreenClass() {
        return delegate.zzh();
    }
    public String getGmpAppId() {
        return delegate.zzi();
    }
    public int getMaxUserProperties(String str) {
        return delegate.zza(str);
    }
    public Map getUserProperties(String str, String str2, boolean flag) {
        return delegate.zza(str, str2, flag);
    }
    public void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }
    public void setDefaultEventParameters(Bundle bundle) {
        // Same zza(Bundle, boolean) call as parseConditionalUserProperty, differing only in
        // passing false and dropping the returned Bundle.
        delegate.zza(bundle, false);
    }
    public Bundle parseConditionalUserProperty(Bundle bundle) {
        return delegate.zza(bundle, true);
    }
    public void registerEventListener(EventListener eventListener) {
        delegate.zza(eventListener);
    }
    public void addConditionalUserProperty(Bundle bundle) {
        delegate.zza(bundle);
    }
    public void clearConditionalUserProperty(Bundle bundle) {
        delegate.zzb(bundle);
    }
    public void setCurrentScreen(Activity activity, String str, String str2) {
        delegate.zza(activity, str, str2);
    }
    public void setUserProperty(String str, String str2, Object obj) {
        // The trailing true is fixed; callers cannot pass another value through this wrapper.
        delegate.zza(str, str2, obj, true);
    }
}
