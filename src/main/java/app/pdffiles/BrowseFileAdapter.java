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
  	public BrowseViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
    	// Inflated without a parent, so the row root's layout_ attributes are not applied.
    	View view = LayoutInflater.from(context).inflate(R.layout.row_folder, null);
    	return new BrowseViewHolder(view);
	}
  
  	@Override
    public void onBindViewHolder(BrowseViewHolder arg0, int arg1) {
    	SortableEntry item = items.get(arg1);
    	// Null entries are skipped without binding.
    	if (item != null) {
      		// folderPath doubles as a type marker. "folder" and "..." pick icons,
      		// case-insensitively. Any other value is treated as a file.
      		if (item.folderPath.equalsIgnoreCase("folder")) {
        		arg0.icon.setImageResource(R.drawable.ic_folder);
        		arg0.icon.setColorFilter(context.getResources().getColor(R.color.grey_aa));
      		} else if (item.folderPath.equalsIgnoreCase("...")) {
        		arg0.icon.setImageResource(R.drawable.ic_up);
        		arg0.icon.setColorFilter(context.getResources().getColor(R.color.grey_aa));
      		} else {
        		// Only names ending in .pdf, in any case, get the PDF icon and lose the tint.
        		if (item.name.toLowerCase().endsWith(".pdf")) {
          			arg0.icon.setImageResource(R.drawable.ic_pdf_file);
          			arg0.icon.clearColorFilter();
				}
			}
      		// name and detail may be absent from the layout, so each is checked.
      		if (arg0.name != null)
        	arg0.name.setText(item.name);
      		// detail shows folderPath itself, so folders display "folder" and the up entry
      		// displays "...".
      		if (arg0.detail != null)
        	arg0.detail.setText(item.folderPath);
      		// The click listener captures arg1 at bind time.
      		arg0.itemView.setOnClickListener(new BrowseItemClickListener(BrowseFileAdapter.this, arg1));
		}
	}
  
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
