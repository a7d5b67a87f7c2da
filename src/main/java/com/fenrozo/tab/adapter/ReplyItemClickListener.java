package com.fenrozo.tab.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the image viewer for a tapped image in a reply row's grid.
 */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final ReplyAdapter outerAdapter;
	ReplyItemClickListener(ReplyAdapter outerAdapter){
		this.outerAdapter=outerAdapter;
	}
@Override
public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
	// use the images of the grid that was clicked, not the last bound row
	outerAdapter.openImagePager(position,((ImageGridAdapter) parent.getAdapter()).imageUrls);
}
}
