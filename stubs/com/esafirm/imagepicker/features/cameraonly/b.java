// Stand-in for the image picker library's start-up hook (not served): keeps the application context.
package com.esafirm.imagepicker.features.cameraonly;

import android.content.Context;

public class b {
    public static Context context;

    public static void a(Context c) {
        context = c.getApplicationContext();
    }
}
