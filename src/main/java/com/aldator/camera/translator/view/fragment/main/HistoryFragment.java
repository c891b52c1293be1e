/*
 * Shows saved translations from HistoryHelper in a RecyclerView and lets the user clear them.
 * onResume reloads all rows from the database and builds a new RVHistoryAdapter each time, so the
 * list reflects current data whenever the screen returns. The empty message shows only when there
 * are no rows.
 */
package com.aldator.camera.translator.view.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldator.camera.translator.R;
import com.aldator.camera.translator.controller.adapter.RVHistoryAdapter;
import com.aldator.camera.translator.controller.database.HistoryHelper;
import com.aldator.camera.translator.model.History;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
    public RecyclerView rvHistory;
    public TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        rvHistory = view.findViewById(R.id.rvHistory);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.btnClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row in the database.
                HistoryHelper.getInstance(getContext()).deleteAll();
                // Called directly to reload the now-empty list and show the empty message.
                onResume();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<History> histories = HistoryHelper.getInstance(getContext()).getAll();
        // A new adapter replaces the old one rather than updating it in place.
        rvHistory.setAdapter(new RVHistoryAdapter(getContext(), this, histories));
        tvEmpty.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
