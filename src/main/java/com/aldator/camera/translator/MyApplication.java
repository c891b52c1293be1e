/*
 * Runs once when the process starts, before any activity is created. It passes the application to
 * b.a, initializes the login preferences store, and configures the static remote-config instance
 * with developer mode off. fireBaseComplete starts out false.
 */
package com.aldator.camera.translator;

import android.app.Application;

import com.esafirm.imagepicker.features.cameraonly.b;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class MyApplication extends Application {


    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static boolean fireBaseComplete = false;


    @Override
    public void onCreate() {
        super.onCreate();
        b.a(this);
        // This must run here so that later Login_Prefrences.read and write calls find a non-null
        // preferences field.
        Login_Prefrences.init(this);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        mFirebaseRemoteConfig.setConfigSettings(configSettings);

    }

}
