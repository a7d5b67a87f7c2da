/*
 * Lists group members with avatar, display name, duty and a checkbox, and keeps the checked flags
 * in checkedStates, indexed by position. MemberCheckListener writes those flags,
 * MemberHeadImageListener sets loaded avatars to full opacity, and MemberHeadClickListener opens a
 * profile when a group id was given. setMembers replaces the list and resets every flag to
 * unchecked, so the array has one slot per member.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.UserInfoForEase;

import java.util.List;

public class MemberAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<UserInfoForEase> members;
    /**
     * Public so the owner can read which positions are checked; its length follows the member list
     * given at construction or in setMembers.
     */
    public boolean[] checkedStates;
    Context context;
    String groupId;
    public MemberAdapter(Context context,List<UserInfoForEase> members,String groupid ){
        this.members = members;
        this.inflater =  LayoutInflater.from(context);
        checkedStates = new boolean[members.size()];
        this.context = context;
        this.groupId = groupid;
    }

    public void setMembers(List<UserInfoForEase> members){
        this.members = members;
        checkedStates = new boolean[members.size()];
    }

    @Override
    public int getCount() {
        return members == null?0:members.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for an absent or empty list instead of indexing into it.
        return members == null || members.size() == 0? null:members.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        MemberViewHolder holder;
        if (view == null) {
            holder = new MemberViewHolder();
            view = inflater.inflate(R.layout.ai_member_item, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.headImage = (ImageView)view.findViewById(R.id.ai_group_user_head_iv);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.dutyText = (TextView) view.findViewById(R.id.duty);

            view.setTag(holder);

        } else {

            holder = (MemberViewHolder) view.getTag();

        }
        UserInfoForEase user = members.get(i);
        // The image listener keeps this holder, so a finished load acts on whichever row that
        // holder shows at that moment.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(user.head_url, holder.headImage, MyApplication.roundedHeadOptions, new MemberHeadImageListener(this, holder));
        // cached nickname for the chat id, falling back to the user name
        String hxId = user.hx_id;
        String name = com.easemob.easeui.remark.RemarkManager.getInstance().getRemarkName(hxId);
        if (name.equals("")){
            name=user.user_name;
        }
        holder.nameText.setText("" + name);
        holder.dutyText.setText("" + user.duty);
        if (holder.checkBox != null){
            // The listener for this row is attached before setChecked. Restoring the flag on a
            // recycled checkbox therefore writes only to position i, never to the row the view
            // showed before.
            holder.checkBox.setOnCheckedChangeListener(new MemberCheckListener(this, i));
            holder.checkBox.setChecked(checkedStates[i]);

        }
        // groupId is fixed for the adapter, so either every avatar opens a profile on tap or none
        // does.
        if (holder.headImage != null && groupId != null){
            holder.headImage.setOnClickListener(new MemberHeadClickListener(this, user));
        }

        return view;
    }

    class MemberViewHolder{
        CheckBox checkBox;
        ImageView headImage;
        TextView dutyText;
        TextView nameText;
    }

    public static AlphaAnimation createFadeAnimation(float endAlpha){
        // Start and end alpha are equal, so the 10 ms run just sets the view to endAlpha, and
        // fillAfter keeps that alpha after the animation ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(endAlpha, endAlpha);
        alphaAnimation.setDuration(10);
        alphaAnimation.setFillAfter(true);

        return alphaAnimation;
    }
}
