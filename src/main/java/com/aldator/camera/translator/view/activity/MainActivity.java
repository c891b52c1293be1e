/*
 * Main screen with three buttons: two switch R.id.container between the detection view and the
 * saved-history view, and the third opens FileActivity. getFragment does the swap by replacing the
 * container's content. It is also this activity's OnFragment callback, so other code can switch
 * screens by name. The detection view is shown first.
 */
package com.aldator.camera.translator.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.aldator.camera.translator.R;
import com.aldator.camera.translator.controller.listener.OnFragment;
import com.aldator.camera.translator.view.fragment.main.FragmentDetect;
import com.aldator.camera.translator.view.fragment.main.HistoryFragment;

public class MainActivity extends AppCompatActivity implements OnFragment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnDetect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragment("detect");
            }
        });
        findViewById(R.id.btnHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragment("history");
            }
        });
        findViewById(R.id.btnFiles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FileActivity.class));
            }
        });
        // Runs on every onCreate, so a fresh FragmentDetect replaces whatever the fragment manager
        // restored.
        getFragment("detect");
    }

    @Override
    public void getFragment(String frag) {
        Fragment fragment;
        // Any name other than "history" falls back to the detection view; a null name makes equals
        // throw.
        if (frag.equals("history")) {
            fragment = new HistoryFragment();
        } else {
            fragment = new FragmentDetect();
            // The launch extras (image path, word JSON, language codes) become FragmentDetect's
            // arguments; without extras getExtras gives null and the fragment draws and records
            // nothing.
            fragment.setArguments(getIntent().getExtras());
        }
        // commit() is asynchronous, so the new fragment is in the container only after the main
        // looper runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
