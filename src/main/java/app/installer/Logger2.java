/*
 * Static wrappers around android.util.Log that drop every message below a fixed level.
 */
package app.installer;

import android.util.Log;

public abstract class Logger2 {
	
	/**
	 * INFO, so verbose and debug calls emit nothing while warn and error calls pass; the order is
	 * VERBOSE < DEBUG < INFO < WARN < ERROR.
	 */
	private static int level = Log.INFO;
	
	private static boolean isLoggable(int logLevel){
		return level <= logLevel;
	}
	
	public static void verbose(String tag, String msg){
		if(isLoggable(Log.VERBOSE)){
			Log.v(tag, msg);
		}
	}
	
	public static void debug(String tag, String msg){
		if(isLoggable(Log.DEBUG)){
			Log.d(tag, msg);
		}
	}
	
	public static void warn(String tag, String msg){
		if(isLoggable(Log.WARN)){
			Log.w(tag, msg);
		}
	}

	public static void warnWithThrowable(String tag, String msg, Throwable tr){
		if(isLoggable(Log.WARN)){
			Log.w(tag, msg, tr);
		}
	}

	public static void warnThrowable(String tag, Throwable tr){
		if(isLoggable(Log.WARN)){
			Log.w(tag, tr);
		}
	}
	
	public static void error(String tag, String msg, Throwable tr){
		if(isLoggable(Log.ERROR)){
			Log.e(tag, msg, tr);
		}
	}
}
