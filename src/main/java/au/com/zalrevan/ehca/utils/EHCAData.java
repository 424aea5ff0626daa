/*
 * A static store over one private SharedPreferences file. It covers the session and the businesses
 * with the active business's token, and cached disclaimers and menus. It also holds the biometric
 * password data, timestamps, version markers, the device UUID and the last location. Every write
 * uses apply, so the value is visible in memory at once and reaches disk later. SOAP-typed entries
 * are written by putSoapObject and read back through EHCAHelper.stringToSoapObject into the vector
 * constructors. getTime returns -1 for any timestamp that was never set or was cleared.
 */
package au.com.zalrevan.ehca.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Base64;

import androidx.annotation.Nullable;

import au.com.zalrevan.ehca.BuildConfig;

import com.FensaLio.WebServices.Service1.Disclaimer;
import com.FensaLio.WebServices.Service1.LoginBusiness;
import com.FensaLio.WebServices.Service1.LoginResponse;
import com.FensaLio.WebServices.Service1.VectorDisclaimer;
import com.FensaLio.WebServices.Service1.VectorLoginBusiness;
import com.FensaLio.WebServices.Service1.VectorMenuItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The session and settings store, kept in one SharedPreferences file. Model objects are kept as
 * SOAP strings (EHCAHelper.soapObjectToString). Times below 0 mean "not set".
 */
public class EHCAData {

    /**
     * Values are found by this file name and the key strings below, so renaming any of them leaves
     * earlier stored values unread.
     */
    private static final String PREFS_NAME = "EHCAData";

    private static final String LOGIN_ID = "loginId";
    private static final String LOGGED_IN = "loggedIn";
    private static final String CURRENT_TOKEN = "currentAuthenticationToken";
    private static final String LOGIN_BUSINESSES = "loginBusinesses";
    private static final String ACTIVE_BUSINESS_ID = "activeBusinessId";
    private static final String DISCLAIMERS = "disclaimers";
    private static final String MENU_ITEMS = "menuItems";
    private static final String SIDEBAR_ITEMS = "sidebarItems";
    private static final String NEEDS_NEW_PASSWORD = "needsNewPassword";
    private static final String ENCRYPTED_PASSWORD = "encryptedPassword";
    private static final String ENCRYPTED_PASSWORD_IV = "encryptedPasswordIv";
    private static final String BIOMETRIC_LOGIN_ID = "biometricLoginId";
    private static final String AUTO_LOGOUT_DURATION = "autoLogoutDuration";
    private static final String LAST_BACKGROUND_TIME = "lastBackgroundTime";
    private static final String LAST_VALIDATION_TIME = "lastValidationTime";
    private static final String LAST_PUSH_RECEIVED_TIME = "lastPushReceivedTime";
    private static final String LAST_GET_ALERTS_TIME = "lastGetAlertsTime";
    private static final String LAST_CACHE_CLEANUP_TIME = "lastCacheCleanupTime";
    private static final String HOME_PAGE_TIMER = "homePageRefreshTimerStartTime";
    private static final String WEB_VIEW_TIMER = "webViewRefreshTimerStartTime";
    private static final String RECORD_OF_CARE_TIMER = "recordOfCareTimerStartTime";
    private static final String CARE_RECORD_TIMER = "careRecordTimerStartTime";
    private static final String PREVIOUS_VERSION = "previousVersionNumber";
    private static final String DISCLAIMERS_VERSION = "disclaimersVersionNumber";
    private static final String DEVICE_UUID = "deviceUUID";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    /** 7 days, the "keep logged in" choice of AutoLogoutFragment. */
    private static final long DEFAULT_AUTO_LOGOUT_DURATION = 604800000L;
    /**
     * 86,400,000 ms, one day.
     */
    private static final long CACHE_CLEANUP_INTERVAL = 24 * 60 * 60 * 1000L;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null object removes the key, so the stored string reads back as null.
     */
    private static void putSoapObject(Context context, String key, @Nullable Object soapObject) {
        if (soapObject == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, EHCAHelper.soapObjectToString(soapObject)).apply();
        }
    }

    private static long getTime(Context context, String key) {
        // -1 marks "not set", the rule that checkAutoLogoutExpired relies on.
        return prefs(context).getLong(key, -1L);
    }

    private static void setTime(Context context, String key, @Nullable Long time) {
        // Removing the key makes getTime return -1 afterwards.
        if (time == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putLong(key, time).apply();
        }
    }

    // Login

    @Nullable
    public static String getLoginID(Context context) {
        return prefs(context).getString(LOGIN_ID, null);
    }

    public static void setLoginId(Context context, @Nullable String loginId) {
        // SharedPreferences treats putting a null string as removing the key.
        prefs(context).edit().putString(LOGIN_ID, loginId).apply();
    }

    public static boolean checkLoggedIn(Context context) {
        return prefs(context).getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public static String getCurrentAuthenticationToken(Context context) {
        return prefs(context).getString(CURRENT_TOKEN, null);
    }

    public static void setCurrentAuthenticationToken(Context context, String token) {
        prefs(context).edit().putString(CURRENT_TOKEN, token).apply();
    }

    public static boolean getNeedsNewPassword(Context context) {
        return prefs(context).getBoolean(NEEDS_NEW_PASSWORD, false);
    }

    public static void setNeedsNewPassword(Context context, boolean needsNewPassword) {
        prefs(context).edit().putBoolean(NEEDS_NEW_PASSWORD, needsNewPassword).apply();
    }

    /**
     * Stores the businesses and makes the first one active, so its token is used until another is
     * chosen.
     */
    public static void handleLoginSuccess(Context context, LoginResponse response) {
        // A null list is stored as an empty vector. With no businesses, the active ID and token
        // already stored are left as they were.
        VectorLoginBusiness businesses = response.businesses != null ? response.businesses : new VectorLoginBusiness();
        putSoapObject(context, LOGIN_BUSINESSES, businesses);
        if (!businesses.isEmpty()) {
            setActiveLoginBusiness(context, businesses.get(0));
        }
    }

    public static VectorLoginBusiness getLoginBusinesses(Context context) {
        return new VectorLoginBusiness(EHCAHelper.stringToSoapObject(prefs(context).getString(LOGIN_BUSINESSES, null)));
    }

    /**
     * The stored business with the active ID, else the first one; null when there is none.
     */
    public static LoginBusiness getActiveLoginBusiness(Context context) {
        VectorLoginBusiness businesses = getLoginBusinesses(context);
        // Unset reads as 0. For example, with stored businesses 5 and 9, an active ID of 9 returns
        // the second one, while 7 matches nothing and returns the first.
        int activeId = prefs(context).getInt(ACTIVE_BUSINESS_ID, 0);
        for (LoginBusiness business : businesses) {
            if (business.businessID == activeId) {
                return business;
            }
        }
        return businesses.isEmpty() ? null : businesses.get(0);
    }

    /**
     * Every later request uses the chosen business's token.
     */
    public static void setActiveLoginBusiness(Context context, LoginBusiness business) {
        // The ID and the token are saved in separate edits.
        prefs(context).edit().putInt(ACTIVE_BUSINESS_ID, business.businessID).apply();
        setCurrentAuthenticationToken(context, business.authenticationToken);
    }

    public static void clearLoginDetails(Context context) {
        // Ends the session but keeps the login ID, the business list, the biometric data, the
        // needs-new-password flag and the device UUID. Without a background time,
        // checkAutoLogoutExpired returns false.
        prefs(context).edit()
                .remove(LOGGED_IN)
                .remove(CURRENT_TOKEN)
                .remove(ACTIVE_BUSINESS_ID)
                .remove(LAST_BACKGROUND_TIME)
                .apply();
    }

    public static void clearLoginAndBusinessData(Context context) {
        clearLoginDetails(context);
        // Also drops the business list and the cached disclaimers, menu and sidebar, in a second
        // edit.
        prefs(context).edit()
                .remove(LOGIN_BUSINESSES)
                .remove(DISCLAIMERS)
                .remove(MENU_ITEMS)
                .remove(SIDEBAR_ITEMS)
                .apply();
    }

    // Disclaimers, menu and sidebar

    public static void setDisclaimersResponseData(Context context, @Nullable VectorDisclaimer disclaimers,
                                                  @Nullable VectorMenuItem menu, @Nullable VectorMenuItem sidebar) {
        // A null argument removes that cache entry.
        putSoapObject(context, DISCLAIMERS, disclaimers);
        putSoapObject(context, MENU_ITEMS, menu);
        putSoapObject(context, SIDEBAR_ITEMS, sidebar);
    }

    public static VectorDisclaimer getDisclaimers(Context context) {
        return new VectorDisclaimer(EHCAHelper.stringToSoapObject(prefs(context).getString(DISCLAIMERS, null)));
    }

    /**
     * The disclaimer whose type is the key, or null.
     */
    @Nullable
    public static Disclaimer getDisclaimerForKey(Context context, String key) {
        for (Disclaimer disclaimer : getDisclaimers(context)) {
            // A null key matches no disclaimer.
            if (key != null && key.equals(disclaimer.type)) {
                return disclaimer;
            }
        }
        return null;
    }

    public static VectorMenuItem getMenuItems(Context context) {
        return new VectorMenuItem(EHCAHelper.stringToSoapObject(prefs(context).getString(MENU_ITEMS, null)));
    }

    public static VectorMenuItem getSidebarItems(Context context) {
        return new VectorMenuItem(EHCAHelper.stringToSoapObject(prefs(context).getString(SIDEBAR_ITEMS, null)));
    }

    // Stored password for the biometric login

    /**
     * The encrypted password (Base64), or null when none is saved.
     */
    @Nullable
    public static String getPassword(Context context) {
        return prefs(context).getString(ENCRYPTED_PASSWORD, null);
    }

    @Nullable
    public static String getPasswordIv(Context context) {
        return prefs(context).getString(ENCRYPTED_PASSWORD_IV, null);
    }

    public static void setEncryptedPassword(Context context, String loginId, String password, String iv) {
        prefs(context).edit()
                .putString(BIOMETRIC_LOGIN_ID, loginId)
                .putString(ENCRYPTED_PASSWORD, password)
                .putString(ENCRYPTED_PASSWORD_IV, iv)
                .apply();
    }

    public static boolean hasRegisteredBiometric(Context context, String loginId) {
        // True only when a password is saved and it was saved for this same login ID.
        return getPassword(context) != null && loginId != null
                && loginId.equals(prefs(context).getString(BIOMETRIC_LOGIN_ID, null));
    }

    public static void removeEncrypedData(Context context) {
        // Only the preferences are cleared; the keystore key stays.
        prefs(context).edit()
                .remove(BIOMETRIC_LOGIN_ID)
                .remove(ENCRYPTED_PASSWORD)
                .remove(ENCRYPTED_PASSWORD_IV)
                .apply();
    }

    // Auto logout

    public static long getAutoLogoutDuration(Context context) {
        // With no saved choice, the 7-day default applies.
        return prefs(context).getLong(AUTO_LOGOUT_DURATION, DEFAULT_AUTO_LOGOUT_DURATION);
    }

    public static void setAutoLogoutDuration(Context context, long duration) {
        prefs(context).edit().putLong(AUTO_LOGOUT_DURATION, duration).apply();
    }

    /**
     * Set by EHCAApplication when the app goes to the background while logged in; null while it
     * is in the foreground.
     */
    public static void setLastBackgroundTime(Context context, @Nullable Long time) {
        setTime(context, LAST_BACKGROUND_TIME, time);
    }

    /**
     * True when the app has been in the background for longer than the auto-logout duration.
     */
    public static boolean checkAutoLogoutExpired(Context context) {
        long lastBackgroundTime = getTime(context, LAST_BACKGROUND_TIME);
        // With the default 7 days, the session expires only once the gap is strictly more than
        // 604,800,000 ms. A cleared time (-1) never expires.
        return lastBackgroundTime >= 0
                && System.currentTimeMillis() - lastBackgroundTime > getAutoLogoutDuration(context);
    }

    // Times

    public static long getLastValidationTime(Context context) {
        return getTime(context, LAST_VALIDATION_TIME);
    }

    public static void setLastValidationTime(Context context) {
        setTime(context, LAST_VALIDATION_TIME, System.currentTimeMillis());
    }

    public static long getLastPushReceivedTime(Context context) {
        return getTime(context, LAST_PUSH_RECEIVED_TIME);
    }

    public static void setLastPushReceivedTime(Context context, long time) {
        setTime(context, LAST_PUSH_RECEIVED_TIME, time);
    }

    public static long getLastGetAlertsTime(Context context) {
        return getTime(context, LAST_GET_ALERTS_TIME);
    }

    public static void setLastGetAlertsTime(Context context, long time) {
        setTime(context, LAST_GET_ALERTS_TIME, time);
    }

    public static long getLastCacheCleanupTime(Context context) {
        return getTime(context, LAST_CACHE_CLEANUP_TIME);
    }

    public static void setLastCacheCleanupTime(Context context) {
        setTime(context, LAST_CACHE_CLEANUP_TIME, System.currentTimeMillis());
    }

    /**
     * Due once a day.
     */
    public static boolean checkCacheCleanupRequired(Context context) {
        // With no cleanup ever recorded, -1 makes the gap now + 1 ms, so the first check returns
        // true.
        return System.currentTimeMillis() - getLastCacheCleanupTime(context) > CACHE_CLEANUP_INTERVAL;
    }

    public static Long getHomePageRefreshTimerStartTime(Context context) {
        // Boxed, but never null: -1 when unset.
        return getTime(context, HOME_PAGE_TIMER);
    }

    public static void setHomePageRefreshTimerStartTime(Context context, @Nullable Long time) {
        setTime(context, HOME_PAGE_TIMER, time);
    }

    public static Long getWebViewRefreshTimerStartTime(Context context) {
        return getTime(context, WEB_VIEW_TIMER);
    }

    public static void setWebViewRefreshTimerStartTime(Context context, @Nullable Long time) {
        setTime(context, WEB_VIEW_TIMER, time);
    }

    public static long getRecordOfCareTimerStartTime(Context context) {
        return getTime(context, RECORD_OF_CARE_TIMER);
    }

    public static void setRecordOfCareTimerStartTime(Context context, long time) {
        setTime(context, RECORD_OF_CARE_TIMER, time);
    }

    public static long getCareRecordTimerStartTime(Context context) {
        return getTime(context, CARE_RECORD_TIMER);
    }

    public static void setCareRecordTimerStartTime(Context context, long time) {
        setTime(context, CARE_RECORD_TIMER, time);
    }

    // Versions

    public static String getAppVersion(Context context) {
        // Taken from the build, not the preferences, so the context is not used.
        return BuildConfig.VERSION_NAME;
    }

    @Nullable
    public static String getPreviousVersionNumber(Context context) {
        return prefs(context).getString(PREVIOUS_VERSION, null);
    }

    public static void setPreviousVersionNumber(Context context, String version) {
        prefs(context).edit().putString(PREVIOUS_VERSION, version).apply();
    }

    /**
     * True when the disclaimers were last loaded by another version of the app.
     */
    public static boolean shouldVersionForceDisclaimersUpdate(Context context) {
        // No stored marker reads as null, so the first run forces an update.
        return !BuildConfig.VERSION_NAME.equals(prefs(context).getString(DISCLAIMERS_VERSION, null));
    }

    public static void updatePreviousVersionNumberForDisclaimers(Context context) {
        prefs(context).edit().putString(DISCLAIMERS_VERSION, BuildConfig.VERSION_NAME).apply();
    }

    // Device

    public static String getUUID(Context context) {
        String uuid = prefs(context).getString(DEVICE_UUID, null);
        // Created once and then reused; neither clear method removes it.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString(DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * A per-request nonce for the integrity check: Base64 of SHA-256 of the token and the time.
     */
    public static String getRequestNonce(String authToken) {
        try {
            // The time is in milliseconds, so two calls in the same millisecond with the same
            // token give the same nonce.
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((authToken + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
            // 32 hash bytes give 43 URL-safe characters without padding.
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Last location

    public static void setLastLocation(Context context, Location location) {
        // SharedPreferences has no double type; storing the raw long bits keeps each coordinate
        // exact.
        prefs(context).edit()
                .putLong(LATITUDE, Double.doubleToRawLongBits(location.getLatitude()))
                .putLong(LONGITUDE, Double.doubleToRawLongBits(location.getLongitude()))
                .apply();
    }

    public static double getLatitude(Context context) {
        // When no location has been saved, the 0L bits read as 0.0.
        return Double.longBitsToDouble(prefs(context).getLong(LATITUDE, 0L));
    }

    public static double getLongitude(Context context) {
        return Double.longBitsToDouble(prefs(context).getLong(LONGITUDE, 0L));
    }

    // Timesheet status

    public static String getTimesheetStatusForID(int statusId) {
        // IDs 1 to 5 have names; every other ID reads "Unknown".
        switch (statusId) {
            case 1:
                return "Open";
            case 2:
                return "Submitted";
            case 3:
                return "Approved";
            case 4:
                return "Paid";
            case 5:
                return "Cancelled";
            default:
                return "Unknown";
        }
    }

    /**
     * The status name in bold.
     */
    public static CharSequence getTimesheetStatusForIDWithFormatting(int statusId) {
        SpannableString status = new SpannableString(getTimesheetStatusForID(statusId));
        // The bold span covers the whole name, from index 0 to its length.
        status.setSpan(new StyleSpan(Typeface.BOLD), 0, status.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return status;
    }
}
