/*
 * Shows a list of MyFile entries in a RecyclerView, with one row per list element, and forwards a
 * row tap to the owning FileFragment's clickItem. The list is held by reference, so whoever
 * changes it must also call a notify method. Each bind sets an icon chosen by extension, the file
 * name, and the size in kilobytes.
 */
package com.aldator.camera.translator.controller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldator.camera.translator.R;
import com.aldator.camera.translator.model.MyFile;
import com.aldator.camera.translator.view.fragment.file.FileFragment;

import java.util.List;

public class RVFileAdapter extends RecyclerView.Adapter<RVFileAdapter.ViewHolder> {
    public FileFragment fragment;
    public List<MyFile> files;
    public RVFileAdapter(FileFragment fragment, List<MyFile> files) {
        this.fragment = fragment;
        this.files = files;
    }
    @Override
    public RVFileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_recycler_file, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVFileAdapter.ViewHolder holder, int position) {
        // myFile is final so the anonymous listener can capture it, and each bind replaces the
        // listener left on a recycled row.
        final MyFile myFile = files.get(position);
        holder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment.clickItem(myFile);
            }
        });
        // Extension matching ignores case, so ".PDF" and ".pdf" both get the PDF icon. Any other
        // extension sets no icon, which leaves whatever image the layout or a recycled row already
        // had.
        if (myFile.getFileType().toLowerCase().equals(".pdf")) {
            holder.ivThumb.setImageResource(R.drawable.ic_file_pdf);
        } else if (myFile.getFileType().toLowerCase().equals(".doc")
                || myFile.getFileType().toLowerCase().equals(".docx")) {
            holder.ivThumb.setImageResource(R.drawable.ic_file_doc);
        }

        holder.tvName.setText(myFile.getName());
        // The byte size is divided by 1024 to get kilobytes. With an integer size the fraction is
        // dropped, so 1500 bytes shows "1 KB" and 900 bytes shows "0 KB".
        holder.tvSize.setText(myFile.getSize() / 1024 + " KB");
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Looks up the row views once per holder, so that binding a recycled row needs no further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llClick;
        public ImageView ivThumb;
        public TextView tvName, tvSize;

        public ViewHolder(View itemView) {
            super(itemView);
            llClick = itemView.findViewById(R.id.ll_click);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }
}
