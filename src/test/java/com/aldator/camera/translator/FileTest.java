/*
 * Robolectric tests of the file screen. Three files of set sizes are created under external
 * storage, and FileActivity is opened through MainActivity's Files button. The list on the first
 * ViewPager page is then checked. Only the two PDF files are expected, whatever the case of their
 * extension, with sizes in KB. Tapping a row must start a view intent for a content URI with read
 * permission.
 */
package com.aldator.camera.translator;

import static com.aldator.camera.translator.Ui.idle;
import static com.aldator.camera.translator.Ui.row;
import static com.aldator.camera.translator.Ui.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldator.camera.translator.view.activity.FileActivity;
import com.aldator.camera.translator.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FileTest {
    public FileActivity activity;
    public RecyclerView list;

    public void file(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // The "rw" mode creates the file, and setLength gives it exactly that many bytes without
        // writing data.
        new RandomAccessFile(file, "rw").setLength(size);
    }

    @Before
    public void openFiles() throws Exception {
        // 2048 and 3072 bytes should show as 2 KB and 3 KB; the .txt file must be left out, and
        // b.PDF sits in a subfolder to test both recursion and case.
        file("a.pdf", 2048);
        file("docs/b.PDF", 3072);
        file("notes.txt", 1024);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnFiles).performClick();
        // FileActivity is built from the intent MainActivity actually started, so the real launch
        // path is exercised.
        activity = Robolectric.buildActivity(FileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The pager's first child is expected to be the page's RecyclerView.
        list = (RecyclerView) ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
    }

    @Test
    public void listsPdfFilesOnly() {
        // Row order is not asserted, so the rows go into a set.
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_size));
            // Every PDF row's thumbnail is expected to be a ColorDrawable of exactly this colour.
            assertEquals(0xFFD32F2F, ((ColorDrawable) ((ImageView) row.findViewById(R.id.iv_thumb)).getDrawable()).getColor());
        }
        assertEquals(new HashSet<>(Arrays.asList("a.pdf 2 KB", "b.PDF 3 KB")), rows);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void clickOpensPdfViewer() {
        View row = row(list, 0);
        row.findViewById(R.id.ll_click).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // application/pdf is expected from the content resolver's type for the provider URI.
        assertEquals(Intent.ACTION_VIEW + " application/pdf content", view.getAction() + " " + view.getType() + " " + view.getData().getScheme());
        // The URI's last path segment should equal the file name shown in the row.
        assertEquals(text(row, R.id.tv_name), view.getData().getLastPathSegment());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
