/*
 * Shared Robolectric helpers: run pending main-looper work, lay out a list to reach a row, and
 * read a TextView's text.
 */
package com.aldator.camera.translator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class Ui {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, int position) {
        // A RecyclerView makes children only during layout, so it is laid out at 320 by 480 first;
        // a row that doesn't fit gives null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        return list.getChildAt(position);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
