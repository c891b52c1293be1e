/*
 * Hosts a ViewPager whose pages come from FilePagerAdapter over this activity's support fragment
 * manager. MainActivity opens it from its Files button.
 */
package com.aldator.camera.translator.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.aldator.camera.translator.R;
import com.aldator.camera.translator.controller.adapter.FilePagerAdapter;

public class FileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FilePagerAdapter(getSupportFragmentManager(), 1));
    }
}
