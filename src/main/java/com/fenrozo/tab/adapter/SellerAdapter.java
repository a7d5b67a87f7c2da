/*
 * Lists sellers in recycled rows, each with a thumbnail, title, description and an optional
 * category label. addSellers and clearSellers change the internal list without notifying the view,
 * so the owner refreshes it afterwards.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;

import java.util.ArrayList;

public class SellerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SellerInfo> sellers;

    public SellerAdapter(Context context) {
        this.context = context;
        sellers = new ArrayList<SellerInfo>();
    }

    /**
     * The given sellers are appended after any already held; the argument list itself is not kept.
     */
    public void addSellers(ArrayList<SellerInfo> sellers) {
        this.sellers.addAll(sellers);
    }

    public void clearSellers() {
        this.sellers.clear();
    }

    @Override
    public int getCount() {
        return sellers.size();
    }

    @Override
    public Object getItem(int position) {
        return sellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SellerViewHolder holder;

        // A row is inflated and its four views looked up only when nothing is recycled; otherwise
        // the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new SellerViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_seller, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.ai_advert_get_img);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.ai_advert_get_title_txt);
            holder.descText = (TextView) convertView
                    .findViewById(R.id.ai_advert_get_content_txt);
            holder.categoryText = (TextView) convertView
                    .findViewById(R.id.tv_type);

            convertView.setTag(holder);
        } else {

            holder = (SellerViewHolder) convertView.getTag();

        }
        // Resetting to the default picture first keeps a recycled row from showing the previous
        // seller's thumbnail while the new one loads, or when this seller has none.
        holder.image.setImageResource(R.drawable.icon_def_ad_bg);

        SellerInfo info = sellers.get(position);
        // Only a non-empty thumbnail address starts a remote load.
        if (!StringUtils.isEmpty(info.thumb)) {
            BitmapUtils.loadImage(context, holder.image, info.thumb, 259);
        }
        holder.titleText.setText(""
                + StringUtils.orEmpty(info.title));
        holder.descText.setText(""
                + StringUtils.orEmpty(info.desc));

        // A null or empty category hides the label, so a recycled row never keeps an old category
        // visible.
        if (info.category_name != null && !info.category_name.equals("")) {
            holder.categoryText.setText(""
                    + StringUtils.orEmpty(info.category_name));
            holder.categoryText.setVisibility(View.VISIBLE);
        } else {
            holder.categoryText.setVisibility(View.GONE);
        }
        return convertView;
    }

    class SellerViewHolder {
        ImageView image;
        TextView titleText;
        TextView descText;
        TextView categoryText;
    }
}
