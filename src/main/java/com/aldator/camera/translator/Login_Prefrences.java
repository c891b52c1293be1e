/*
 * Wraps one private SharedPreferences file in static string read, write and clear methods. init
 * must run before any of the others, because they all use the shared static field directly.
 */
package com.aldator.camera.translator;

import android.content.Context;
import android.content.SharedPreferences;

public class Login_Prefrences {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        // The null check keeps the first instance when init is called more than once.
        if (preferences == null)
            preferences = context.getSharedPreferences("login_perefrences", Context.MODE_PRIVATE);
    }

    public static String read(String key, String value) {
        return preferences.getString(key, value);
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        prefsEditor.commit();
    }

    public static void Clear_Pref(){

        preferences.edit().clear().commit();
    }
}
