/*
 * Wraps one private SharedPreferences file, named by SHARED_PREF_NAME, with typed save and fetch
 * helpers and a reset. Each call looks the file up again from the stored context instead of
 * keeping a handle, so every instance in the app reads and writes the same entries. Saves use
 * apply, which updates memory at once and writes to disk in the background, so a fetch made right
 * after a save sees the new value. The KEY_ constants are the key names callers pass in. Nothing
 * ties a key to a type, so a key must be fetched with the same type it was saved with.
 */
package com.talnono.consumer.utils

import android.content.Context

class SharedPreferencesUtil(private val context: Context) {

    companion object {
        /**
         * The file name given to getSharedPreferences; changing it points every helper at a
         * different, empty file.
         */
        private const val SHARED_PREF_NAME: String = "TEMPA"
        const val KEY_NAME: String = "KEY_NAME"
        const val KEY_USER_ID: String = "KEY_USER_ID"
        const val KEY_ACCESS_TOKEN: String = "KEY_ACCESS_TOKEN"
        const val KEY_REFRESH_TOKEN: String = "KEY_REFRESH_TOKEN"
        const val KEY_CONSUMER_ID: String = "KEY_CONSUMER_ID"
        const val KEY_MOBILE: String = "KEY_MOBILE"
        const val KEY_EMAIL: String = "KEY_EMAIL"
        const val KEY_USER_TYPE: String = "KEY_USER_TYPE"
        const val KEY_ADDRESS: String = "KEY_ADDRESS"
        const val KEY_DIVISION_ID: String = "KEY_DIVISION_ID"
        const val KEY_STATE_ID: String = "KEY_STATE_ID"
        const val KEY_DISTRICT_ID: String = "KEY_DISTRICT_ID"
        const val KEY_DISTRICT_NAME: String = "KEY_DISTRICT_NAME"
        const val KEY_TALUKA_ID: String = "KEY_TALUKA_ID"
        const val KEY_VILLAGE_ID: String = "KEY_VILLAGE_ID"
        const val KEY_PINCODE: String = "KEY_PINCODE"
        const val KEY_APP_ID: String = "KEY_APP_ID"
        const val KEY_APP_TOKEN: String = "KEY_APP_TOKEN"
        const val KEY_IS_NEW: String = "KEY_IS_NEW"
        const val KEY_INFORMATION: String = "KEY_INFORMATION"
        const val KEY_PROJECT_ID: String = "KEY_PROJECT_ID"
        const val KEY_IS_BLOCK: String = "KEY_IS_BLOCK"
        const val KEY_LOGIN_STATUS: String = "KEY_LOGIN_STATUS"
        const val KEY_PROFILE_PIC: String = "KEY_PROFILE_PIC"
        const val KEY_LOGIN_STATUS_STATE: String = "KEY_LOGIN_STATUS_STATE"
        const val KEY_FCM_KEY: String = "KEY_FCM_KEY"
        const val KEY_LANGUAGE: String = "KEY_LANGUAGE"
        const val KEY_IS_COMPLETE: String = "KEY_IS_COMPLETE"
    }


    fun saveSharedPreferencesInteger(key: String, value: Int) {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val edit = sharedPrefUtil.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    fun saveSharedPreferencesLong(key: String, value: Long) {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val edit = sharedPrefUtil.edit()
        edit.putLong(key, value)
        edit.apply()
    }

    fun saveSharedPreferencesBoolean(key: String, value: Boolean) {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val edit = sharedPrefUtil.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    fun saveSharedPreferencesString(key: String, value: String) {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val edit = sharedPrefUtil.edit()
        edit.putString(key, value)
        edit.apply()
    }

    /**
     * defaultValue is returned only when the key is absent; a key stored under another type makes
     * getInt throw ClassCastException instead of falling back.
     */
    fun fetchSharedPreferenesInteger(key: String, defaultValue: Int): Int {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefUtil.getInt(key, defaultValue)
    }

    fun fetchSharedPreferenesLong(key: String, defaultValue: Long): Long {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefUtil.getLong(key, defaultValue)
    }

    fun fetchSharedPreferenesBoolean(key: String, defaultValue: Boolean): Boolean {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefUtil.getBoolean(key, defaultValue)
    }

    /**
     * The nullable default lets a caller pass null and tell an absent key apart from a stored
     * empty string.
     */
    fun fetchSharedPreferenesString(key: String, defaultValue: String?): String? {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefUtil.getString(key, defaultValue)
    }

    /**
     * Wipes every key, then writes three back, so the file is not empty afterwards:
     * KEY_LOGIN_STATUS is false, and KEY_IS_NEW and KEY_LOGIN_STATUS_STATE are empty strings.
     */
    fun clearPreferences() {
        val sharedPrefUtil =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val edit = sharedPrefUtil.edit()
        edit.clear()
        edit.apply()
        // These writes use separate editors after the clear is applied; apply updates memory in
        // call order, so the re-added values survive the clear.
        saveSharedPreferencesBoolean(KEY_LOGIN_STATUS, false)
        saveSharedPreferencesString(KEY_IS_NEW, "")
        saveSharedPreferencesString(KEY_LOGIN_STATUS_STATE, "")
    }
}
