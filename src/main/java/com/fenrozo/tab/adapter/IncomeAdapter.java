/*
 * Lists income entries as a title, a time and a signed amount. Entries are held in a list the
 * adapter creates itself. addItems appends to it and clear empties it, so the row count is the
 * total of all batches added since the last clear.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.IncomeChildInfo;

import java.util.ArrayList;

/**
 * 收入明细适配器
 */
public class IncomeAdapter extends BaseAdapter {

    private Context           context;

    /**
     * This field is package-visible, so other classes in this package can read the list directly.
     */
    ArrayList<IncomeChildInfo> items;

    public IncomeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<IncomeChildInfo>();
    }

    public void addItems(ArrayList<IncomeChildInfo> items) {
        // addAll copies the references into the adapter's list, so the caller's list can be reused
        // afterwards.
        this.items.addAll(items);
    }

    public void clear() {
        this.items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeViewHolder holder;
        if (convertView == null) {
            holder = new IncomeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ai_income_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.ai_income_item_title_txt);
            holder.timeText = (TextView) convertView.findViewById(R.id.ai_income_item_time_txt);
            holder.priceText = (TextView) convertView.findViewById(R.id.ai_income_item_price_txt);
            convertView.setTag(holder);
        } else {
            holder = (IncomeViewHolder) convertView.getTag();
        }
        IncomeChildInfo item = items.get(position);
        // Concatenating with an empty string shows a null title or time as "null" instead of
        // throwing.
        holder.titleText.setText(item.title + "");
        holder.timeText.setText(item.etime + "");
        // The amount is always prefixed with a plus sign; for example, money 12.5 is shown as
        // "+12.5".
        holder.priceText.setText("+" + item.money);
        return convertView;
    }

    class IncomeViewHolder {
        // 标题
        TextView titleText;
        // 时间
        TextView timeText;
        // 价格
        TextView priceText;
    }
}
