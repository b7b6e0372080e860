/*
 * Binds a list of sortable entries to folder-browser rows, choosing each row's icon from its
 * folderPath marker or its file extension. The adapter holds the list, the owning context and a
 * callback. Each bind attaches a BrowseItemClickListener, which later looks up the tapped entry by
 * position and either opens a PDF or moves into a directory. The list is used as given, so rows
 * only match it after a notify call.
 */
package app.pdffiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.file.SortableEntry;

import com.jalvomex.pdfreader.pdfviewer.R;

import java.util.List;

public class BrowseFileAdapter extends RecyclerView.Adapter<BrowseFileAdapter.BrowseViewHolder> {
 
  	/**
  	 * Backing list shared by reference with the caller; getItemCount and getItem read it directly.
  	 */
  	public List<SortableEntry> items;
  	public BrowseCallback listener;
  	public Context context;
  	public BrowseFileAdapter(Context context, List<SortableEntry> items, BrowseCallback listener) {
    	this.context = context;
    	this.items = items;
    	this.listener = listener;
  	}
  
  	@Override
  	public int getItemCount() {
    	return items.size();
  	}

  	public SortableEntry getItem(int position) {
    	return items.get(position);
  	}
  
  	@Override
  	public BrowseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	View view = LayoutInflater.from(context).inflate(R.layout.row_folder, null);
    	return new BrowseViewHolder(view);
	}
  
  	@Override
    public void onBindViewHolder(BrowseViewHolder holder, int position) {
    	SortableEntry item = items.get(position);
    	if (item != null) {
      		// The folderPath field doubles as a marker: "folder" and "..." select the folder and
      		// up icons, compared case-insensitively, and anything else is treated as a file.
      		if (item.folderPath.equalsIgnoreCase("folder")) {
        		holder.icon.setImageResource(R.drawable.ic_folder);
        		holder.icon.setColorFilter(context.getResources().getColor(R.color.grey_aa));
      		} else if (item.folderPath.equalsIgnoreCase("...")) {
        		holder.icon.setImageResource(R.drawable.ic_up);
        		holder.icon.setColorFilter(context.getResources().getColor(R.color.grey_aa));
      		} else {
        		// Only names ending in ".pdf", in any case, get the PDF icon; clearing the filter
        		// drops the grey tint a recycled folder row may still carry.
        		if (item.name.toLowerCase().endsWith(".pdf")) {
          			holder.icon.setImageResource(R.drawable.ic_pdf_file);
          			holder.icon.clearColorFilter();
				}
			}
      		// The text views are null-checked because findViewById returns null when the inflated
      		// layout lacks the id.
      		if (holder.name != null)
        	holder.name.setText(item.name);
      		if (holder.detail != null)
        	holder.detail.setText(item.folderPath);
      		// The click listener captures position at bind time.
      		holder.itemView.setOnClickListener(new BrowseItemClickListener(BrowseFileAdapter.this, position));
		}
	}
  
  	/**
  	 * Empty marker type; the click listener casts it to BrowseFileActivity.BrowseFileCallback to
  	 * reach the activity.
  	 */
  	public interface BrowseCallback { 
    
	}
  
  	public class BrowseViewHolder extends RecyclerView.ViewHolder {
    
    	public ImageView icon;
    	public TextView name, detail;
    	public BrowseViewHolder(View view) {
		  	super(view);
		  	icon = view.findViewById(R.id.row_file_image);
		  	name = view.findViewById(R.id.row_file_1);
		  	detail = view.findViewById(R.id.row_file_2);
    	}
  	}
}
