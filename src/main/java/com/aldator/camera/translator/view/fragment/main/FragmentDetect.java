/*
 * Detection screen: shows the captured image, hands the recognized words to CustomCanvas for
 * drawing, and translates the text the user selects. The image path, word JSON and language codes
 * arrive as arguments. Two static callbacks let other code push text in: onGetText shows the
 * current selection, and onGetTran sends it to an ACTION_PROCESS_TEXT activity. That activity's
 * reply arrives in onActivityResult, which displays it and saves a History row.
 */
package com.aldator.camera.translator.view.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aldator.camera.translator.LoginConst;
import com.aldator.camera.translator.R;
import com.aldator.camera.translator.controller.canvas.CustomCanvas;
import com.aldator.camera.translator.controller.database.HistoryHelper;
import com.aldator.camera.translator.controller.listener.OnGetText;
import com.aldator.camera.translator.controller.listener.OnGetTran;
import com.aldator.camera.translator.model.History;
import com.aldator.camera.translator.model.Point;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class FragmentDetect extends Fragment {
    /**
     * These fields are static, so each new view overwrites them and callers reach only the latest
     * fragment; they stay null until onCreateView first runs.
     */
    public static OnGetText onGetText;
    public static OnGetTran onGetTran;

    public TextView tvText, tvTran;
    public String selection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detect, container, false);
        tvText = view.findViewById(R.id.tvText);
        tvTran = view.findViewById(R.id.tvTran);
        final ImageView ivImage = view.findViewById(R.id.ivImage);
        final View canvas = view.findViewById(R.id.canvas);
        Bundle args = getArguments();
        // With no arguments the image, words and canvas stay empty, but the callbacks are still
        // set.
        if (args != null) {
            ivImage.setImageBitmap(BitmapFactory.decodeFile(args.getString("image")));
            // Gson reads the JSON array into Point objects, each holding a description and a
            // boundingPoly of vertices.
            final List<Point> points = Arrays.asList(new Gson().fromJson(args.getString(LoginConst.TAG_TEXT), Point[].class));
            // Posted so it runs after layout, when both views' getTop() values are known; the
            // image top minus the canvas top is passed to CustomCanvas with the points.
            view.post(new Runnable() {
                @Override
                public void run() {
                    CustomCanvas.onReDraw.reDraw(points, ivImage.getTop() - canvas.getTop());
                }
            });
        }
        onGetText = new OnGetText() {
            @Override
            public void getText(String s) {
                tvText.setText(s);
            }
        };
        onGetTran = new OnGetTran() {
            @Override
            public void getTrans(String trans) {
                // The trimmed text is kept in a field because onActivityResult needs it as the
                // source text to save; a blank selection starts nothing.
                selection = trans.trim();
                if (!selection.isEmpty()) {
                    // With READONLY false the handling activity may return replaced text, which
                    // comes back under EXTRA_PROCESS_TEXT.
                    Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                            .putExtra(Intent.EXTRA_PROCESS_TEXT, selection)
                            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false);
                    startActivityForResult(intent, 1);
                }
            }
        };
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, neither shows nor saves anything.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String translation = data.getStringExtra(Intent.EXTRA_PROCESS_TEXT);
            tvTran.setText(translation);
            // Id 0 is passed in; the source and target codes come from the "in" and "out"
            // arguments.
            HistoryHelper.getInstance(getContext()).insert(new History(0, getArguments().getString("in"), selection,
                    getArguments().getString("out"), translation));
        }
    }
}
