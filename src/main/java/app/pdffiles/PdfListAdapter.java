/*
 * Lists scanned PDFs as rows with name, parent folder, stored date and time, a favourite pin and a
 * reading-progress bar. Each bind reads the ScanItem at the position and asks PdfDatabaseHelper
 * whether its path is bookmarked and how far it has been read. It then attaches
 * PdfRowClickListener to the row and PdfMenuClickListener to the more button. Like the favourites
 * adapter, it keeps its list in a static field that those listeners read directly.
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

import app.file.ScanItem;
import app.pdf.cache.PdfDatabaseHelper;

import com.jalvomex.pdfreader.pdfviewer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfViewHolder> {
 
  	/**
  	 * Static and overwritten by every constructor call, so all instances and both click listeners
  	 * see the last list passed in.
  	 */
  	public static ArrayList<ScanItem> items;
  	public PdfItemListener listener;
  	public LayoutInflater inflater = null;
  	public PdfDatabaseHelper statusHelper = null;
  	@Override
  	public long getItemId(int position) {
    	return position;
  	}
  
  	public PdfListAdapter(Context context, ArrayList<ScanItem> items, PdfItemListener listener ) {
    	this.items = items;
    	this.listener = listener;
    	inflater = LayoutInflater.from(context);
    	statusHelper = new PdfDatabaseHelper(context);
  	}
  
  	@Override
  	public int getItemCount() {
    	return items.size();
  	}
  
  	@Override
  	public PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	View view = inflater.inflate(R.layout.row_pdf, null);
    	return new PdfViewHolder(view);
	}
  
  	@Override
    public void onBindViewHolder(PdfViewHolder holder, int position) {
    	holder.name.setText(items.get(position).name);
    	File file = new File(items.get(position).path);
    	// The date comes from the item's stored timestamp in milliseconds, not from the file on
    	// disk, so it can differ from the file's current modification time.
    	Date lastModified = new Date(items.get(position).date);
    	// The size view carries the parent directory path; a path without a separator makes
    	// getParent return null.
    	holder.size.setText(file.getParent());
    	SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yy");
    	// hh is the 12-hour field shown with its marker, e.g. "02:05 PM".
    	SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");
    	String modifiedDate = dateFormatter.format(lastModified);
    	String modifiedTime = timeFormatter.format(lastModified);
    	holder.date.setText(modifiedDate);
    	holder.time.setText(modifiedTime);
    	// The pin follows what the helper reports for the path, not any field on the item.
    	if (statusHelper.isBookmarked(items.get(position).path))
			holder.pinIcon.setVisibility(View.VISIBLE);
		else
			holder.pinIcon.setVisibility(View.GONE);
		int percent = statusHelper.getReadPercent(items.get(position).path);
		// A stored percent of 0 hides the bar; for example, 75 shows the bar at 75 of its maximum.
		if (percent == 0) {
			holder.progressBar.setVisibility(View.GONE);
		} else {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressBar.setProgress(percent);
		}
    	// Both listeners capture position at bind time, so rows must be rebound when positions shift.
    	holder.itemView.setOnClickListener(new PdfRowClickListener(PdfListAdapter.this, position));
    	holder.moreButton.setOnClickListener(new PdfMenuClickListener(PdfListAdapter.this, position));
	}
  
  	/**
  	 * Empty marker type; the click listeners cast it to AdapterClickListener to reach the owning
  	 * AllFilesFragment.
  	 */
  	public interface PdfItemListener {
    	
  	}
  
  	public class PdfViewHolder extends RecyclerView.ViewHolder {
    	public TextView name, date, time, size;
    	public ImageView pinIcon, moreButton;
		public ProgressBar progressBar;
    	public PdfViewHolder(final View view) {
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
