/*
 * Shows withdrawal records in an expandable list. Each record is a group row with its type,
 * status, time and amount. Expanding the row shows one child row with a step-by-step progress view
 * of the same record. The status and type fields are strings that are parsed to integers each time
 * a row is drawn, and both row builders switch on them. addGroups and clear change the groups and
 * children lists together and never notify the view, so the caller refreshes the list after either
 * one.
 */
package com.fenrozo.tab.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.DrawDetailInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DrawRecordAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Parallel lists: children.get(i) holds the child entries of groups.get(i). This index match
	 * holds as long as only addGroups and clear change the two lists.
	 */
	ArrayList<DrawDetailInfo> groups;
	ArrayList<ArrayList<DrawDetailInfo>> children;
	/**
	 * Formats the device's current time as a 24-hour timestamp to the second. It is shown for
	 * status 2 rows and for failed child rows whose finish_time is "0".
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public DrawRecordAdapter(Context context) {
		this.context = context;
		groups = new ArrayList<DrawDetailInfo>();
		children = new ArrayList<ArrayList<DrawDetailInfo>>();
	}

	/**
	 * Each record becomes one group and a one-element child list holding the same object, so
	 * getChildrenCount is 1 for every group added here. Records are appended, so passing the same
	 * list twice shows every record twice.
	 */
	public void addGroups(ArrayList<DrawDetailInfo> detailInfo) {
		for (DrawDetailInfo info : detailInfo) {
			groups.add(info);
			ArrayList<DrawDetailInfo> temp = new ArrayList<DrawDetailInfo>();
			temp.add(info);
			children.add(temp);
		}
	}

	public void clear() {
		groups.clear();
		children.clear();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Group ids are group positions and child ids restart at 0 in each group. This matches
	 * hasStableIds returning false, since the ids change whenever the lists are cleared or
	 * refilled.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		DrawGroupViewHolder holder = null;
		if (convertView == null) {
			holder = new DrawGroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ai_draw_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.ai_income_item_title_txt);
			holder.status = (TextView) convertView.findViewById(R.id.ai_income_status_txt);
			holder.time = (TextView) convertView.findViewById(R.id.ai_income_item_time_txt);
			holder.money = (TextView) convertView.findViewById(R.id.ai_income_item_price_txt);
			holder.divider = convertView.findViewById(R.id.ai_divider);
			holder.drawIcon = convertView.findViewById(R.id.ai_draw_iv);
			convertView.setTag(holder);
		} else {
			holder = (DrawGroupViewHolder) convertView.getTag();
		}
		DrawDetailInfo info = groups.get(groupPosition);
		String status = "";
		// Integer.valueOf throws NumberFormatException when status is null, empty or not a decimal
		// integer. Codes 0 and 2 show the processing label in blue, code 1 shows success in green,
		// codes 3 and 4 show failure in red, and code 5 shows the failed-and-refunded label in
		// red.
		switch (Integer.valueOf(info.status)) {
		case 0:
			status = "处理中";
			holder.status.setTextColor(context.getResources().getColor(R.color.c_text_color_blue));
			holder.time.setText(info.apply_time);
			break;
		case 1:
			status = "提现成功";
			holder.status.setTextColor(context.getResources().getColor(R.color.c_text_color_green));
			// A finish_time of "0" falls back to apply_time. Any other value is shown as given.
			if (info.finish_time.equals("0")) {
				holder.time.setText(info.apply_time);
			} else {
				holder.time.setText(info.finish_time);
			}
			break;
		case 2:
			status = "处理中";
			holder.status.setTextColor(context.getResources().getColor(R.color.c_text_color_blue));
			// Code 2 shows the current time instead of a stored one, so the text changes every
			// time the row is bound again.
			holder.time.setText(dateFormat.format(new Date()));
			break;
		case 3:
		case 4:
			status = "提现失败";
			if (info.finish_time.equals("0")) {
				holder.time.setText(info.apply_time);
			} else {
				holder.time.setText(info.finish_time);
			}
			holder.status.setTextColor(context.getResources().getColor(R.color.c_text_color_red));
			break;
		case 5:
			status = "提现失败并返款";
			if (info.finish_time.equals("0")) {
				holder.time.setText(info.apply_time);
			} else {
				holder.time.setText(info.finish_time);
			}
			holder.status.setTextColor(context.getResources().getColor(R.color.c_text_color_red));
			break;
		// Unknown codes are shown like code 0, as processing with the apply time.
		default:
			status = "处理中";
			holder.status.setTextColor(context.getResources().getColor(R.color.c_text_color_blue));
			holder.time.setText(info.apply_time);
			break;
		}
		String title = "";
		// Types 2 and 3 get the same WeChat title. Any other code, such as 0, gets the generic
		// withdrawal title.
		switch (Integer.valueOf(info.type)) {
		case 1:
			title = "银行卡提现";
			break;
		case 2:
			title = "微信提现";
			break;
		case 3:
			title = "微信提现";
			break;
		default:
			title = "提现";
			break;
		}
		holder.title.setText(title);
		holder.status.setText(status);
		// The amount is turned into text by concatenation, with no number formatting.
		holder.money.setText(info.money + "");
		// Expanding a group hides the divider and shows the draw icon. INVISIBLE keeps the icon's
		// space while collapsed, so the row layout does not shift. Both branches set the two views
		// because a recycled group view keeps its earlier state.
		if (isExpanded) {
			holder.divider.setVisibility(View.GONE);
			holder.drawIcon.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
			holder.drawIcon.setVisibility(View.INVISIBLE);

		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored and a fresh child view is inflated on every call. Each child
		// therefore starts from the layout's default icons, colours, texts and visibility, and the
		// status switch below only changes what differs from those defaults. A reused view would
		// otherwise keep red or green steps from another record.
		convertView = LayoutInflater.from(context).inflate(R.layout.ai_draw_child_item, null);
		DrawChildViewHolder holder = new DrawChildViewHolder();
		holder.title = (TextView) convertView.findViewById(R.id.ai_draw_title_txt);
		holder.icon1 = (ImageView) convertView.findViewById(R.id.ai_draw_iv1);
		holder.icon2 = (ImageView) convertView.findViewById(R.id.ai_draw_iv2);
		holder.icon3 = (ImageView) convertView.findViewById(R.id.ai_draw_iv3);
		holder.icon4 = (ImageView) convertView.findViewById(R.id.ai_draw_iv4);
		holder.icon5 = (ImageView) convertView.findViewById(R.id.ai_draw_iv5);
		holder.status1 = (TextView) convertView.findViewById(R.id.ai_income_status1_txt);
		holder.status2 = (TextView) convertView.findViewById(R.id.ai_income_status2_txt);
		holder.status3 = (TextView) convertView.findViewById(R.id.ai_income_status3_txt);
		holder.time1 = (TextView) convertView.findViewById(R.id.ai_income_item_time1_txt);
		holder.time2 = (TextView) convertView.findViewById(R.id.ai_income_item_time2_txt);
		holder.time3 = (TextView) convertView.findViewById(R.id.ai_income_item_time3_txt);

		// Each child list has one entry, so this is the same record the group row shows.
		DrawDetailInfo info = children.get(groupPosition).get(childPosition);

		String title = "";
		switch (Integer.valueOf(info.type)) {
		case 1:
			// Type 1 shows the bank name with bank_no as given, without the last-four cut that
			// BankCardAdapter applies.
			title = String.format("%s（%s）", info.bank_name, info.bank_no);
			break;
		case 2:
			title = String.format("微信提现（%s）", info.nick_name);
			break;
		case 3:
			title = String.format("微信提现（%s）", info.nick_name);
			break;
		default:
			title = "提现";
			break;
		}
		holder.title.setText(title);

		// The steps fill up in order. Step 1 (icon1, status1, time1) shows the apply time for
		// every known code. Codes 1 to 5 also mark step 2 as processing. Code 2 puts the current
		// time on step 2. Code 1 marks step 3 green with the finish time. Codes 3 to 5 mark step 3
		// red with a failure text. There is no default case, so an unknown code leaves the whole
		// child row at its layout defaults.
		switch (Integer.valueOf(info.status)) {
		case 0:
			holder.icon1.setImageResource(R.drawable.green_point);
			holder.status1.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.time1.setVisibility(View.VISIBLE);
			holder.time1.setText(info.apply_time);
			break;
		case 1:
			holder.icon1.setImageResource(R.drawable.green_point);
			holder.status1.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.time1.setVisibility(View.VISIBLE);
			holder.time1.setText(info.apply_time);
			holder.icon2.setImageResource(R.drawable.green);
			holder.icon3.setImageResource(R.drawable.green_point);
			holder.status2.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.status2.setText("处理中");
			holder.icon4.setImageResource(R.drawable.green);
			holder.icon5.setImageResource(R.drawable.green_point);

			holder.status3.setTextColor(context.getResources().getColor(R.color.c_text_color_green));
			holder.time3.setVisibility(View.VISIBLE);
			if (info.finish_time.equals("0")) {
				holder.time3.setText(info.apply_time);
			} else {
				holder.time3.setText(info.finish_time);
			}
			break;
		case 2:
			holder.icon1.setImageResource(R.drawable.green_point);
			holder.status1.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.time1.setVisibility(View.VISIBLE);
			holder.time1.setText(info.apply_time);
			holder.icon2.setImageResource(R.drawable.green);
			holder.icon3.setImageResource(R.drawable.green_point);
			holder.status2.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.status2.setText("处理中");
			holder.time2.setVisibility(View.VISIBLE);
			holder.time2.setText(dateFormat.format(new Date()));
			break;
		case 3:
		case 4:
			holder.icon1.setImageResource(R.drawable.green_point);
			holder.status1.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.time1.setVisibility(View.VISIBLE);
			holder.time1.setText(info.apply_time);
			holder.icon2.setImageResource(R.drawable.green);
			holder.icon3.setImageResource(R.drawable.green_point);
			holder.status2.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.status2.setText("处理中");
			holder.icon4.setImageResource(R.drawable.red);
			holder.icon5.setImageResource(R.drawable.red_point);
			holder.status3.setTextColor(context.getResources().getColor(R.color.c_text_color_red));
			holder.status3.setText("提现失败");
			holder.time3.setVisibility(View.VISIBLE);
			// For failed records, a finish_time of "0" shows the current time on step 3. The group
			// row shows apply_time in the same case.
			if (info.finish_time.equals("0")) {
				holder.time3.setText(dateFormat.format(new Date()));
			} else {
				holder.time3.setText(info.finish_time);
			}
			break;
		case 5:
			holder.icon1.setImageResource(R.drawable.green_point);
			holder.status1.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.time1.setVisibility(View.VISIBLE);
			holder.time1.setText(info.apply_time);
			holder.icon2.setImageResource(R.drawable.green);
			holder.icon3.setImageResource(R.drawable.green_point);
			holder.status2.setTextColor(context.getResources().getColor(R.color.c_text_color_333));
			holder.status2.setText("处理中");
			holder.icon4.setImageResource(R.drawable.red);
			holder.icon5.setImageResource(R.drawable.red_point);
			holder.status3.setTextColor(context.getResources().getColor(R.color.c_text_color_red));
			holder.status3.setText("提现失败并返款");
			holder.time3.setVisibility(View.VISIBLE);
			if (info.finish_time.equals("0")) {
				holder.time3.setText(dateFormat.format(new Date()));
			} else {
				holder.time3.setText(info.finish_time);
			}
			break;
		}
		return convertView;
	}

	/**
	 * Child rows are not selectable, so tapping a progress row triggers no child click.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class DrawGroupViewHolder {
		TextView title;
		TextView status;
		TextView time;
		TextView money;
		View divider;
		View drawIcon;
	}

	class DrawChildViewHolder {
		TextView title;
		TextView status1;
		TextView time1;
		TextView status2;
		TextView time2;
		TextView status3;
		TextView time3;
		ImageView icon1;
		ImageView icon2;
		ImageView icon3;
		ImageView icon4;
		ImageView icon5;
	}
}
