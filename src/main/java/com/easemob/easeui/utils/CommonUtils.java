/*
 * Static helpers for chat screens: checking network and external storage state, building a
 * one-line preview of a chat message, reading the class name of the top running activity, and
 * picking the sidebar initial for a user. The methods are independent and keep no shared state.
 * getMessageDigest reads labels through getStringRes, and for red envelope text messages it also
 * asks EaseChatManager for the current user and RemarkManager for a remark name.
 */
package com.easemob.easeui.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.remark.RemarkManager;
import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.fenrozo.tab.R;

import java.util.List;

public class CommonUtils {
	private static final String TAG = "CommonUtils";

	/**
	 * 检测网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context, or no active network (getActiveNetworkInfo returns null), both give
		// false.
		if (context != null) {
			ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = mgr.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取消息内容，若extend包含特别消息类型，则返回对应的字符串
	 */
	public static String getMessageDigest(EMMessage message, Context context) {

		String digest = "";
		switch (message.getType()) {
		case LOCATION: // 位置消息
			// Received location messages return a fixed literal at once, while sent ones use the
			// resource string; either way that text is the result.
			if (message.direct == EMMessage.Direct.RECEIVE) {
				digest = "[位置]";
				return digest;
			} else {
				digest = getStringRes(context, R.string.location_prefix);
			}
			break;
		case IMAGE: // 图片消息
			digest = getStringRes(context, R.string.picture);
			break;
		case VOICE:// 语音消息
			digest = getStringRes(context, R.string.voice_prefix);
			break;
		case VIDEO: // 视频消息
			digest = getStringRes(context, R.string.video);
			break;
		case TXT: // 文本消息
			
			// Text messages are told apart by the int attribute ex_type: 1 is a red envelope being
			// sent, 2 is a red envelope being claimed, and a missing attribute (-1) or any other
			// value falls to default and shows the plain body text.
			int ex_type = message.getIntAttribute("ex_type", -1);
			
			switch (ex_type) {
			case 1: //发红包消息显示特殊字符串
				
				// Used when the message carries no desc attribute.
				String desc = message.getStringAttribute("desc", "恭喜发财！");
				digest = "[传说红包]"+desc;
				
				break;
			case 2: //红包被领取的消息
				
				String red_envelope_owner = message.getStringAttribute("red_envelope_owner", "");
				String red_envelope_owner_name = message.getStringAttribute("red_envelope_owner_name", "");
				String red_envelope_getter = message.getStringAttribute("red_envelope_getter", "");
				String red_envelope_getter_name = message.getStringAttribute("red_envelope_getter_name", "");
				
				String myhx_id = EaseChatManager.getInstance().getCurrentUserName();
				// The claimer's local remark name wins; a null or empty remark falls back to the
				// name carried in the message.
				String remarkName = RemarkManager.getInstance().getRemarkName(red_envelope_getter);
				if(remarkName==null || remarkName.equals("")){
					remarkName = red_envelope_getter_name;
				}
				
				// Received: text appears only when the current user owns the envelope, otherwise
				// the digest stays empty. Sent: the current user is the claimer. Example: owner
				// "a", current user "a", sent message gives the own-envelope text.
				if (message.direct == EMMessage.Direct.RECEIVE) {
					
					if(myhx_id.equals(red_envelope_owner)){
						digest = remarkName + "领取了你的红包";
					}else {
						digest = "";
					}
				}else {
					
					if(myhx_id.equals(red_envelope_owner)){
						digest = "你领取了自己的红包";
					}else {
						digest = "你领取了" + red_envelope_owner_name +"的红包";
					}
				}
				break;
			
			default:
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = txtBody.getMessage();
				break;
			}
			break;
		case FILE: // 普通文件消息
			digest = getStringRes(context, R.string.file);
			break;
		// Any other message type is logged and yields an empty digest.
		default:
			EMLog.e(TAG, "error, unknow type");
			return "";
		}

		return digest;
	}

	static String getStringRes(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	static public String getTopActivityName(Context context) {
		String topActivityClassName="";
        ActivityManager activityManager =
               (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE )) ;
        // Only the first running task is requested; a null or empty list leaves the result as the
        // empty string.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;
        if(runningTaskInfos != null && !runningTaskInfos.isEmpty()){
            ComponentName f=runningTaskInfos.get(0).topActivity;
            topActivityClassName=f.getClassName();
        }
        return topActivityClassName;
    }
	
	/**
	 * 根据user的属性，设置显示在sidebar的首字母
	 */
	public static void setUserInitial(EaseUser user){
		// TextUtils.isEmpty treats null and "" alike, so the nick is used only when it has text,
		// otherwise the username.
		String letter;
		if(!TextUtils.isEmpty(user.getNick()))
			letter = user.getNick();
		else 
			letter = user.getUsername();

		// A leading digit maps straight to "#" with no pinyin lookup.
		if(Character.isDigit(letter.charAt(0))){
			user.setInitialLetter("#");
		}else{
			// Only the first character is converted; the first letter of its token target is
			// uppercased, so a target of "zhang" gives "Z".
			List<HanziToPinyin.Token> pinyin = HanziToPinyin.getInstance().get(letter.substring(0, 1));
			user.setInitialLetter((pinyin.get(0).target.substring(0,1).toUpperCase()));
			// Anything that is not a to z after lowercasing, such as a symbol, is replaced by "#".
			char header = user.getInitialLetter().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setInitialLetter("#");
			}
		}
	}
	
}
