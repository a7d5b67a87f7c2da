/*
 * Runs the invite-friends screen: it shows the user's code row and a thumbnail, and sends share
 * content to Sina Weibo, WeChat or an SMS composer. Share info comes from MyApplication.handOff
 * when another screen left one there; otherwise it is requested from the server with the session
 * stored on MyApplication. bindShareInfo fills the views and then registers content for WeChat
 * friends, WeChat Moments and Sina Weibo on the UMSocialService that initViews created. The
 * buttons show a toast until shareInfo is set. onActivityResult passes results to the SDK's SSO
 * handler for the request code.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareFragment extends TabFragment implements OnClickListener {
	private LinearLayout codeLinear;
	private ImageView thumbImage;
	private ImageView weixinImage, weiboImage, msgImage;
	private TextView codeText;
	SecondLevelActivity activity;
	ShareInfo shareInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root the layout is inflated without layout params from a parent, and the
		// view is not attached here.
		View view = inflater.inflate(getLayoutResId(), null);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A Handler made in onResume posts to the main thread, so ShareTask runs 500 ms after
		// every resume, not only the first.
		new Handler().postDelayed(new ShareTask(this), 500);
	}

	@Override
	public String getTitle() {
		return "邀请好友";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_share_activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a SecondLevelActivity, or this cast throws. The field is null until
		// this runs, and onClick, requestShareInfo and image loading all use it.
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
	}

	/**
	 * MyApplication.handOff is a one-shot handoff. A cached ShareInfo is bound and the slot is
	 * cleared so it is not bound again. If there is no cached object or it will not cast, share
	 * info is fetched from the server instead.
	 */
	final void loadShareInfo() {
		if (MyApplication.handOff == null) {
			requestShareInfo();
		} else {
			try {
				shareInfo = (ShareInfo) MyApplication.handOff;
				MyApplication.handOff = null;
				// Any exception thrown inside bindShareInfo also lands in the catch below, so a
				// binding failure falls back to a server request even though handOff was already
				// cleared.
				bindShareInfo();
			} catch (Exception e) {
				e.printStackTrace();
				requestShareInfo();
			}
		}

	}

	private UMSocialService shareService;

	private void initUmeng() {
		Log.LOG = true;
		try {
			// If creating the service throws, the exception is only printed and shareService stays
			// null.
			shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews(View view) {
		// --------友盟分享
		initUmeng();
		weiboImage = (ImageView) view.findViewById(R.id.af_share_weibo_img);
		weixinImage = (ImageView) view.findViewById(R.id.af_share_weixin_img);
		msgImage = (ImageView) view.findViewById(R.id.af_share_msg_img);
		codeText = (TextView) view.findViewById(R.id.at_share_code_txt);
		thumbImage = (ImageView) view.findViewById(R.id.at_share_thumb_img);
		codeLinear = (LinearLayout) view
				.findViewById(R.id.at_share_code_linear);
		// Until bindShareInfo runs, the code row shows this fixed text.
		codeText.setText(Html.fromHtml("我的编号:<font color=#54C38F>"
				+ "AB12345</font>"));
		weiboImage.setOnClickListener(this);
		weixinImage.setOnClickListener(this);
		msgImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.af_share_weibo_img:
			if (isShareInfoMissing()) {
				ToastUtil.show(activity, "未获取到分享内容");
			} else {
				// postShare sends the content that shareToPlatforms registered, so this only
				// carries real text after bindShareInfo has run at least once.
				shareService.postShare(activity, SHARE_MEDIA.SINA,
						new ShareResultListener(this));
			}
			break;

		case R.id.af_share_weixin_img:
			if (isShareInfoMissing()) {
				ToastUtil.show(activity, "未获取到分享内容");
			} else {
				shareService.postShare(activity, SHARE_MEDIA.WEIXIN,
						new ShareStatusListener(this));
			}
			break;

		case R.id.af_share_msg_img:
			if (isShareInfoMissing()) {
				ToastUtil.show(activity, "未获取到分享内容");
			} else {
				sendSms();
			}
			break;
		default:
			break;
		}
	}

	private boolean isShareInfoMissing() {
		return shareInfo == null;
	}

	private void sendSms() {
		// The SMS body is the recommend text, two spaces, the address label, and then the link.
		String smsContent = StringUtils.orEmpty(shareInfo.recommend) + "  地址:" + StringUtils.orEmpty(shareInfo.link);
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
		intent.putExtra("sms_body", smsContent);
		// Intent.setType clears the smsto: data set by the constructor, so the intent resolves by
		// this MIME type, with sms_body as the prefilled text.
		intent.setType("vnd.android-dir/mms-sms");
		// The result comes back through onActivityResult, which forwards it only if the share
		// service has an SSO handler for request code 1002.
		startActivityForResult(intent, 1002);
	}

	// -------------------------绑定ui内容-------------------
	final void bindShareInfo() {
		if (shareInfo == null)
			return;
		Logger.info("shareinfo:" + shareInfo.toString());
		// 编号
		if (StringUtils.isEmpty(shareInfo.recommended_encode)) {
			codeLinear.setVisibility(View.GONE);
		} else {
			codeLinear.setVisibility(View.VISIBLE);
		}
		codeText.setText(Html.fromHtml("我的编号:<font color=#54C38F>"
				+ shareInfo.recommended_encode + "</font>"));
		// 二维码图片
		if (!StringUtils.isEmpty(shareInfo.code_thumb)) {
			BitmapUtils.loadImage(activity, thumbImage, shareInfo.code_thumb, 258);
		}
		// 分享theme
		shareToPlatforms();
	}

	// -------------------分享到各个平台-----------------------------
	private void shareToPlatforms() {
		// One UMImage built from code_thumb is shared by all three platform contents.
		UMImage localImage = new UMImage(activity,
				shareInfo.code_thumb);
		// 分享到微信好友
		WeiXinShareContent wxShare = new WeiXinShareContent();
		// Concatenating with "" turns a null field into the text "null" instead of throwing.
		wxShare.setShareContent("" + shareInfo.recommend);
		wxShare.setTitle("" + shareInfo.title);
		wxShare.setShareImage(localImage);
		wxShare.setTargetUrl("" + shareInfo.link);
		// Each setShareMedia call registers content for a different platform type on the same
		// service.
		shareService.setShareMedia(wxShare);

		// 分享到微信朋友圈
		CircleShareContent circleShare = new CircleShareContent();
		circleShare.setShareContent("" + shareInfo.recommend);
		circleShare.setTitle("" + shareInfo.recommend);
		circleShare.setShareImage(localImage);
		circleShare.setTargetUrl("" + shareInfo.link);
		shareService.setShareMedia(circleShare);

		// 分享到新浪微博
		SinaShareContent sinaShare = new SinaShareContent();
		sinaShare.setShareContent("" + shareInfo.recommend);
        sinaShare.setTitle(""+ shareInfo.title);
		sinaShare.setTargetUrl("" + shareInfo.link);
		sinaShare.setShareImage(localImage);
		shareService.setShareMedia(sinaShare);

	}

	// ----------------请求我的分享信息---------------------------
	private void requestShareInfo() {
		// The dialog is shown before the request starts and is handed to ShareInfoBindCallback
		// along with this fragment.
		final LoadingDialog loading = new LoadingDialog(activity);
		loading.show();
		new ServerApi().myShareInfo(activity, MyApplication.sessionId,
				MyApplication.sessionKey, new ShareInfoBindCallback(this, loading));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for request codes with no SSO handler, such as the SMS request, are ignored
		// after the super call.
		UMSsoHandler registerHandler = shareService.getConfig().getSsoHandler(
				requestCode);
		if (registerHandler != null) {
			registerHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
