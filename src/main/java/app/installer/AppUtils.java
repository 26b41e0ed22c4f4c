/*
 * Package-manager and receiver-registration helpers that turn lookup failures into fallback values
 * or an InstallException. Meta-data and enabled-state reads fall back to a default, a service
 * query yields the first match, and receiver registration picks the call the running API level
 * accepts.
 */
package app.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

public abstract class AppUtils {

	/**
	 * A missing package, or an app with no meta-data bundle so that m is null, ends in the catch
	 * and yields defaultValue.
	 */
	public static int getMetaInt(Context context, String packageName, String name, int defaultValue){
		try{
			Bundle m = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
			return m.getInt(name, defaultValue);
		}catch (Exception e){
			Logger2.warnThrowable("Utils", e);
		}

		return defaultValue;
	}

	public static boolean isServiceEnabled(Context context, String packageName) {
		try {
			int state = context.getPackageManager().getApplicationEnabledSetting(packageName);
			Logger2.verbose("Utils", "Service enabled state value is: " + state);

			// DEFAULT (0) and ENABLED (1) count as enabled, while DISABLED and higher states
			// return false; a failed lookup returns true.
			return state <= PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
		}catch (Exception e){ }

		return true;
	}

	public static ResolveInfo queryService(Context context, Intent intent) throws InstallException{
		try{
			PackageManager pm = context.getPackageManager();
			// The first match is taken; an empty result makes get(0) throw, which is rethrown as
			// InstallException 10000.
			ResolveInfo info = pm.queryIntentServices(intent, 0).get(0);

			Logger2.verbose("Utils", "queryIntentService() - packageName: " + info.serviceInfo.packageName);
			Logger2.verbose("Utils", "queryIntentService() - className: " + info.serviceInfo.name);
			return info;
		}catch (Exception e){
			throw new InstallException(10000);
		}
	}

	public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		// API 33 and later take an explicit export flag, and the receiver is registered as
		// exported there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return context.registerReceiver(
					receiver,
					filter,
					Context.RECEIVER_EXPORTED
			);
		}else{
			return context.registerReceiver(receiver, filter);
		}
	}
}
