/*
 * Shows bookmarked PDFs as rows with name, parent folder, last-modified date and time, and a
 * reading-progress bar. Each bind reads the file on disk for its name and timestamp and asks
 * PdfDatabaseHelper for the read percent. It then attaches PdfOpenClickListener to the row and
 * PdfFavoriteMenuListener to the more button. Those listeners read the static items list, so every
 * click resolves against the list passed to the most recently built adapter.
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

import app.file.Bookmark;
import app.pdf.cache.PdfDatabaseHelper;

import com.jalvomex.pdfreader.pdfviewer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> {
 
  	/**
  	 * Static, so every instance shares one list; each constructor call replaces it, and the click
  	 * listeners read it through the class.
  	 */
  	public static ArrayList<Bookmark> items;
  	public FavoriteItemListener listener;
  	public LayoutInflater inflater = null;
  	public PdfDatabaseHelper statusHelper = null;
  	/**
  	 * Ids equal positions, so an item's id changes when rows before it are inserted or removed.
  	 */
  	@Override
  	public long getItemId(int position) {
    	return position;
  	}
  
  	public FavoriteListAdapter(Context context, ArrayList<Bookmark> items, FavoriteItemListener listener ) {
    	this.items = items;
    	this.listener = listener;
    	inflater = LayoutInflater.from(context);
    	// Created once per adapter and queried on every bind for the row's read percent.
    	statusHelper = new PdfDatabaseHelper(context);
  	}
  
  	@Override
  	public int getItemCount() {
    	return items.size();
  	}
  
  	@Override
  	public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	View view = inflater.inflate(R.layout.row_pdf, null);
    	return new FavoriteViewHolder(view);
	}
  
  	@Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
    	File file = new File(items.get(position).path);
    	// File.lastModified returns 0 for a missing file, so such a row shows the epoch in local
    	// time instead of failing.
    	Date lastModified = new Date(file.lastModified());
    	holder.name.setText(file.getName());
    	// The size view shows the parent directory path, not a byte count.
    	holder.size.setText(file.getParent());
    	SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yy");
    	// hh is the 12-hour field shown with its marker, e.g. "02:05 PM".
    	SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");
    	String modifiedDate = dateFormatter.format(lastModified);
    	String modifiedTime = timeFormatter.format(lastModified);
    	holder.date.setText(modifiedDate);
    	holder.time.setText(modifiedTime);
    	// The pin icon is always hidden in this list.
    	holder.pinIcon.setVisibility(View.GONE);
		int percent = statusHelper.getReadPercent(items.get(position).path);
		// A percent of 0 hides the bar entirely; any other value, e.g. 40, shows it filled to 40
		// of the bar's maximum.
		if (percent == 0) {
			holder.progressBar.setVisibility(View.GONE);
		} else {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressBar.setProgress(percent);
		}
    	// Both listeners capture position at bind time, so rows must be rebound when positions shift.
    	holder.itemView.setOnClickListener(new PdfOpenClickListener(FavoriteListAdapter.this, position));
    	holder.moreButton.setOnClickListener(new PdfFavoriteMenuListener(FavoriteListAdapter.this, position));
	}
  
  	/**
  	 * Empty marker type; the click listeners cast it to BookmarkAdapterListener to reach the
  	 * owning BookmarkFragment.
  	 */
  	public interface FavoriteItemListener {
    	
  	}
  
  	public class FavoriteViewHolder extends RecyclerView.ViewHolder {
    	public TextView name, date, time, size;
    	public ImageView pinIcon, moreButton;
		public ProgressBar progressBar;
    	public FavoriteViewHolder(final View view) {
      		super(view);
      		name = view.findViewById(R.id.row_pdf_name);
      		date = view.findViewById(R.id.row_pdf_date);
      		time = view.findViewById(R.id.row_pdf_time);
      		size = view.findViewById(R.id.row_pdf_size);
      		pinIcon = view.findViewById(R.id.row_pdf_pin);
      		moreButton = view.findViewById(R.id.row_pdf_more);
			progressBar = view.findViewById(R.id.row_pdf_progress);
    	}
  	}  
}
