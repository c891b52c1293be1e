/*
 * Supplies fragments to the file-browser pager. pageCount, set by the caller, fixes how many pages
 * getCount reports. Each page is a new FileFragment that receives a file-extension pattern in its
 * arguments bundle.
 */
package com.aldator.camera.translator.controller.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.aldator.camera.translator.view.fragment.file.FileFragment;

public class FilePagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;

    public FilePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on every call, and FragmentStatePagerAdapter saves and
        // restores page state itself.
        Fragment fragment = new FileFragment();
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                // The "pattern" key is what the fragment reads to choose which files to list.
                bundle.putString("pattern", ".pdf");
                fragment.setArguments(bundle);
                return fragment;
        }

        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
