/*
 * Lists feedback items with their text, their time and a reply-state label colored by status. The
 * list passed in is kept as given, so addSuggests and clearSuggests change it too, and neither
 * notifies the view.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.SuggestInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends BaseAdapter {
    private Context context;
    private List<SuggestInfo> suggests = new ArrayList<SuggestInfo>();

    public SuggestAdapter(Context context, List<SuggestInfo> suggests) {
        this.context = context;
        this.suggests = suggests;
    }
    
    public void addSuggests(ArrayList<SuggestInfo> suggests){
    	this.suggests.addAll(suggests);
    }
    
    public void clearSuggests(){
    	this.suggests.clear();
    }

    @Override
    public int getCount() {
        return suggests.size();
    }

    @Override
    public Object getItem(int position) {
        return suggests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position and convertView is never reused, so no state
        // carries over between rows.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_suggest, parent, false);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView time = (TextView) view.findViewById(R.id.tv_time);
        TextView state = (TextView) view.findViewById(R.id.tv_state);

        SuggestInfo suggestInfo = suggests.get(position);
        title.setText(suggestInfo.content);
        time.setText(suggestInfo.time);
        // Status "0" shows the not-replied label in the normal text color. Every other status,
        // unknown ones included, shows the replied label in green.
        if (suggestInfo.status.equals("0")) {
            state.setText("[未回复]");
            state.setTextColor(context.getResources().getColor(R.color.c_text_color_ui));
        } else {
            state.setText("[已回复]");
            state.setTextColor(context.getResources().getColor(R.color.btn_green_noraml));
        }
        return view;
    }
}
