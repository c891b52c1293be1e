/*
 * Robolectric tests of the detection screen. MainActivity is launched with a temporary PNG, en and
 * vi codes, and JSON for two words. Strokes are then sent to the canvas, and the tests check the
 * selected text and the translation request. The HistoryHelper singleton is reset first so each
 * test gets a fresh helper.
 */
package com.aldator.camera.translator;

import static com.aldator.camera.translator.Ui.idle;
import static com.aldator.camera.translator.Ui.row;
import static com.aldator.camera.translator.Ui.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldator.camera.translator.controller.canvas.CustomCanvas;
import com.aldator.camera.translator.controller.database.HistoryHelper;
import com.aldator.camera.translator.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetectTest {
    public MainActivity activity;

    @Before
    public void openDetect() throws Exception {
        // Drops the cached helper so it is rebuilt for this test's application instead of reused
        // from an earlier test.
        HistoryHelper.instance = null;
        File photo = File.createTempFile("photo", ".png");
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // The two boxes are 50 wide and run from y 20 to 40: Hello spans x 10 to 60 and World
        // spans x 80 to 130.
        Intent intent = new Intent().putExtra("image", photo.getPath()).putExtra("in", "en").putExtra("out", "vi")
                .putExtra(LoginConst.TAG_TEXT, "[" + word("Hello", 10) + "," + word("World", 80) + "]");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    public String word(String description, int x) {
        // Gson accepts the single quotes; the vertices go (x,20), (x+50,20), (x+50,40), (x,40).
        return "{'description':'" + description + "','boundingPoly':{'vertices':[{'x':" + x + ",'y':20},{'x':" + (x + 50)
                + ",'y':20},{'x':" + (x + 50) + ",'y':40},{'x':" + x + ",'y':40}]}}";
    }

    public String stroke(float y, float... xs) {
        for (int i = 0; i < xs.length; i++) {
            // The first point is DOWN, the last UP and the rest MOVE; a single x gives only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event has the same y, so a stroke is a horizontal line; the return value is
            // what tvText shows afterwards.
            activity.findViewById(R.id.canvas).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs[i], y, 0));
        }
        return text(activity.getWindow().getDecorView(), R.id.tvText).trim();
    }

    @Test
    public void strokeSelectsWordsItCrosses() {
        // At y 30, a drag to x 70 crosses only Hello (10 to 60), and a drag to 150 crosses both
        // boxes.
        assertEquals("Hello", stroke(30, 0, 30, 40, 70));
        assertEquals("Hello World", stroke(30, 0, 30, 100, 150));
        shadowOf(activity).clearNextStartedActivities();
        // y 80 is below both boxes, so nothing is selected and no translation activity should
        // start.
        assertEquals("", stroke(80, 0, 50, 100));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        CustomCanvas canvas = activity.findViewById(R.id.canvas);
        stroke(30, 0, 30, 100, 150);
        // Redraws with only the first point, reusing the canvas's current addH offset, so a later
        // stroke over both boxes finds just Hello.
        CustomCanvas.onReDraw.reDraw(new ArrayList<>(canvas.points.subList(0, 1)), canvas.addH);
        assertEquals("Hello", stroke(30, 0, 30, 100, 150));
    }

    @Test
    public void liftTranslatesAndSavesToHistory() {
        // Lifting the finger is expected to start ACTION_PROCESS_TEXT with the selected words.
        stroke(30, 0, 30, 100, 150);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PROCESS_TEXT + " text/plain Hello World", started.intent.getAction() + " "
                + started.intent.getType() + " " + started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        // Fakes the translator's reply, which FragmentDetect should show and save as a History
        // row.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "Xin chao"));
        assertEquals("Xin chao", text(activity.getWindow().getDecorView(), R.id.tvTran));
        activity.findViewById(R.id.btnHistory).performClick();
        // Runs the fragment replace so the history list is present.
        idle();
        View row = row((RecyclerView) activity.findViewById(R.id.rvHistory), 0);
        assertEquals("Hello World Xin chao", text(row, R.id.tvSource) + " " + text(row, R.id.tvResult));
    }
}
