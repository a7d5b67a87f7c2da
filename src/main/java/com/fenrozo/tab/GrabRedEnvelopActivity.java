/*
 * Pop-up for opening a red envelope: it shows the sender's avatar, name, a tip that depends on the
 * envelope type, and the description from the Intent extras. The grab button sends
 * reciveLuckmoney, and the result goes to GrabEnvelopeCallback. The check link opens
 * GetRedEnvelopeActivity and closes this screen. A status of 0, or an expired envelope, hides the
 * grab button and replaces the texts. finish is overridden so every close plays the scale-out
 * animation.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sdcl.util.Logger;

/**
 * @ClassName: GrabRedEnvelopActivity
 * @Description: 抢红包的界面
 */
public class GrabRedEnvelopActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView avatarImageView;
	private TextView nameTextView;
	private TextView typeTipTextView; // 红包类型提示
	private TextView descTextView;
	private TextView checkTextView;
	private Button grabButton;
	private ImageView closeImageView;

	String senderName; // 发送者的名字
	String avatarUrl; // 发送者的头像
	String description; // 描述

	int type; // 红包类型
	int status; // 领取状态
	private int chatType; // 聊天类型
	private boolean isExpired;// 是否过期

	private boolean isSelf;

	String redEnvelopeId; // 红包ID

	String owner; // 红包所属者
	String ownerName; // 红包所属者的名字

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ease_activity_grab_red_envelope);

		initViews();
		// Must follow initViews, since it writes into the views found there.
		readIntentExtras();
	}

	public void initViews() {
		avatarImageView = (ImageView) findViewById(R.id.avatar_iv);
		nameTextView = (TextView) findViewById(R.id.name_tv);
		typeTipTextView = (TextView) findViewById(R.id.type_tip_tv);
		descTextView = (TextView) findViewById(R.id.desc_tv);
		checkTextView = (TextView) findViewById(R.id.check_tv);
		checkTextView.setOnClickListener(this);
		grabButton = (Button) findViewById(R.id.grab_btn);
		grabButton.setOnClickListener(this);
		closeImageView = (ImageView) findViewById(R.id.close_iv);
		closeImageView.setOnClickListener(this);
	}

	public void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			chatType = extras.getInt("chatType", 1);
			status = extras.getInt("status", 0);
			type = extras.getInt("type", 0);
			// Placeholder defaults are shown when the caller leaves these extras out.
			senderName = extras.getString("name", "**");
			avatarUrl = extras.getString("avatar", "");
			description = extras.getString("desc", "***");
			redEnvelopeId = extras.getString("id", "**");
			isSelf = extras.getBoolean("is_self", false);
			isExpired = extras.getBoolean("is_expire", false);

			owner = extras.getString("owner", "");
			ownerName = extras.getString("owner_name", "");
		}

		if (avatarImageView != null) {
			ImageLoader.getInstance().displayImage(
					avatarUrl,
					avatarImageView, MyApplication.userHeadOptions);
		}

		if (nameTextView != null) {
			nameTextView.setText(senderName);
		}

		if (typeTipTextView != null) {
			String statusTip = "发来了一个红包";
			// Types 1 and other values keep the default tip; only 2 and 3 change it.
			switch (type) {
			case 1:
				statusTip = "发来了一个红包";
				break;
			case 2:
				statusTip = "发来了一个拼手气红包";
				break;
			case 3:
				statusTip = "发来了一个普通红包";
				break;
			default:
				break;
			}
			typeTipTextView.setText(statusTip);
		}

		if (descTextView != null) {
			descTextView.setText(description);
		}

		// Hidden first; the status and expiry checks below decide whether it reappears.
		checkTextView.setVisibility(View.GONE);

		// Only status 0 switches to the taken layout; every other value keeps the grab button.
		switch (status) {
		case 0:
			updateStatus();
			break;
		default:
			break;
		}

		// Runs after updateStatus. An expired type-2 envelope with status 0 keeps the check link
		// that updateStatus showed, while its description is replaced by the expiry text.
		if (isExpired) {
			typeTipTextView.setVisibility(View.INVISIBLE);
			grabButton.setVisibility(View.INVISIBLE);
			descTextView.setText("超过1天未领取，红包已失效");
		} else
			checkTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Always hides the tip and the button. Type 3 only changes the text, type 2 also shows the
	 * check link, and type 1 leaves the description as it was.
	 */
	public void updateStatus() {
		typeTipTextView.setVisibility(View.INVISIBLE);
		grabButton.setVisibility(View.INVISIBLE);

		if (type == 3)
			descTextView.setText("该红包已经被别人领取");
		else if(type == 2) {
			descTextView.setText("手慢了，红包派完了");
			checkTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Passes only status, type, name, avatar, desc and id. The detail screen therefore uses its
	 * defaults for the rest, such as money "0.00" (amount views hidden) and is_show_record true.
	 */
	public void openDetailActivity() {
		Intent intent = new Intent(this, GetRedEnvelopeActivity.class);
		intent.putExtra("status", status);
		intent.putExtra("type", type);
		intent.putExtra("name", senderName);
		intent.putExtra("avatar", avatarUrl);
		intent.putExtra("desc", description);
		intent.putExtra("id", redEnvelopeId);
		startActivity(intent);
		finish();
 
		// Called after finish(), whose override has already requested the scale-out animation;
		// this second call sets the slide pair.
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	public void grabEnvelope() {
		Logger.log("getRedEnvelopeInfo");
		

		// The dialog is passed to the callback along with this activity.
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		//抢红包
		new ServerApi().reciveLuckmoney(GrabRedEnvelopActivity.this,
				MyApplication.sessionId, MyApplication.sessionKey,
				redEnvelopeId,
						new GrabEnvelopeCallback(GrabRedEnvelopActivity.this,
								loadingDialog));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			finish();
			break;
		case R.id.check_tv:
			openDetailActivity();
			break;
		case R.id.grab_btn:
			grabEnvelope();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.scale_out);
	}
}
