/*
 * Static helpers that query the package manager and launch outside activities: a browser for a URL
 * and a store download deep link for a product id. Lookup failures are logged and turned into null
 * or NOT_INSTALLED rather than thrown. If no browser can handle the URL, the user sees a short
 * toast with message 101. An empty product id makes the store launch throw InstallException 1003
 * before any intent is built.
 */
package app.installer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public abstract class AppInstaller {
	
	public static enum InstallStatus {
		INSTALLED, NOT_INSTALLED, NEED_UPDATE
	}
	
	/**
	 * Returns null for a null or empty name and for any failed lookup, such as a package that is
	 * not installed, after logging the exception.
	 */
	public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		
		try {
			packageInfo = pm.getPackageInfo(packageName, flags);
		} catch (Exception e) {
			Logger2.error("AppInstaller", "getPackageInfo", e);
		}
		
		return packageInfo;
	}
	
	/**
	 * The result is INSTALLED only when getPackageInfo found the package and NOT_INSTALLED in
	 * every other case.
	 */
	public static InstallStatus getInstallStatus(Context context, String packageName) {
		PackageInfo packageInfo = getPackageInfo(context, packageName, PackageManager.GET_META_DATA);
		if (packageInfo == null) {
			return InstallStatus.NOT_INSTALLED;
		}
		
		return InstallStatus.INSTALLED;
	}
	
	public static void openBrowser(Activity activity, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Logger2.warnWithThrowable("AppInstaller", "Not found the browser app.", e);
			ResultMessages messages = new ResultMessages();
			Toast.makeText(activity.getApplicationContext(), messages.getMessage(101),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void openStoreDownload(final Activity activity, String productId) throws InstallException{
		if(TextUtils.isEmpty(productId)){
			throw new InstallException(1003);
		}
		
		Uri uri = Uri.parse("onestore://common/product/download_seedapp/" + productId);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
