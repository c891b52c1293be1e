/*
 * Lists saved translations in a RecyclerView and gives each row four actions on the translated
 * text: delete with confirmation, speak, copy and share. Binding finds each entry's source and
 * target language codes in LangConstants.arrCode and uses those positions to pick the flag and the
 * name from arrFlag and arrLang. A delete flows from the row's DeleteClickListener through
 * ConfirmDialogListener back to removeHistory. removeHistory deletes the entry in the database
 * first and drops it from the in-memory list only after that succeeds.
 */
package com.aldator.camera.translator.controller.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aldator.camera.translator.R;
import com.aldator.camera.translator.controller.async.SpeechAsync;
import com.aldator.camera.translator.controller.database.HistoryHelper;
import com.aldator.camera.translator.model.History;
import com.aldator.camera.translator.model.LangConstants;
import com.aldator.camera.translator.view.fragment.main.HistoryFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class RVHistoryAdapter extends RecyclerView.Adapter<RVHistoryAdapter.ViewHolder> {
    /**
     * Held by reference, so removeHistory's removal also changes the list object the caller passed
     * in.
     */
    public ArrayList<History> histories;
    public HistoryFragment historyFragment;
    /**
     * Used for the dialog, the toasts, the clipboard, the speech task and the share chooser, and
     * DeleteClickListener also reads it.
     */
    public Context context;

    public RVHistoryAdapter(Context context, HistoryFragment historyFragment, ArrayList<History> histories) {
        this.context = context;
        this.historyFragment = historyFragment;
        this.histories = histories;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLang, tvLangR, tvSource, tvResult;
        public ImageView ivFlag, ivFlagR, ivDelete, ivVolume, ivCopy, ivShare;

        public ViewHolder(View view) {
            super(view);
            tvLang = view.findViewById(R.id.tvLang);
            tvLangR = view.findViewById(R.id.tvLangR);
            ivFlag = view.findViewById(R.id.ivFlag);
            ivFlagR = view.findViewById(R.id.ivFlagR);
            ivDelete = view.findViewById(R.id.ivDelete);
            ivVolume = view.findViewById(R.id.ivVolume);
            ivCopy = view.findViewById(R.id.ivCopy);
            ivShare = view.findViewById(R.id.ivShare);
            tvSource = view.findViewById(R.id.tvSource);
            tvResult = view.findViewById(R.id.tvResult);
        }
    }

    @Override
    public RVHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_history, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        final History history = histories.get(position);

        // arrCode, arrFlag and arrLang must be parallel: the index of a code in arrCode has to
        // point at its own flag and name in the other two arrays.
        int indexSource = Arrays.asList(LangConstants.arrCode).indexOf(history.getInCode());
        int indexOutput = Arrays.asList(LangConstants.arrCode).indexOf(history.getOutCode());

        holder.ivFlag.setImageResource(LangConstants.arrFlag[indexSource]);
        holder.ivFlagR.setImageResource(LangConstants.arrFlag[indexOutput]);
        holder.tvLang.setText(LangConstants.arrLang[indexSource]);
        holder.tvLangR.setText(LangConstants.arrLang[indexOutput]);
        holder.tvSource.setText(history.getInText());
        holder.tvResult.setText(history.getOutText());

        // A new listener on each bind ties the icon to this row's entry and replaces the one a
        // recycled holder still carried.
        holder.ivDelete.setOnClickListener(new DeleteClickListener(this, history));

        holder.ivVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task runs on the shared thread pool rather than AsyncTask's serial executor,
                // so repeated taps do not queue behind one another. It speaks the output text in
                // the output language code.
                new SpeechAsync(context, history.getOutText(), history.getOutCode())
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
            }
        });
        holder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied string resource serves both as the clip label and as the toast text.
                ClipData clip = ClipData.newPlainText(context.getString(R.string.copied), history.getOutText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = history.getOutText();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                // createChooser shows the app picker every time, titled with the share string
                // followed by "...".
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_app) + "..."));
            }
        });

    }

    /**
     * Called from ConfirmDialogListener after the user taps Yes. If the database delete fails, the
     * list stays untouched, the row remains visible, and a toast reports it.
     */
    public final void removeHistory(History history) {
        boolean isDeleted = HistoryHelper.getInstance(context).delete(history);
        if (isDeleted) {
            // ArrayList.remove(Object) matches by equals and removes only the first matching
            // entry.
            histories.remove(history);
            // The whole list is redrawn rather than a single position, because the removed index
            // is not tracked.
            notifyDataSetChanged();
            // When the last entry is gone, the fragment's onResume is called directly so that its
            // resume logic runs again for the now-empty list.
            if (histories.size() <= 0)
                historyFragment.onResume();
        } else {
            Toast.makeText(context, context.getString(R.string.cannot_delete), Toast.LENGTH_SHORT).show();
        }
    }

}
