/*
 * Lists every file under external storage whose name ends with a pattern from the fragment
 * arguments, and opens a tapped one in another app. onCreateView walks the tree recursively into a
 * list of MyFile and hands it to RVFileAdapter together with this fragment. clickItem is the
 * callback that turns a file path into a content URI and a view intent.
 */
package com.aldator.camera.translator.view.fragment.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldator.camera.translator.controller.adapter.RVFileAdapter;
import com.aldator.camera.translator.model.MyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<MyFile> files = new ArrayList<>();
        // The pattern is lowercased here and each name in findFiles, so matching ignores case:
        // ".pdf" matches "b.PDF". The arguments must hold a "pattern" string.
        findFiles(Environment.getExternalStorageDirectory(), getArguments().getString("pattern").toLowerCase(), files);
        RecyclerView rvFile = new RecyclerView(getContext());
        rvFile.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFile.setAdapter(new RVFileAdapter(this, files));
        return rvFile;
    }

    public void findFiles(File dir, String pattern, List<MyFile> files) {
        File[] children = dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable one, so that branch is skipped
        // instead of failing the whole walk.
        if (children == null)
            return;
        for (File file : children) {
            String name = file.getName();
            if (file.isDirectory()) {
                findFiles(file, pattern, files);
            } else if (name.toLowerCase().endsWith(pattern)) {
                // The type is the name from its last dot on, so "a.pdf" gives ".pdf"; the size is
                // file.length() in bytes.
                files.add(new MyFile(name, file.getPath(), file.length(), name.substring(name.lastIndexOf('.'))));
            }
        }
    }

    public void clickItem(MyFile myFile) {
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for this app that covers the file's location, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(myFile.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getContext().getContentResolver().getType(uri));
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
