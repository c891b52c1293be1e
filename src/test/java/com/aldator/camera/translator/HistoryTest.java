/*
 * Robolectric tests of the history screen and its row actions. Each test resets the HistoryHelper
 * singleton, inserts one en-to-vi row and opens the history fragment from MainActivity. The tests
 * then act on row 0: deleting through a confirmation dialog, deleting a row already gone from the
 * database, speaking, copying and sharing the translation, and clearing all. assertRows checks
 * that the database, the adapter and the empty message agree.
 */
package com.aldator.camera.translator;

import static com.aldator.camera.translator.Ui.idle;
import static com.aldator.camera.translator.Ui.row;
import static com.aldator.camera.translator.Ui.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.aldator.camera.translator.controller.database.HistoryHelper;
import com.aldator.camera.translator.model.History;
import com.aldator.camera.translator.view.activity.MainActivity;
import com.aldator.camera.translator.view.fragment.main.HistoryFragment;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    public HistoryHelper helper;
    public MainActivity activity;
    public HistoryFragment fragment;

    @Before
    public void openHistory() {
        // The reset comes before getInstance so the helper belongs to this test's application.
        HistoryHelper.instance = null;
        helper = HistoryHelper.getInstance(RuntimeEnvironment.getApplication());
        // The row is inserted before the activity starts, so the first onResume already lists it.
        helper.insert(new History(0, "en", "Hello", "vi", "Xin chao"));
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnHistory).performClick();
        idle();
        fragment = (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void click(int id) {
        // Clicks a control in the first laid-out row, then runs the main looper so any posted work
        // finishes.
        row(fragment.rvHistory, 0).findViewById(id).performClick();
        idle();
    }

    public void answerDelete(int button) {
        click(R.id.ivDelete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that the dialog is the delete confirmation before pressing one of its buttons.
        assertEquals("Do you want to delete it?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(button).performClick();
        idle();
    }

    public void assertRows(int count) {
        assertEquals(count, helper.getAll().size());
        assertEquals(count, fragment.rvHistory.getAdapter().getItemCount());
        // The empty message must be visible exactly when there are no rows.
        assertEquals(count == 0, fragment.tvEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void listShowsRows() {
        View row = row(fragment.rvHistory, 0);
        // The codes en and vi are expected to show as English and Vietnamese.
        assertEquals("English Vietnamese Hello Xin chao", text(row, R.id.tvLang) + " " + text(row, R.id.tvLangR) + " "
                + text(row, R.id.tvSource) + " " + text(row, R.id.tvResult));
        assertNotNull(((ImageView) row.findViewById(R.id.ivFlagR)).getDrawable());
        assertRows(1);
    }

    @Test
    public void deleteAsksThenRemoves() {
        // The negative button keeps the row; the positive one removes it from both the database
        // and the list.
        answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertRows(1);
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertRows(0);
    }

    @Test
    public void rowMissingFromDatabaseCannotBeDeleted() {
        // The row is removed from the database while the list still shows it, so the delete should
        // fail with a toast and the list should keep its item.
        helper.deleteAll();
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cannot delete it", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fragment.rvHistory.getAdapter().getItemCount());
    }

    @Test
    public void speakCopyShare() {
        // AsyncTasks run on the calling thread, so SpeechAsync has created the engine by the time
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // Registers vi as an available language for the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("vi"));
        click(R.id.ivVolume);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calls the stored init listener with SUCCESS so SpeechAsync sets the language and speaks.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Xin chao", shadowOf(tts).getLastSpokenText());
        assertEquals("vi", shadowOf(tts).getCurrentLanguage().getLanguage());
        // After idling, the engine should be shut down, which SpeechAsync does from its done or
        // error callback.
        idle();
        assertTrue(shadowOf(tts).isShutdown());

        // Copy should put the translation on the clipboard and show a "Copied" toast.
        click(R.id.ivCopy);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Xin chao", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        click(R.id.ivShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND + " text/plain Xin chao", send.getAction() + " " + send.getType() + " "
                + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearAllEmptiesList() {
        // Clear deletes and reloads synchronously, with no dialog and no idle needed.
        activity.findViewById(R.id.btnClear).performClick();
        assertRows(0);
    }
}
