/*
 * Shows a team as a tree flattened into one list: each TeamChildInfoEx carries its depth (parent
 * level), an expanded flag and its own children from getFront_row_arm_list. Expanding a row
 * inserts those children right after it one level deeper; collapsing removes the run of deeper
 * rows after it. ExpandClickListener calls removeSiblingChildren before toggleExpand so only one
 * branch per level stays open, and HeadClickListener passes avatar taps to the ChildClickListener
 * given at construction. Members with is_remove 1 are drawn faded.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.external.swipemenulistview.DensityUtils;
import com.fenrozo.tab.fragment.TeamExFragment;

import java.util.ArrayList;

public class TeamExAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<TeamChildInfoEx> items;
	private TeamExAdapter self;
	private TeamExFragment fragment;
	ChildClickListener childClickListener;

	public TeamExAdapter(Context context, TeamExFragment f, ChildClickListener baseListener) {
		this.context = context;
		this.items = new ArrayList<TeamChildInfoEx>();
		self = this;
		this.fragment = f;
		this.childClickListener = baseListener;
	}

	/**
	 * 更新移除状态，收起所有下线
	 * 
	 * @param position
	 * @param is_remove
	 */
	public void updateRemoveState(int position, int is_remove) {
		// Out-of-range positions are ignored. An expanded row goes through the same collapse path
		// as an arrow tap, so after the flag changes the row is always closed.
		if (items.size() > position) {
			items.get(position).is_remove = is_remove;
			if (self.canExpand(position)) {
				self.toggleExpand(self.removeSiblingChildren(position));
			}
			// 通知列表更新，刷新界面
			self.notifyDataSetChanged();
		}
	}

	public void addItems(ArrayList<TeamChildInfoEx> list) {
		if (list != null) {
			items.addAll(list);
		}
	}

	public void clearItems() {
		items.clear();
	}

	public boolean isTopLevel(int position) {
		TeamChildInfoEx item = items.get(position);
		// Only parent level 0 counts as top level; a null entry does not, and an out-of-range
		// position throws.
		if (item != null) {
			if (item.getParentLevel() == 0) {
				return true;
			}
		}
		return false;
	}

	class ViewHolder {
		View rootView;

		ImageView headImg;
		ImageView expandIcon;
		TextView tipNumText;
		View spareView;
		TextView nameText;
		TextView dutyText;
		TextView numText;
		TextView dutyTitleText;
		TextView numTitleText;
	}

	/**
	 * getBgColor, getActionText and getActionWidth share one rule: only is_remove exactly 0 gets
	 * the first value (0xfff22752, 置换, 70 dp); any other flag or a null entry gets the second
	 * (grey, 取消置换, 120 dp).
	 */
	public int getBgColor(int position) {
		TeamChildInfoEx item = items.get(position);
		if (item != null) {
			if (item.is_remove == 0) {
				return 0xfff22752;
			}
		}
		return 0xffd3d3d3;
	}

	public String getActionText(int position) {
		TeamChildInfoEx item = items.get(position);
		if (item != null) {
			if (item.is_remove == 0) {
				return "置换";
			}
		}
		return "取消置换";
	}

	public int getActionWidth(int position) {
		TeamChildInfoEx item = items.get(position);
		if (item != null) {
			if (item.is_remove == 0) {
				return DensityUtils.dp2px(context, 70);
			}
		}
		return DensityUtils.dp2px(context, 120);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items == null ? null : items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflates through the fragment's activity, so the fragment must be attached while
			// rows are drawn.
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.ai_team_ex_item, null);
			holder.headImg = (ImageView) convertView.findViewById(R.id.ai_team_item_user_head_iv);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.ai_team_item_btn_expand_iv);
			holder.tipNumText = (TextView) convertView.findViewById(R.id.ai_team_item_tip_num_tv);
			holder.nameText = (TextView) convertView.findViewById(R.id.ai_team_item_name_txt);
			holder.dutyText = (TextView) convertView.findViewById(R.id.ai_team_item_duty_txt);
			holder.numText = (TextView) convertView.findViewById(R.id.ai_team_item_num_txt);
			holder.rootView = convertView;

			holder.dutyTitleText = (TextView) convertView.findViewById(R.id.ai_team_item_duty_txt_title);
			holder.numTitleText = (TextView) convertView.findViewById(R.id.ai_team_item_num_txt_title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final TeamChildInfoEx item = items.get(arg0);

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.head_img_url, holder.headImg, MyApplication.roundedHeadOptions, new HeadImageLoadingListener(this, holder, item));

		holder.headImg.setOnClickListener(new HeadClickListener(this, item));

		// Rows with children show a down arrow when expanded and a right arrow when collapsed,
		// using the iconfont pair at level 0 and the team-list pair deeper; childless rows hide
		// the arrow.
		if (item.isHasChild()) {
			if (item.isExpandAble()) {
				if (item.getParentLevel() > 0) {
					holder.expandIcon.setImageResource(R.drawable.icon_team_list_arrow_down);
				} else {
					holder.expandIcon.setImageResource(R.drawable.iconfont_jiantou02);
				}
			} else {
				if (item.getParentLevel() > 0) {
					holder.expandIcon.setImageResource(R.drawable.icon_team_list_arrow_right);
				} else {
					holder.expandIcon.setImageResource(R.drawable.iconfont_jiantou);
				}
			}
			holder.expandIcon.setVisibility(View.VISIBLE);
		} else {
			holder.expandIcon.setVisibility(View.GONE);
		}

		// Rebound on each draw because rows shift on every expand and collapse, so the stored
		// position must match the current index.
		holder.expandIcon.setOnClickListener(new ExpandClickListener(this, arg0));

		// Background darkens with depth: white at level 0, a light grey at 1, a darker grey at 2
		// and beyond.
		if (item.getParentLevel() == 0) {
			holder.rootView.setBackgroundColor(0xFFFFFFFF);
		} else if (item.getParentLevel() == 1) {
			holder.rootView.setBackgroundColor(0xFFF9F9F9);
		} else {
			holder.rootView.setBackgroundColor(0xFFF1F1F1);
		}

		// Removed members get text alpha 0x7d, 125 of 255 or about half opacity, plus the faded
		// badge; the else branch restores full colours for recycled rows.
		if (item.is_remove == 1) {
			holder.nameText.setTextColor(0x7d333333);
			holder.dutyTitleText.setTextColor(0x7d666666);
			holder.numTitleText.setTextColor(0x7d666666);
			holder.tipNumText.setBackgroundResource(R.drawable.shape_c_orange_alpha);
		} else {
			holder.nameText.setTextColor(0xff333333);
			holder.dutyTitleText.setTextColor(0xff666666);
			holder.numTitleText.setTextColor(0xff666666);
			holder.tipNumText.setBackgroundResource(R.drawable.shape_c_orange);
		}

		// A non-empty remark name stored for the member's hx_id takes precedence over the member's
		// own name.
		String name = com.easemob.easeui.remark.RemarkManager.getInstance().getRemarkName(item.hx_id);
		if (name == null || name.equals("")) {
			holder.nameText.setText("" + item.getName());
		} else {
			holder.nameText.setText("" + name);
		}

		holder.dutyText.setText("" + item.getDuty());

		int unread = item.getUnread_num();

		if (unread <= 0) {
			// 隐藏未读消息数
			holder.tipNumText.setVisibility(View.INVISIBLE);
		} else {
			// 添加未读消息数
			holder.tipNumText.setText("" + unread);
			holder.tipNumText.setVisibility(View.VISIBLE);
		}

		holder.numText.setText("" + item.getNum());

		return convertView;
	}

	/**
	 * True only for a row that has children and is currently expanded.
	 */
	public boolean canExpand(int position) {
		if (items == null)
			return false;
		if (items.get(position).isHasChild()) {
			return items.get(position).isExpandAble();
		}
		return false;
	}

	/**
	 * 收起同级别的口子
	 * 
	 * @param position
	 * @return 当前位置相对于移除同级之后的位置
	 */
	public int removeSiblingChildren(int position) {
		// Level 0: removes every row deeper than 0 and marks the other level-0 rows collapsed;
		// level 1 does the same one level down; deeper rows change nothing. relativePosition
		// counts removed rows before position so the returned index still points at the same item.
		// Example: [A(0, open), a1(1), a2(1), B(0)] at position 3 removes a1 and a2, closes A and
		// returns 1. The row's own flag is left for toggleExpand to flip.
		if (items != null && items.size() > 0) {
			int currentLevel = items.get(position).getParentLevel();

			int relativePosition = 0;

			if (currentLevel == 0) { // 头口子
				int count = items.size();
				ArrayList<TeamChildInfoEx> selectItem = new ArrayList<TeamChildInfoEx>();

				for (int a = 0; a < count; a++) {
					if (position != a) {
						if (items.get(a).getParentLevel() > 0) {
							selectItem.add(items.get(a));
							if (position > a) {
								relativePosition++;
							}
						} else if (items.get(a).getParentLevel() == 0) {
							items.get(a).setExpandAble(false);
						}
					}
				}

				items.removeAll(selectItem);
				self.notifyDataSetChanged();
			} else if (currentLevel == 1) {
				int count = items.size();
				ArrayList<TeamChildInfoEx> selectItem = new ArrayList<TeamChildInfoEx>();
				for (int a = 0; a < count; a++) {
					if (position != a) {
						if (items.get(a).getParentLevel() > 1) {
							selectItem.add(items.get(a));
							if (position > a) {
								relativePosition++;
							}
						} else if (items.get(a).getParentLevel() == 1) {
							items.get(a).setExpandAble(false);
						}
					}
				}
				items.removeAll(selectItem);
				self.notifyDataSetChanged();
			}

			position -= relativePosition;
		}
		return position;
	}

	public int toggleExpand(int position) {

		// Collapse removes the unbroken run of deeper rows right after the row, its whole open
		// subtree. Expand inserts each child at position + 1 in turn, so children appear in
		// reverse order of getFront_row_arm_list, each one level deeper and collapsed. Both paths
		// then store each later row's index with setPosition. The return value is always 0.
		if (items.get(position).isHasChild()) {
			if (items.get(position).isExpandAble()) {
				items.get(position).setExpandAble(false);

				TeamChildInfoEx temp = items.get(position);
				ArrayList<TeamChildInfoEx> removeItems = new ArrayList<TeamChildInfoEx>();
				for (int a = position + 1; a < items.size(); a++) {
					if (temp.getParentLevel() < items.get(a).getParentLevel()) {
						removeItems.add(items.get(a));
					} else {
						break;
					}
				}
				items.removeAll(removeItems);
				for (int a = position + 1; a < items.size(); a++) {
					items.get(a).setPosition(a);
				}
				self.notifyDataSetChanged();

			} else {
				TeamChildInfoEx temp = items.get(position);
				temp.setExpandAble(true);
				int level = temp.getParentLevel() + 1; // 自增1

				ArrayList<TeamChildInfoEx> insertItems = temp.getFront_row_arm_list();
				for (int a = 0; a < insertItems.size(); a++) {
					TeamChildInfoEx s = insertItems.get(a);
					s.setParentLevel(level);
					s.setExpandAble(false);
					items.add(position + 1, s);
				}
				for (int a = position + 1; a < items.size(); a++) {
					items.get(a).setPosition(a);
				}
				self.notifyDataSetChanged();
			}
		}
		return 0;
	}

	public static AlphaAnimation createFadeAnimation(float alpha) {
		// Start and end alpha are equal, so the animation holds one opacity, and fillAfter keeps
		// it after the 10 ms run.
		AlphaAnimation aa = new AlphaAnimation(alpha, alpha);
		aa.setDuration(10);
		aa.setFillAfter(true);
		return aa;
	}

	public interface ChildClickListener {
		public void onChildClick(TeamChildInfoEx item); // 头像点击
	}
}
