/*
 * Turns an SMS Retriever broadcast from Google Play services into a callback on a registered
 * SmsCodeListener. The action must match, the extras must carry a Status, and its code selects the
 * path: 0 extracts a numeric code from the message text, 15 reports a timeout, and anything else
 * is ignored. setListener must be called before a broadcast arrives, or both events are dropped
 * with no callback.
 */
package com.daldefen.videochat.receiver;

import kotlin.text.Regex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

public final class SMSReceiver extends BroadcastReceiver {
    /**
     * Null until setListener is called; every callback checks it, so a missing listener silently
     * discards the event.
     */
    private SmsCodeListener listener;
    private final String tag = SMSReceiver.class.getSimpleName();

    public interface SmsCodeListener {
        void onTimeout();

        void onCodeReceived(String str);
    }

    public final void setListener(SmsCodeListener smsCodeListener) {
        Intrinsics.checkNotNullParameter(smsCodeListener, "receiver");
        this.listener = smsCodeListener;
    }

    public void onReceive(Context context, Intent intent) {
        String str = null;
        // A null intent or any other action falls through with no callback.
        if (Intrinsics.areEqual("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", intent != null ? intent.getAction() : null)) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                Object obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                Status status;
                // An extra of any other type is treated the same as a missing status.
                if (obj instanceof Status) {
                    status = (Status) obj;
                } else {
                    status = null;
                }
                Integer num = null;
                if (status != null) {
                    num = status.getStatusCode();
                }
                // Code 0 is the success status; only then is the message extra read.
                if (num != null && num.intValue() == 0) {
                    Object obj3 = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (obj3 instanceof String) {
                        str = (String) obj3;
                    }
                    String str2 = str;
                    // A missing, non-String or empty message gives no callback.
                    if (!(str2 == null || str2.length() == 0)) {
                        Log.e(this.tag, "message received");
                        // Strip everything but digits and take up to the first six as the verification code
                        String digits = new Regex("[^0-9]").replace(str, "");
                        // For "Code: 12-34 56, ref 9" the digits are "1234569" and the first six
                        // give "123456"; a message with fewer digits passes all of them, and one
                        // with none passes an empty string.
                        String substring = digits.substring(0, Math.min(6, digits.length()));
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        SmsCodeListener smsCodeListener = this.listener;
                        if (smsCodeListener != null) {
                            smsCodeListener.onCodeReceived(substring);
                        }
                    }
                } else if (num != null && num.intValue() == 15) {
                    // Status 15 is the timeout code named in the log, so the listener is told no
                    // message arrived.
                    Log.e(this.tag, "onReceive - CommonStatusCodes.TIMEOUT");
                    SmsCodeListener smsCodeListener2 = this.listener;
                    if (smsCodeListener2 != null) {
                        smsCodeListener2.onTimeout();
                    }
                }
            }
        }
    }
}
