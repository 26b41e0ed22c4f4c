package com.daldefen.videochat.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The settings of the core context (SharedPreferences "core_preferences"): provisioning files,
 * background mode and service, push throttle, chat and call options. Reached as
 * AppApplication.corePreferences.
 */
public class CorePreferences {
    private final Context context;
    private final SharedPreferences prefs;

    public CorePreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("core_preferences", Context.MODE_PRIVATE);
    }

    /** Provisioning file loaded into the core before the main-domain account is created. */
    public String getAccountConfigXmlPath() {
        return new File(context.getFilesDir(), "account_config.xml").getAbsolutePath();
    }

    /** Provisioning file loaded into the core before the free-domain account is created. */
    public String getFreeAccountConfigXmlPath() {
        return new File(context.getFilesDir(), "free_account_config.xml").getAbsolutePath();
    }

    /** Account-creation server of the AccountCreator; none by default. */
    public String getXmlRpcServerUrl() {
        return prefs.getString("xmlrpc_server_url", null);
    }

    public boolean isBackgroundModeEnabled() {
        return prefs.getBoolean("background_mode", false);
    }

    public void setBackgroundModeEnabled(boolean enabled) {
        prefs.edit().putBoolean("background_mode", enabled).apply();
    }

    public boolean getKeepServiceAlive() {
        return prefs.getBoolean("keep_service_alive", false);
    }

    public void setKeepServiceAlive(boolean keep) {
        prefs.edit().putBoolean("keep_service_alive", keep).apply();
    }

    public boolean getServiceRestricted() {
        return prefs.getBoolean("service_restricted", true);
    }

    public void setServiceRestricted(boolean restricted) {
        prefs.edit().putBoolean("service_restricted", restricted).apply();
    }

    public boolean getForegroundService() {
        return prefs.getBoolean("foreground_service", false);
    }

    public void setForegroundService(boolean foreground) {
        prefs.edit().putBoolean("foreground_service", foreground).apply();
    }

    /** Epoch seconds of the last push handled. */
    public long getLastPushTime() {
        return prefs.getLong("last_push_time", 0L);
    }

    public boolean isPushLimited() {
        return prefs.getBoolean("push_limited", false);
    }

    public void setPushLimited(boolean limited) {
        prefs.edit().putBoolean("push_limited", limited).apply();
    }

    public int getTaskInterval() {
        return prefs.getInt("task_interval", 0);
    }

    public void setTaskInterval(int interval) {
        prefs.edit().putInt("task_interval", interval).apply();
    }

    /** When true, an incoming-call notification opens the call only through its full-screen intent. */
    public boolean getUseContentIntent() {
        return prefs.getBoolean("use_content_intent", false);
    }

    public boolean isEncryptionEnabled() {
        return prefs.getBoolean("chat_encryption", false);
    }

    public boolean isEphemeralDeviceManaged() {
        return prefs.getBoolean("ephemeral_device_managed", true);
    }

    /** Call transfer picks the callee from the contacts tab rather than the dialer. */
    public boolean useContactsTab() {
        return prefs.getBoolean("transfer_from_contacts", true);
    }

    // signin2: the SIP domain of the main accounts (R.string.sip_domain)
    public String getDefaultDomain() {
        return context.getString(com.daldefen.videochat.R.string.sip_domain);
    }

    // --- chat: the prompt that shows the cost of a paid first message ("don't ask again" turns it off) ---
    public boolean isPromptEnabled() {
        return prefs.getBoolean("chat_start_prompt", true);
    }

    public void setPromptEnabled(boolean enabled) {
        prefs.edit().putBoolean("chat_start_prompt", enabled).apply();
    }
}
