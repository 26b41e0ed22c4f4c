/*
 * Reads and writes named keys of one private SharedPreferences file, and each getter has its own
 * default for a key never written. A few methods read elsewhere instead: the login state from the
 * application's user info, the provisioning paths from the files directory and the domain from
 * string resources. Nothing is cached here, so every getter sees the latest write. Setters use
 * apply, which updates the in-memory map at once and writes to disk in the background.
 */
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
        // Android hands every caller of the same file name one shared SharedPreferences instance,
        // so writes made elsewhere to core_preferences are seen here.
        this.prefs = context.getSharedPreferences("core_preferences", Context.MODE_PRIVATE);
    }

    // whether a user is signed in (the post editor saves only then): the app holds a user id
    public boolean isLoggedIn() {
        // Any id of zero or more counts as signed in; only a negative id means nobody is. The cast
        // fails unless the application class is AppApplication.
        return ((com.daldefen.videochat.AppApplication) context.getApplicationContext()).userInfo.getUserId() >= 0;
    }

    /** Provisioning file loaded into the core before the main-domain account is created. */
    public String getAccountConfigXmlPath() {
        // Only builds the path inside internal storage; the file may not exist yet.
        return new File(context.getFilesDir(), "account_config.xml").getAbsolutePath();
    }

    /** Provisioning file loaded into the core before the free-domain account is created. */
    public String getFreeAccountConfigXmlPath() {
        return new File(context.getFilesDir(), "free_account_config.xml").getAbsolutePath();
    }

    /** Account-creation server of the AccountCreator; none by default. */
    public String getXmlRpcServerUrl() {
        // Returns null, not an empty string, when the key was never written.
        return prefs.getString("xmlrpc_server_url", null);
    }

    public boolean isBackgroundModeEnabled() {
        return prefs.getBoolean("background_mode", false);
    }

    public void setBackgroundModeEnabled(boolean enabled) {
        // apply returns before the write reaches disk, but later reads in this process already see
        // the new value.
        prefs.edit().putBoolean("background_mode", enabled).apply();
    }

    public boolean getKeepServiceAlive() {
        return prefs.getBoolean("keep_service_alive", false);
    }

    public void setKeepServiceAlive(boolean keep) {
        prefs.edit().putBoolean("keep_service_alive", keep).apply();
    }

    public boolean getServiceRestricted() {
        // Defaults to true, unlike the other service flags, which default to false.
        return prefs.getBoolean("service_restricted", true);
    }

    public void setServiceRestricted(boolean restricted) {
        prefs.edit().putBoolean("service_restricted", restricted).apply();
    }

    public boolean getForegroundService() {
        return prefs.getBoolean("foreground_service", false);
    }

    public void setForegroundService(boolean foreground) {
        // foreground_service is also written by CoreContext's Notifier and ServiceManager.
        prefs.edit().putBoolean("foreground_service", foreground).apply();
    }

    /** Epoch seconds of the last push handled. */
    public long getLastPushTime() {
        // Returns 0 until the key is first written.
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
    public boolean getFullScreenIntentOnly() {
        // Read from the use_content_intent key, and false when that key is unset.
        return prefs.getBoolean("use_content_intent", false);
    }

    public boolean isEncryptionEnabled() {
        return prefs.getBoolean("chat_encryption", false);
    }

    public boolean isEphemeralDeviceManaged() {
        // ephemeral_device_managed defaults to true, while chat_encryption above defaults to
        // false.
        return prefs.getBoolean("ephemeral_device_managed", true);
    }

    // how many hours a conference room must exist before its owner may delete it, and
    // whether the conference list still offers its create guide to a user who owns no room
    public int getDeleteLimitHours() {
        // Defaults to 24 hours, and this class offers no setter for it.
        return prefs.getInt("conference_delete_limit_hours", 24);
    }

    public boolean shouldShowCreateGuide() {
        return prefs.getBoolean("show_create_guide", true);
    }

    public void setCreateGuideShown(boolean show) {
        // The argument is written as the new show value: false stops shouldShowCreateGuide from
        // offering the guide, and true brings it back.
        prefs.edit().putBoolean("show_create_guide", show).apply();
    }

    /** Call transfer picks the callee from the contacts tab rather than the dialer. */
    public boolean useContactsTab() {
        return prefs.getBoolean("transfer_from_contacts", true);
    }

    // --- the settings screen's options (SettingsViewModel): message notifications, sound,
    // vibration and avatars, automatic download, hiding the online state, location reporting and
    // when it was turned on (epoch s, 0 = off), the dark mode (-1 auto, 0 off, 1 on) ---
    public boolean getNotificationsEnabled() {
        // All of the options in this block default to true except hide_online and
        // location_enabled, which start false.
        return prefs.getBoolean("notifications_enabled", true);
    }

    public void setNotificationsEnabled(boolean value) {
        prefs.edit().putBoolean("notifications_enabled", value).apply();
    }

    public boolean getSoundEnabled() {
        return prefs.getBoolean("sound_enabled", true);
    }

    public void setSoundEnabled(boolean value) {
        prefs.edit().putBoolean("sound_enabled", value).apply();
    }

    public boolean getVibrationOnMessage() {
        return prefs.getBoolean("vibration_on_message", true);
    }

    public void setVibrationOnMessage(boolean value) {
        prefs.edit().putBoolean("vibration_on_message", value).apply();
    }

    public boolean getShowAvatar() {
        return prefs.getBoolean("show_avatar", true);
    }

    public void setShowAvatar(boolean value) {
        prefs.edit().putBoolean("show_avatar", value).apply();
    }

    public boolean getAutoDownload() {
        return prefs.getBoolean("auto_download", true);
    }

    public void setAutoDownload(boolean value) {
        prefs.edit().putBoolean("auto_download", value).apply();
    }

    public boolean getHideOnline() {
        return prefs.getBoolean("hide_online", false);
    }

    public void setHideOnline(boolean value) {
        prefs.edit().putBoolean("hide_online", value).apply();
    }

    public boolean getLocationEnabled() {
        return prefs.getBoolean("location_enabled", false);
    }

    public void setLocationEnabled(boolean value) {
        prefs.edit().putBoolean("location_enabled", value).apply();
    }

    public void setLocationTime(int epochSeconds) {
        prefs.edit().putInt("location_time", epochSeconds).apply();
    }

    public int getDarkModeValue() {
        return prefs.getInt("dark_mode", -1);
    }

    public void setDarkMode(int value) {
        prefs.edit().putInt("dark_mode", value).apply();
    }

    public String getString(int resId) {
        // Resolves the resource against the context given to the constructor.
        return context.getString(resId);
    }

    /** menu2: the user name last signed in with on this device ("" when none); the profile form offers lower call prices to it. */
    public String getLastUsername() {
        return prefs.getString("last_username", "");
    }

    // the SIP domain of the main accounts (R.string.sip_domain)
    public String getDefaultDomain() {
        // Read from the built resources, not the preferences file, so nothing here can change it
        // at runtime.
        return context.getString(com.daldefen.videochat.R.string.sip_domain);
    }

    // --- the prompt that shows the cost of a paid first message ("don't ask again" turns it off) ---
    public boolean isPromptEnabled() {
        // True when unset, so the prompt shows until a caller writes false.
        return prefs.getBoolean("chat_start_prompt", true);
    }

    public void setPromptEnabled(boolean enabled) {
        prefs.edit().putBoolean("chat_start_prompt", enabled).apply();
    }
}
