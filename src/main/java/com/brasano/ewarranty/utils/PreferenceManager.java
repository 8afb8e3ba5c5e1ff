/*
 * Keeps the app's settings in one private SharedPreferences file, behind a single shared instance
 * with typed get and set calls keyed by the string constants below. The instance is created by
 * initializeInstance or getInstanceWithInitialization, both under the class lock, and only the
 * first call builds it; later calls reuse it whatever Context they pass. getInstance throws until
 * one of those has run. Every setter writes through apply(), so later reads from this object see
 * the change at once while the disk write happens in the background.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    /**
     * File name given to getSharedPreferences; changing it points every read at a new, empty
     * store.
     */
    private static final String PREF_NAME = "EWARRANTY_PREFERENCES";
    public static final String PREF_IS_USER_LOGGED = "is_user_logged_in";
    public static final String PREF_SYNCHRONIZED = "synchronization_flag";
    public static final String PREF_USER_ID = "user_id";
    public static final String PREF_USERNAME = "username";
    public static final String PREF_USER_ST = "user_st";
    public static final String PREF_USER_IS_OMD = "user_is_omd";
    public static final String PREF_USER_IS_ASSOCIATE = "user_is_an_associate";
    public static final String PREF_USER_DATA = "user_data";
    public static final String PREF_DEALER_ST = "dealer_st";
    public static final String PREF_DEALER_FIRST_NAME = "dealer_first_name";
    public static final String PREF_DEALER_LAST_NAME = "dealer_last_name";
    public static final String PREF_DEALER_ADDRESS = "dealer_address";
    public static final String PREF_DEALER_CITY = "dealer_city";
    public static final String PREF_DEALER_ZIP = "dealer_zip";
    public static final String PREF_DEALER_STATE = "dealer_state";
    public static final String PREF_DEALER_PHONE = "dealer_phone";
    public static final String PREF_USER_TYPE = "user_type";
    public static final String PREF_LASTSYNCHRONISEDDATE = "last_synchronised_date";
    public static final String PREF_LOCATION = "location_name";
    public static final String PREF_LOCATION_CONTACT = "location_contact";
    public static final String PREF_OMD_SHIP_TO = "omd_ship_to";
    public static final String PREF_SHIP_LIST = "ship_list";
    public static final String PREF_AUTHORIZATION_HEADER = "authorization_header";
    public static final String PREF_AUTH_TOKEN = "auth_token";
    public static final String PREF_RECIEVE_LOCATION = "recieve_location";
    public static final String PREF_RECIEVE_LIST = "recieve_list";
    public static final String PREF_FULL_NAME = "full_name";
    public static final String PREF_NOTIFY_SOUND = "sound_alert";
    public static final String PREF_PAUSE_SCANNER = "pause_scanner";
    public static final String PREF_WIFI_ENABLED = "wifi_enabled";
    public static final String PREF_LAST_SYNCHRONIZATION_TIME = "last_synchronization_time";
    public static final String PREF_HOST = "sub_domain";
    public static final String PREF_PREV_DOMAIN = "prev_domain";
    public static final String PREF_ACESS_LEVEL = "access_level";
    public static final String PREF_HEAD_VAL = "headVal";
    public static final String PREF_ASSOCIATE_ST = "associate_st";
    public static final String PREF_OMD_ZIP = "omd_zip";

    /**
     * Null until first initialization; only the synchronized static methods below read or assign
     * it, so two threads can't both create an instance.
     */
    private static PreferenceManager sInstance;
    private final SharedPreferences mPref;

    private PreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app; the object keeps the preferences handle, not
        // the Context.
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Does nothing when an instance already exists, so a second call with another Context has no
     * effect.
     */
    public static synchronized void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceManager(context);
        }
    }

    /**
     * Fails with IllegalStateException before initialization, so a caller never gets null.
     */
    public static synchronized PreferenceManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferenceManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    /**
     * Acts like initializeInstance followed by getInstance in one locked step, and never throws
     * for a missing instance.
     */
    public static synchronized PreferenceManager getInstanceWithInitialization(Context context) {
        if (sInstance == null)
            sInstance = new PreferenceManager(context);
        return sInstance;
    }

    public void setValue(String key, String value) {
        // apply() returns nothing, so a failed disk write is not reported to the caller.
        mPref.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    /**
     * Same storage as setValue(String, String); only the key decides where the string lands.
     */
    public void setHeadVal(String key, String headerAuthString) {
        mPref.edit().putString(key, headerAuthString).apply();
    }

    /**
     * Returns val when nothing is stored under key.
     */
    public String getPrefHeadVal(String key, String val) {

        return mPref.getString(key,val);

    }

    /**
     * Stored as a long so millisecond times fit; read it back with getSynchronizationTimeValue,
     * because getInt on a long entry throws ClassCastException.
     */
    public void setSynchronizationTimeValue(String key, long value) {
        mPref.edit().putLong(key, value).apply();

    }

    /**
     * Never null: the stored long or dValue is boxed into the Long.
     */
    public Long getSynchronizationTimeValue(String key, long dValue) {

        return mPref.getLong(key, dValue);
    }

    /**
     * putBoolean takes a primitive, so a null dValue throws NullPointerException when unboxed.
     */
    public void setSynchronizedValue(String key, Boolean dValue) {
        mPref.edit().putBoolean(key, dValue).apply();
    }

    public boolean getSynchronizedValue(String key, Boolean dValue) {

        return mPref.getBoolean(key, false);
    }

    public int getValue(String key, int defaultValue) {

        // Returns defaultValue when key is absent; throws ClassCastException if the key holds a
        // non-int.
        return mPref.getInt(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {

        return mPref.getString(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {

        return mPref.getBoolean(key, defaultValue);
    }

    public boolean checkValue(String key) {
        // Checks presence only, whatever type the stored value has.
        return mPref.contains(key);
    }

    /**
     * Removing an absent key changes nothing.
     */
    public void remove(String key) { mPref.edit().remove(key).apply(); }

    public boolean clear(Context context) {

        return true;
    }
}
