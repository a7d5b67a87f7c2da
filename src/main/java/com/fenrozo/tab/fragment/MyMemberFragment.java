/*
 * Hosts three child pages, the chat list, the team page and the groups page, which
 * FragmentSwitcher swaps into the af_my_member_content container. onActivityCreated builds the
 * page list before the switcher that takes it, and selectTab and refreshChats only pass calls on
 * to them.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.easeui.ui.ConversationListFragment;
import com.fenrozo.tab.R;
import com.fenrozo.tab.adapter.FragmentSwitcher;

import java.util.ArrayList;

public class MyMemberFragment extends TabFragment implements View.OnClickListener {

  private ConversationListFragment chatFragment;
  private TeamExFragment teamFragment;
  private IMGroupsFragment groupsFragment;
  private ArrayList<Fragment> fragments;
  /**
   * Holds the last index given to selectTab: 0 chats, 1 team, 2 groups, in the order of the
   * fragments list.
   */
  public int selectedTab;
  FragmentSwitcher pagerAdapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutResId(), container, false);
    return view;
  }

  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override protected int getLayoutResId() {
    return R.layout.at_member_fragment;
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    // The list must exist before createAdapter hands it to FragmentSwitcher; both run before the
    // superclass call.
    createFragments();
    createAdapter();
    super.onActivityCreated(savedInstanceState);
  }

  public void onResume() {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onPageStart("MyMemberFragment");
  }

  @Override public void onPause() {
    super.onPause();
    com.umeng.analytics.MobclickAgent.onPageEnd("MyMemberFragment");
  }

  private void createFragments() {

    // 聊天
    chatFragment = new ConversationListFragment();

    //团队
    teamFragment = new TeamExFragment();

    //名师圈
    groupsFragment = new IMGroupsFragment();

    fragments = new ArrayList<Fragment>();
    fragments.add(chatFragment);
    fragments.add(teamFragment);
    fragments.add(groupsFragment);
  }

  private void createAdapter() {
    pagerAdapter = new FragmentSwitcher(getActivity(), fragments, R.id.af_my_member_content);
  }

  @Override public void onClick(View v) {
    int vid = v.getId();
    switch (vid) {
    }
  }

  /**
   * pagerAdapter is null until onActivityCreated, so a call before then throws.
   */
  public void selectTab(int index) {
    selectedTab = index;
    pagerAdapter.selectTab(index);
  }

  @Override public String getTitle() {
    return "";
  }

  /**
   * Forwards to the chat list created in createFragments, so it also needs onActivityCreated to
   * have run.
   */
  public void refreshChats() {
    chatFragment.refresh();
  }
}
