/*
 * Shows the user's team screen: a class summary header, an optional teacher row and a swipe-menu
 * member list, all placed inside an ElasticScrollView that has a refresh listener. onCreateView
 * builds the views. onActivityCreated attaches the adapter and schedules a TeamRefreshTask half a
 * second later. loadTeamInfo fills teamInfo either straight from ServerApi.loadTeamInfo or through
 * a callback-based getMyArmyList request. On the direct path, buildMemberList rewrites the shared
 * MyApplication.teamChildList and refreshView copies teamInfo into the header, the teacher row and
 * the adapter. showReplaceDialog asks for confirmation through a TeamExDeleteCallback, and
 * changeReplaceState sends the toggled replacement flag to the server behind a loading dialog.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.ui.ChatActivity;
import com.easemob.easeui.utils.UserUtils;
import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.entry.TeamInfoEx;
import com.fenrozo.tab.entry.TeamTeacherInfo;
import com.fenrozo.tab.external.elasticscrollview.ElasticScrollView;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TeamExFragment extends TabFragment {

    /**
     * The list lives inside the separately inflated team_content layout, not the fragment's root
     * view, so it is looked up in initListView.
     */
    private SwipeMenuListView menuListView;
    private ImageView classImage;
    private TextView classTodayText, classAllText, classNameText,
            classNeedText;

    ElasticScrollView scrollView;
    com.fenrozo.tab.adapter.TeamExAdapter adapter;
    MainActivity mainActivity;
    ConfirmDialog dialog;
    /**
     * Latest team data; it stays null until a load sets it, and refreshView does nothing while it
     * is null.
     */
    TeamInfoEx teamInfo;
    private View teacherLayout, armListLayout;
    private ImageView teacherHeadImage;
    private TextView teacherNameText, teacherDutyText, teacherNumText;
    /**
     * The inflater passed to onCreateView, kept so initViews can inflate team_content with it.
     */
    private LayoutInflater inflater2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This must be stored before initViews runs, because initViews inflates through inflater2.
        inflater2 = inflater;
        View view = inflater.inflate(getLayoutResId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // scrollView is null until onCreateView has run, so a show event before that is
            // ignored.
            if (scrollView != null)
                scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.at_team_ex_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This cast means the fragment works only inside MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        // menuListView was created in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated, so setAdapter has a list to bind to.
        initAdapter();

        // The Handler is created on the main thread, so the refresh task runs there 500 ms later,
        // after the adapter already exists.
        new Handler().postDelayed(new TeamRefreshTask(this), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TeamFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TeamFragment");
    }

    private void initAdapter() {
        // The adapter receives the activity, this fragment and a member click listener bound to
        // this fragment.
        adapter = new com.fenrozo.tab.adapter.TeamExAdapter(mainActivity, this,
                new TeamMemberClickListener(this));
        menuListView.setAdapter(adapter);
    }

    private void initViews(View view) {
        // Inflated with no parent because it is attached through scrollView.addChild at the end of
        // this method, not to the root view.
        LinearLayout layout = (LinearLayout) inflater2.inflate(
                R.layout.team_content, null);
        // Runs first so the list and its listeners exist before the header views are looked up and
        // before initAdapter binds the adapter.
        this.initListView(layout);
        classImage = (ImageView) layout
                .findViewById(R.id.at_team_frag_person_clas_img);
        classTodayText = (TextView) layout
                .findViewById(R.id.at_team_frag_person_clas_today_txt);
        classAllText = (TextView) layout
                .findViewById(R.id.at_team_frag_person_clas_all_txt);
        classNameText = (TextView) layout
                .findViewById(R.id.at_team_frag_person_clas_name_txt);
        classNeedText = (TextView) layout
                .findViewById(R.id.at_team_frag_person_clas_need_txt);
        armListLayout = layout.findViewById(R.id.at_team_frag_arm_list_ll);
        // The list section is hidden here but still takes space, until refreshView sees a non-null
        // arm_list.
        armListLayout.setVisibility(View.INVISIBLE);
        teacherLayout = layout.findViewById(R.id.at_team_frag_teacher_ll);
        // Tapping the teacher row and tapping the teacher's photo go to two separate listeners.
        teacherLayout.setOnClickListener(new TeamTeacherChatClickListener(this));
        teacherHeadImage = (ImageView) layout
                .findViewById(R.id.ai_team_item_user_head_iv);
        teacherHeadImage.setOnClickListener(new UserInfoClickListener(this));
        teacherNameText = (TextView) layout
                .findViewById(R.id.ai_team_item_name_txt);
        teacherDutyText = (TextView) layout
                .findViewById(R.id.ai_team_item_duty_txt);
        teacherNumText = (TextView) layout
                .findViewById(R.id.ai_team_item_num_txt);
        // Only the scroll view comes from the root view; every other view here comes from layout.
        scrollView = (ElasticScrollView) view
                .findViewById(R.id.at_team_frag_person_sv);
        scrollView.addChild(layout);
        scrollView.setonRefreshListener(new RefreshListener(this));
    }

    void startChat(String userId) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // userId is always sent; the title extra is added only when the lookup returns a user.
        intent.putExtra("userId", userId);
        try {
            EaseUser user = UserUtils.getUser(userId);
            if (user != null)
                intent.putExtra("title", user.getDisplayName(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    public void initListView(View view) {
        menuListView = (SwipeMenuListView) view
                .findViewById(R.id.at_team_frag_list);
        menuListView.setExEnable(true);
        menuListView.setOnItemClickListener(new TeamItemClickListener(this));
        CreateMenuListener createListener = new CreateMenuListener(this);
        menuListView.setMenuCreator(createListener);

        menuListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }

    public void showReplaceDialog(int position, TeamChildInfoEx model) {
        String text;
        // For example, is_remove 0 gives the "will be set as replacement" message, while any other
        // value, such as 1 or 2, gives the cancel message.
        if (model.is_remove == 0) {
            text = "将被设置为替换对象";
        } else {
            text = "取消设置为替换对象";
        }
        // One ConfirmDialog is created lazily and reused; its message and confirm listener are
        // replaced on every call, so only the latest position and model are acted on.
        if (dialog == null)
            dialog = new ConfirmDialog(mainActivity, "", text, "确定", "取消", true, false);
        dialog.setMessage(text);

        dialog.setOnConfirmListener(new TeamExDeleteCallback(this, position, model));
        dialog.show();
    }

    // ===========================================
    // 取消（设置）直属士兵为替换对象
    // ===========================================
    public void changeReplaceState(final int position, final TeamChildInfoEx model) {
        // The dialog is shown and made non-cancelable before the request, then handed to
        // TeamChildRemoveCallback along with the position and model.
        final LoadingDialog loadingDialog = new LoadingDialog(mainActivity);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        ServerApi api = new ServerApi();
        // 1 表示 设定为替换对象；0 表示 取消替换对象
        String isRemove = (model.is_remove == 1) ? "0" : "1";
        api.replaceStright(mainActivity, MyApplication.sessionId, MyApplication.sessionKey,
                model.user_id, isRemove, new TeamChildRemoveCallback(this, loadingDialog, position, model));
    }

    /**
     * 刷新页面显示
     */
    final void refreshView() {
        // While teamInfo is null, the header, teacher row and list are all left as they are.
        if (teamInfo != null) {
            /*
             * 我的班级信息， 名称、需求、等级、今日增加、所有成员
             */
            classNameText.setText(teamInfo.honor + "");
            // update_condition is placed into the HTML as is, after a red asterisk.
            classNeedText.setText(Html.fromHtml("<font color=#ff0000>*</font>"
                    + teamInfo.update_condition));
            // For example, a day_grow of 3 renders the label followed by an orange "3人".
            classTodayText.setText(Html.fromHtml("今日增加："
                    + "<font color=#ff6b21>" + teamInfo.overview.day_grow
                    + "人</font>"));
            classAllText.setText(Html.fromHtml("所有成员："
                    + "<font color=#29FA83>" + teamInfo.overview.all_sub
                    + "人</font>"));
            classImage.setImageResource(getGradeIcon(teamInfo.grade));

            // 老师信息
            TeamTeacherInfo teacher = teamInfo.teacher;

            // The teacher row is shown only when a teacher exists with a non-empty name; otherwise
            // it is set to GONE so it takes no space.
            if (teacher != null && teacher.name != null
                    && !teacher.name.equals("")) {
                teacherLayout.setVisibility(View.VISIBLE);
                if (teacherHeadImage != null) {
                    ImageLoader.getInstance().displayImage(teacher.photo_url, teacherHeadImage, MyApplication.roundedHeadOptions);
                }

                if (teacherNameText != null) {
                    // A remark name stored for the teacher's hx_id takes priority over
                    // teacher.name; both are drawn in the same color.
                    String nickname = com.easemob.easeui.remark.RemarkManager.getInstance()
                            .getRemarkName(teacher.hx_id);
                    if (nickname != null && !nickname.equals("")) {
                        teacherNameText.setText(Html
                                .fromHtml("<font color=#F92653>" + nickname
                                        + "</font>"));
                    } else {
                        teacherNameText
                                .setText(Html.fromHtml("<font color=#F92653>"
                                        + teacher.name + "</font>"));
                    }
                }

                if (teacherDutyText != null) {
                    teacherDutyText.setText(teacher.duty + "");
                }
                if (teacherNumText != null) {
                    teacherNumText.setText(teacher.num + "");
                }
            } else {
                teacherLayout.setVisibility(View.GONE);
            }

            // The list is cleared before new items are added so repeated refreshes do not stack
            // rows, and the adapter is notified after both steps.
            adapter.clearItems();
            adapter.addItems(teamInfo.arm_list);
            adapter.notifyDataSetChanged();
            // A null arm_list leaves the list section's visibility unchanged.
            if (teamInfo.arm_list != null)
                armListLayout.setVisibility(View.VISIBLE);
            if (scrollView != null) {
                // Posted rather than run directly, so the scroll task waits until the main thread
                // finishes its current work, including the adapter change above.
                scrollView.post(new TeamScrollTopTask(this));
            }
        }
    }

    @Override
    public String getTitle() {
        return "我的好友";
    }

    // ==========================================
    // 我的班级列表
    // ==========================================
    void loadTeamInfo(boolean isNeedChange, final boolean isFirst) {
        // With isNeedChange false, ServerApi.loadTeamInfo is tried first; with true, the code goes
        // straight to getMyArmyList.
        ServerApi api = new ServerApi();
        if (!isNeedChange) {
            // This call returns data directly and takes only the session key.
            TeamInfoEx data = api.loadTeamInfo(mainActivity,
                    MyApplication.sessionKey);
            if (data != null) {
                try {
                    // teamInfo is assigned before the build, so if buildMemberList or refreshView
                    // throws, teamInfo keeps this data while the network request also starts.
                    teamInfo = data;
                    buildMemberList(teamInfo);
                    refreshView();
                    // Success on this path skips both the network request and the loading dialog.
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The dialog is created either way but shown only on the first load. It is handed to
        // TeamExInfoCallback together with isFirst.
        final LoadingDialog dialog = new LoadingDialog(mainActivity);
        if (isFirst)
            dialog.show();
        api.getMyArmyList(mainActivity, MyApplication.sessionId,
                MyApplication.sessionKey, new TeamExInfoCallback(this, isFirst, dialog));
    }

    void buildMemberList(TeamInfoEx info) {
        // A null info leaves the shared list untouched.
        if (info != null) {
            // The shared static list is cleared first, so after each call it holds only this team.
            MyApplication.teamChildList.clear();
            ArrayList<TeamChildInfoEx> armList = info.arm_list;
            TeamTeacherInfo teacher = info.teacher;
            // The teacher goes in first, as a TeamChildInfoEx with most fields zero, empty or
            // false, and only when hx_id is non-empty.
            if (!teacher.hx_id.equals("")) {
                TeamChildInfoEx childInfo = new TeamChildInfoEx(teacher.user_id,
                        teacher.hx_id, teacher.photo_url, teacher.name, teacher.duty,
                        teacher.num, "", 0, 0, 0, null, 0, false, false, 0, teacher.address);
                MyApplication.teamChildList.add(childInfo);
            }
            // Flattens members up to three levels in preorder. For example, arm_list [A with child
            // B, where B has child C; then D] gives teacher, A, B, C, D. Members below the third
            // level are not added.
            for (int index = 0; index < armList.size(); index++) {
                TeamChildInfoEx child = armList.get(index);
                MyApplication.teamChildList.add(child);
                if (child.isHasChild()) {
                    ArrayList<TeamChildInfoEx> children = child
                            .getFront_row_arm_list();
                    for (int subIndex = 0; subIndex < children.size(); subIndex++) {
                        TeamChildInfoEx subChild = children.get(subIndex);
                        MyApplication.teamChildList.add(subChild);
                        if (subChild.isHasChild()) {
                            ArrayList<TeamChildInfoEx> subChildren = subChild
                                    .getFront_row_arm_list();
                            for (int index2 = 0; index2 < subChildren.size(); index2++) {
                                MyApplication.teamChildList.add(subChildren
                                        .get(index2));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获得用户等级对应的图标
     */
    private int getGradeIcon(int grade) {
        // The default icon_class_01 covers grade 1 and any value outside 2–13, such as 0 or 14.
        int resId = R.drawable.icon_class_01;
        switch (grade) {
            case 2:
                resId = R.drawable.icon_class_02;
                break;
            case 3:
                resId = R.drawable.icon_class_03;
                break;
            case 4:
                resId = R.drawable.icon_class_04;
                break;
            case 5:
                resId = R.drawable.icon_class_05;
                break;
            case 6:
                resId = R.drawable.icon_class_06;
                break;
            case 7:
                resId = R.drawable.icon_class_07;
                break;
            case 8:
                resId = R.drawable.icon_class_08;
                break;
            case 9:
                resId = R.drawable.icon_class_09;
                break;
            case 10:
                resId = R.drawable.icon_class_10;
                break;
            case 11:
                resId = R.drawable.icon_class_11;
                break;
            case 12:
                resId = R.drawable.icon_class_12;
                break;
            case 13:
                resId = R.drawable.icon_class_13;
                break;
        }
        return resId;
    }
}
