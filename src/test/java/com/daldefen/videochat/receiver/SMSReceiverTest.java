/*
 * Robolectric tests that hand SMSReceiver SMS-retrieved broadcasts built by hand and check what
 * reaches its listener. Each test records the listener's last callback in a one-slot array, either
 * the code string or the word "timeout". The status extra uses the Play services common status
 * codes for success (0) and timeout (15).
 */
package com.daldefen.videochat.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

    @Test
    public void retrievedSmsGivesTheFirstSixDigits() {
        // A one-slot array lets the anonymous listener pass a result back, because locals captured
        // by an inner class must be effectively final.
        String[] code = new String[1];
        SMSReceiver receiver = new SMSReceiver();
        receiver.setListener(new SMSReceiver.SmsCodeListener() {
            @Override public void onTimeout() { code[0] = "timeout"; }
            @Override public void onCodeReceived(String str) { code[0] = str; }
        });

        Intent intent = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "[Web] code 123-456 7 x9Ab");
        // The message holds the digits 1,2,3,4,5,6,7,9. Keeping only the first six gives 123456,
        // so the separate 7 and the 9 inside "x9Ab" are dropped.
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);

        assertEquals("123456", code[0]);

        // a shorter code is passed on whole
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is 1234"));
        // The same intent is reused, so its status is still 0 and only the message extra was
        // replaced before this check.
        assertEquals("1234", code[0]);
    }

    @Test
    public void retrieverTimeoutReportsTimeout() {
        String[] code = new String[1];
        SMSReceiver receiver = new SMSReceiver();
        receiver.setListener(new SMSReceiver.SmsCodeListener() {
            @Override public void onTimeout() { code[0] = "timeout"; }
            @Override public void onCodeReceived(String str) { code[0] = str; }
        });

        // Status 15 comes with no message extra, and the listener must get onTimeout rather than a
        // code.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(15)));

        assertEquals("timeout", code[0]);
    }
}
