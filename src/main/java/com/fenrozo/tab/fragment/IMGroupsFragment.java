/*
 * Shows the current account's chat groups in two lists inside an elastic scroll view: groups it
 * owns and groups it only belongs to, plus a hidden connection-error banner. loadGroups picks one
 * of three paths: ask the activity to load contacts, show a toast and log in again, or fetch
 * groups from the server through a callback. refreshGroups splits the local group list by owner,
 * seeds the shared and stored group records when they are empty, and either starts the first
 * background sync or refreshes the adapters. The broadcast receivers and the connection listener
 * are added during setup and removed in onDestroy. getConversations separately returns the
 * non-empty, non-chat-room conversations, sorted by their last message time.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.adapter.GroupListAdapter;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.external.elasticscrollview.ElasticScrollView;
import com.fenrozo.tab.util.AssetReader;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * 群组
 */
public class IMGroupsFragment extends TabFragment {
    public static IMGroupsFragment instance;
	public static final String TAG = "IMGroupsFragment";
	private MainActivity mainActivity;
	/**
	 * These lists are cleared and refilled in place rather than replaced, and notifyAdapters hands
	 * them to the adapters again after each change.
	 */
	protected List<EMGroup> ownedGroups = new ArrayList<EMGroup>();
	protected List<EMGroup> joinedGroups = new ArrayList<EMGroup>();

	private GroupListAdapter createAdapter;
	private GroupListAdapter addedAdapter;
	private ListView createListView;
	private ListView addedListView;

	TextView createTipText;
	private LinearLayout createLayout;
	private LinearLayout addedLayout;
	private LinearLayout createGroupButton;
	private boolean pending = false;
	
	/**
	 * Stays true until syncGroups first runs, and decides whether refreshGroups starts a
	 * background sync with a dialog or only refreshes the adapters.
	 */
	private boolean firstLoad = true;
	/**
	 * The receivers and the listener are created once with the fragment, so onDestroy can
	 * unregister the same instances that were registered.
	 */
	private BroadcastReceiver iniLayoutReceiver = new GroupsChangedReceiver(this);
	private BroadcastReceiver groupChangedReceiver = new IMGroupsBroadcastReceiver(this);
	private EMConnectionListener connectionListener = new IMGroupsConnectionListener(this);
	protected Handler handler = new IMGroupsHandler(this);

	/**
	 * Handed to both adapters together with the group lists.
	 */
	List<UserInfoForEase> userList;
	ElasticScrollView scrollView;
	FrameLayout errorLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		// initViews inflates through this inherited field, so it must be assigned before initViews
		// runs.
		this.inflater = inflater;
		View rootView = inflater.inflate(getLayoutResId(), container,false);
		initViews(rootView);
		
		// Must be set before loadGroups, because two of its branches call methods on mainActivity.
		mainActivity = (MainActivity) getActivity();
		loadGroups();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Registered on the activity under the actions "iniLayout" and "groupChanged", and
        // unregistered with the same instances in onDestroy.
        getActivity().registerReceiver(iniLayoutReceiver,new IntentFilter("iniLayout"));
        getActivity().registerReceiver(groupChangedReceiver, new IntentFilter("groupChanged"));
	}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
    }

    private void initViews(View rootView) {
        // Inflated without a parent and then placed inside the scroll view through addChild below.
        LinearLayout contentView= (LinearLayout) inflater.inflate(R.layout.group_content,null);
        createTipText = (TextView) contentView.findViewById(R.id.at_group_frag_create_list_tv);
    	createLayout = (LinearLayout) contentView.findViewById(R.id.at_group_frag_create_list_ll);
    	addedLayout = (LinearLayout) contentView.findViewById(R.id.at_group_frag_added_list_ll);
    	createListView = (ListView) contentView.findViewById(R.id.at_group_frag_create_list);
    	addedListView = (ListView) contentView.findViewById(R.id.at_group_frag_added_list);

    	createAdapter = new GroupListAdapter(getActivity(), ownedGroups, userList);
    	createListView.setAdapter(createAdapter);
    	addedAdapter = new GroupListAdapter(getActivity(), joinedGroups, userList);
    	addedListView.setAdapter(addedAdapter);
    	// The create button comes from the root layout, not from the scrolling content view.
    	createGroupButton = (LinearLayout) rootView.findViewById(R.id.at_create_group_ll);
    	createGroupButton.setOnClickListener(new GroupLimitClickListener(this));

        bindItemClicks();

        scrollView = (ElasticScrollView) rootView.findViewById(R.id.at_group_frag_sv);
		scrollView.addChild(contentView);
		scrollView.setonRefreshListener(new GroupsScrollRefreshListener(this));

		errorLayout = (FrameLayout)rootView.findViewById(R.id.fl_error_item);
		// The error banner is built here but starts hidden.
		View errorView = (LinearLayout) View.inflate(getActivity(),R.layout.em_chat_neterror_item, null);
		errorLayout.addView(errorView);
		TextView textView = (TextView)errorView.findViewById(R.id.tv_connect_errormsg);
		textView.setText(getResources().getString(R.string.can_not_connect_chat_server_connection));
		errorLayout.setVisibility(View.GONE);
		//监听网络变化
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}


	/**
	 * 加载群组列表
	 */
	final void loadGroups(){
		// Only the last branch reaches the server: with no account info, contacts are loaded
		// first, and with no chat connection, the user is warned and logged in again.
		if(MyApplication.hxAccountInfo == null){
			mainActivity.loadContacts();
		}else if(!com.easemob.easeui.EaseChatManager.getInstance().isConnected()){
			ToastUtil.show(getActivity(), "网络环境较差,请稍后重试！");
			mainActivity.loginToHx();
		}else {
			EMGroupManager.getInstance().asyncGetGroupsFromServer(new GroupsLoadCallback(this));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(iniLayoutReceiver != null){
			getActivity().unregisterReceiver(iniLayoutReceiver);
		}
		if(groupChangedReceiver != null){
			getActivity().unregisterReceiver(groupChangedReceiver);
		}
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

    private void bindItemClicks(){
		createListView.setOnItemClickListener(new GroupChatItemClickListener(this));
		addedListView.setOnItemClickListener(new ContactGroupChatItemClickListener(this));
    }

	/**
	 * 刷新群列表
	 */
	final void refreshGroups(){
		// Both lists are cleared first, so a repeated refresh does not add duplicate entries.
		ownedGroups.clear();
		joinedGroups.clear();
		List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
		// With no groups at all, the create section stays visible only to show the empty-state
		// tip, and the joined section is hidden.
		if(groups.isEmpty()){
			createLayout.setVisibility(View.VISIBLE);
			addedLayout.setVisibility(View.GONE);
			createTipText.setText("你还未创建或加入任何群");
			notifyAdapters();
		}else {
			// Seeding runs only when the shared list exists and is empty: for example, three
			// groups add three GroupInfo entries with 0 and save them. The next refresh sees size
			// 3 and skips this block.
			if(MyApplication.groupList != null && MyApplication.groupList.size() <= 0){
				LocationDao dao = new LocationDao(getActivity());
				for(EMGroup group:groups){
					GroupInfo groupInfo = new GroupInfo(group.getGroupId(), 0);
					MyApplication.groupList.add(groupInfo);
					dao.saveGroupInfo(groupInfo);
				}
			}

			// Groups are split by comparing each owner with the account's hx_id: for owners uid
			// and other, the first goes to ownedGroups and the second to joinedGroups.
			String uid = MyApplication.hxAccountInfo.hx_id;
			for(int i = 0; i < groups.size(); ++i){
				EMGroup group = groups.get(i);
				if(group.getOwner().equals(uid)){
					ownedGroups.add(group);
				}else {
					joinedGroups.add(group);
				}
			}
			if(ownedGroups.size() > 0){
				createTipText.setText("我创建的群");
				createLayout.setVisibility(View.VISIBLE);
			}else{
				createLayout.setVisibility(View.GONE);
			}
			if(joinedGroups.size() > 0){
				addedLayout.setVisibility(View.VISIBLE);
			}else{
				addedLayout.setVisibility(View.GONE);
			}

			// syncGroups clears firstLoad itself, so only the first non-empty refresh syncs, and
			// later refreshes just update the adapters.
			if(firstLoad){
				syncGroups();
			}else {
				notifyAdapters();//刷新列表
			}
		}
	}

	/**
	 * Synchronized on the fragment, so two callers cannot interleave their updates of the two
	 * adapters.
	 */
	final synchronized void notifyAdapters(){
    	if(ownedGroups != null){
			createAdapter.updateGroups(ownedGroups, userList);
    		createAdapter.notifyDataSetChanged();
    	}
    	if(joinedGroups != null){
			addedAdapter.updateGroups(joinedGroups, userList);
			addedAdapter.notifyDataSetChanged();
    	}
	}
	/**
	 * Runs GroupSyncTask for the given hxid on a new thread, leaving the caller's thread free.
	 */
	void runInBackground(String hxid){
		Thread thread = new Thread(new GroupSyncTask(this,hxid));
		thread.start();
	}
	
	private void syncGroups(){
		// A dialog is created on every call but shown only on the first load. It is passed to the
		// task in both cases.
		LoadingDialog loadingDialog = new LoadingDialog(getActivity());
		if(firstLoad){
			firstLoad = false;//第一次同步为true,其他为false
			loadingDialog.show();//第一次加载更新显示dialog
		}
    	Thread thread = new Thread(new AllGroupsSyncTask(this,loadingDialog));
		thread.start();
	}

	/**
	 * Reads every stored user record from the local database on each call, with no caching.
	 */
	final List<UserInfoForEase> getUserList(){
		LocationDao dao = new LocationDao(getActivity());
		return dao.getAllUserInfo();
	}
    
	public void back(View view) {
		getActivity().finish();
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_group_fragment;
	}
	
	/**
	 * 获取所有会话
	 */
	protected List<EMConversation> getConversations() {
		// get all conversations
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		// Each entry pairs a conversation with its last message time, so sorting uses a time
		// captured inside the lock.
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		/**
		 * lastMsgTime will change if there is new message during sorting
		 * so use synchronized to make sure timestamp of last message won't change.
		 */
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				// Empty conversations have no last message to read, and chat rooms are excluded
				// from the result.
				if (conversation.getAllMessages().size() != 0) {
					if(conversation.getType() != EMConversation.EMConversationType.ChatRoom){
						sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
					}
				}
			}
		}
		// If sorting throws, the trace is printed and the list is returned in whatever order it
		// then holds.
		try {
			sortConversations(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}
	
	/**
	 * 根据最后一条消息的时间排序
	 */
	private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
		// The order comes entirely from ConversationTimeComparator.
		Collections.sort(conversationList, new ConversationTimeComparator(this));
	}

	/**
	 * 读取数据资源，每行为 "x,y,width,height"，行之间以 ";" 分隔
	 */
	private List<ImageBlock> loadImageBlocks(int dataResId) {
		List<ImageBlock> list = new LinkedList<ImageBlock>();
		// The text is read under the key String.valueOf(dataResId) together with R.raw.data. A
		// trailing ";" adds no row, because split drops trailing empty strings.
		String[] rows = AssetReader.read(getActivity(), String.valueOf(dataResId), R.raw.data).split(";");
		for (String row : rows) {
			// Each row needs at least four numeric columns: "0,0,10,20" gives x 0, y 0, width 10
			// and height 20. Fewer columns or non-numbers throw, and a row of only commas yields
			// no columns and adds null.
			String[] columns = row.split(",");
			ImageBlock block = null;
			for (int i = 0; i < columns.length; i++) {
				block = new ImageBlock();
				block.x = Float.valueOf(columns[0]);
				block.y = Float.valueOf(columns[1]);
				block.width = Float.valueOf(columns[2]);
				block.height = Float.valueOf(columns[3]);
			}
			list.add(block);
		}
		return list;
	}

    public static class ImageBlock{
        /**
         * Static, so one value is shared by every block. toString prints it as "devide".
         */
        static int sampleSize = 1;
        public float x;
        public float y;
        float width;
        float height;
        /**
         * -1 until a caller assigns an index.
         */
        int index = -1;

        @Override
        public String toString() {
            return "MyBitmap [x=" + x + ", y=" + y + ", width="
                    + width + ", height=" + height + ", devide=" + sampleSize + ", index="
                    + index + "]";
        }
    }
}
