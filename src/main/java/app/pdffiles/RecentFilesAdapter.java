/*
 * Binds a RecyclerView of recently opened PDFs. Each row shows the file name, its containing
 * folder, a date and time from the file's timestamp, a pin icon when the path is bookmarked, and a
 * progress bar with the stored read percent when it is not zero. Bookmark and progress are looked
 * up in a PdfDatabaseHelper on every bind. Row and menu clicks go to FileActionClickListener and
 * FileMenuClickListener, which read the static files list by the bound position and reach the
 * fragment through the callback.
 */
package app.pdffiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.file.PdfFile;
import app.pdf.cache.PdfDatabaseHelper;

import com.jalvomex.pdfreader.pdfviewer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecentFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FileItemCallback {
    }

    /**
     * Static, so all adapter instances share it and each constructor call replaces it. The click
     * listeners read it directly by position.
     */
    public static ArrayList<PdfFile> files;
    public LayoutInflater inflater;
    public FileItemCallback callback;
    public PdfDatabaseHelper fileStore;

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they name slots rather than files; RecyclerView uses them only
        // when stable ids are enabled.
        return position;
    }

    /**
     * Looks up each row view once at creation, so binding only sets values.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView sizeView;
        public TextView nameView;
        public ImageView moreButton;
        public ProgressBar progressBar;
        public ImageView pinIcon;
        public TextView timeView;

        public FileViewHolder(View view) {
            super(view);

            this.nameView = view.findViewById(R.id.row_pdf_name);
            this.dateView = view.findViewById(R.id.row_pdf_date);
            this.timeView = view.findViewById(R.id.row_pdf_time);
            this.sizeView = view.findViewById(R.id.row_pdf_size);
            this.pinIcon = view.findViewById(R.id.row_pdf_pin);
            this.moreButton = view.findViewById(R.id.row_pdf_more);

            this.progressBar = view.findViewById(R.id.row_pdf_progress);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        holder.nameView.setText(files.get(position).name);
        File file = new File(files.get(position).path);
        // timestamp is taken as milliseconds since the epoch, as Date(long) expects.
        Date stamp = new Date(files.get(position).timestamp);
        // the size view shows the containing folder
        holder.sizeView.setText(file.getParent());

        // Day/month/two-digit year, then a 12-hour time with its AM/PM marker, both in the default
        // locale and time zone.
        String date = new SimpleDateFormat("dd/MM/yy").format(stamp);
        // For example, a stamp at 14:05 local time shows as 02:05 PM in an English locale.
        String time = new SimpleDateFormat("hh:mm aa").format(stamp);
        holder.dateView.setText(date);
        holder.timeView.setText(time);

        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state.
        if (fileStore.isBookmarked(files.get(position).path)) {
            holder.pinIcon.setVisibility(View.VISIBLE);
        } else {
            holder.pinIcon.setVisibility(View.GONE);
        }

        int readPercent = fileStore.getReadPercent(files.get(position).path);
        // 0 hides the bar. Any other value goes to setProgress, which clamps it to the bar's range
        // (0 to max, 100 by default).
        if (readPercent == 0) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(readPercent);
        }
        // New listeners are made on each bind and capture this position, so they index files as it
        // stood when the row was last bound.
        holder.moreButton.setOnClickListener(new FileMenuClickListener(this, position));
        holder.itemView.setOnClickListener(new FileActionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        return new FileViewHolder(inflater.inflate(R.layout.row_pdf, null));
    }

    public RecentFilesAdapter(Context context, ArrayList<PdfFile> arrayList, FileItemCallback fileItemCallback) {
        // Stores the caller's list itself, not a copy, so later changes to arrayList show up after
        // a notify call.
        files = arrayList;
        callback = fileItemCallback;
        inflater = LayoutInflater.from(context);
        fileStore = new PdfDatabaseHelper(context);
    }
}
