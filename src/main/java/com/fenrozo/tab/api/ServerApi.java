/*
 * Sends the app's HTTP requests and turns cached team data into a contact tree. Most request
 * methods follow one pattern. They put device_id from getToken(context) and their own fields into
 * a HashMap. They build the URL as MyApplication.apiBaseUrl plus a path prefix plus an action
 * name, and store a new HttpRequest over buildParams(reqdata) in the inherited task field. They
 * attach a listener that usually wraps the caller's ResultCallback together with the same map, and
 * finish with cancel(). loadTeamInfo and parseTeamChildren fill the shared easeUsers and
 * userInfoList lists and save them as chat contacts. logSignErr rebuilds a signature string, logs
 * it to a file and hands that file to uploadSignFile.
 */
package com.fenrozo.tab.api;

import android.content.Context;
import android.os.Environment;

import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpRequest;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.entry.TeamClassInfo;
import com.fenrozo.tab.entry.TeamInfoEx;
import com.fenrozo.tab.entry.TeamTeacherInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.DeviceUtil;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state is shared across calls. Every request method overwrites task, and the two contact
 * lists only ever grow within this class. Callers that reuse one instance therefore see contacts
 * from earlier team loads still in the lists.
 */
public class ServerApi extends BaseApi {
	 
	 
	  
	
	 /**
	  * Action names are public static and not final, so any code can reassign them. Each one is
	  * appended to a path prefix; for example, userPath plus loginAction gives "api/user/login"
	  * after apiBaseUrl.
	  */
	 public static String initAction="init";//初始化接口
	  
	 
	 public static String sendMsgAction="sendMsg";//发送短信
	 public static String checkMsgCodeAction="checkMsgCode";//校验短信验证码
	 public static String registerAction="register";//手机号注册
	  
	 
	 public static String getUserPageAction="getUserPage";//获取用户主页
	 public static String registerSetPasswordAction="registerSetPassword";//注册设置密码
	 public static String findPwdAction="findPwd";//忘记密码找回密码
	 
	 
	 public static String loginAction="login";//用户登录
	 public static String resetPwdAction="resetPwd";//用户重置登录密码
	 public static String getUserInfoAction="getUserInfo";//获取用户信息
	 public static String checkUserInfoAction="checkUserInfo";//查看用户信息
	 public static String getMyArmyAction="getMyArmy";//获取我的军
	 public static String myShareInfoAction="myShareInfo";//我的推荐信息统计
	 public static String getProfitAction="getProfit";//查看收益
	 public static String changeUserInfoAction="changeUserinfo";//修改用户信息
	 
	 
	 public static String checkIncomeAction="checkIncome";//查看我的每日收益
	 
	 public static String incomeListAction="incomeList";//收益列表
	 public static String getSysConfigAction="getSysConfig";//获取系统配置参数
	 public static String resetMobileAction="resetMobile";//重置手机号
	  
	 
	 public static String activeUserAction="activeUser";//用户激活接口
	 public static String releaseAdAction="releaseAd";//发布广告
	 public static String getAdInfoAction="getAdInfo";//广告详细信息
	 public static String getMyAdAction="getMyAd";//获取我的广告
	 public static String adCollectListAction="adCollectList";//广告的收藏列表
	 public static String getUnreadNumAction="getUnreadNum";//我的未读信息数量
	 public static String getAdListAction="getAdList";//获取广告列表
	 public static String searchAdAction="searchAd";//查找广告
	 public static String unreadNoticeAction="unreadNotice";//未读消息信息
	 public static String getNoticeListAction="getNoticeList";//消息列表
	 public static String getNoticeAction="getNotice";//获取消息
	 public static String getMerchantListAction="getMerchantList";//获取商家列表
	 public static String searchMerchantAction="searchMerchant";//查找商家
	 public static String getMerchantInfoAction="getMerchantInfo";//商家详细信息
	 public static String getMySuggestListAction="getMySuggestList";//获取我的反馈记录列表
	 public static String sendSuggestAction="sendSuggest";//发送反馈
	 public static String getMySuggestAction="getMySuggest";//查看我的反馈记录
	 /**
	  * Holds the same value as checkIncomeAction, so both names point at one action string.
	  * checkCashIncome uses checkIncomeAction under cashPath.
	  */
	 public static String checkIncomeSummaryAction="checkIncome";//收益统计
	 public static String takeCashAction="takeCash";//申请提现
	 public static String setPaymentPasswordAction="setPaymentPassword";//设置支付密码
	 public static String checkPaymentPasswordAction="checkPaymentPassword";//验证支付密码
	 public static String addCardAction="addCard";//添加银行卡
	 public static String addWxAccountAction="addWxAccount";//添加微信账号
	 public static String deleteWxAccountAction="deleteWxAccount";//删除微信账号
	 public static String modifyCardAction="modifyCard";//修改银行卡
	 public static String getCardListAction="getCardList";//获取我的银行卡列表
	 public static String getWxAccountAction="getWxAccount";//获取我的微信账号
	 public static String replaceStrightAction="replaceStright";//替换直推人
	 public static String unlockCardAction="unlockCard";//解除银行卡锁定
	 public static String deleteCardAction="deleteCard";//删除银行卡
	 public static String changeUserAddressAction="changeUserAddress";//更新地理位置信息
	 public static String getHxAccountAction="getHxAccount";//获取环信账号
	 public static String userInfoByHxIdAction="userInfoByHxId";//根据环信ID获取好友的信息
	 public static String adShareStatisticsAction="adShareStatistics";//广告分享统计
	 public static String addAdCollectAction="addAdCollect";//添加收藏
	 public static String cancelAdCollectAction="cancelAdCollect";//取消广告的收藏
	 public static String getLuckmoneyStatusAction="getLuckmoneyStatus";//获取红包的领取状态
	 public static String addLuckmoneyAction="addLuckmoney";//发红包
	 public static String reciveLuckmoneyAction="reciveLuckmoney";//领取红包
	 public static String getReceiveListAction="getReceiveList";//获取红包领取列表
	 public static String getMyLuckmoneyListAction="getMyLuckmoneyList";//获取我发送的红包列表
	 public static String getBlackListAction="getBlackList";//获取黑名单
	 public static String addBlackAction="addBlack";//添加黑名单
	 public static String delBlackAction="delBlack";//删除黑名单
	 public static String getRemarkNameListAction="getRemarkNameList";//获取好友备注名称列表
	 public static String editRemarkNameAction="editRemarkName";//添加或更新好友备注名称
	  
	 
	 public static int successCode=1010002;//请求正常的返回码
	 /**
	  * Every path prefix ends in a slash so an action can be appended directly; for example,
	  * cashPath plus takeCashAction gives "api/cash/takeCash". deviceInfoPath already contains its
	  * action and is used on its own by getDeviceInfo.
	  */
	 private String userPath="api/user/";
	 private String cashPath="api/cash/";
	 private String adPath="api/ad/";
	 private String merchantPath="api/merchant/";
	 /**
	  * Private, unlike the public action names above; only getWithdrawalList reads it, under
	  * cashPath.
	  */
	 private String withdrawalListAction="getWithdrawalList";//获取提现记录
	 private String hxPath="api/hx/";//环信聊天相关接口
	 private String suggestPath="api/suggest/";//反馈接口
	 private String noticePath="api/notice/";//消息通知接口
	 private String luckymoneyPath="api/luckymoney/";//红包接口
	 private String pushPath="api/push/";//推送接口
	 private String deviceInfoPath="api/init/deviceInfo";//设备信息接口
	 private String setBdAccountAction="setBdAccount";//绑定百度推送帐号
	 private String userBdAccountAction="userBdAccount";//设置百度绑定帐号
	 private String logoutAction="logout";//用户注销
	 /**
	  * These two prefixes sit under "utility/" rather than "api/". messagePath serves sendMsg and
	  * checkMsgCode, and systemPath serves getSysConfig.
	  */
	 private String messagePath="utility/message/";
	 private String systemPath="utility/system/";
	 /**
	  * parseTeamChildren adds one EaseUser per team member, and loadTeamInfo adds the teacher.
	  * loadTeamInfo then saves the whole list through EaseChatManager, and userInfoList to
	  * LocationDao. Nothing in this class removes entries.
	  */
	 public List<EaseUser> easeUsers=new ArrayList<EaseUser>();
	 public List<UserInfoForEase> userInfoList=new ArrayList<UserInfoForEase>();
	 
	 /**
	  * 上传日志、文件地址
	  */
			
	 public static String uploadImageUrl = "http://debugimg.app.example/utility/upload_img.php";
	 /**
	  * uploadSignFile posts to this address. It is public and not final, so it can be reassigned
	  * before an upload.
	  */
	 public static String uploadFileUrl = "http://img.app.example/utility/upload_file.php";
	 public static final String debugUploadFileUrl="http://10.10.9.99:8003/utility/upload_file.php";

	/**
	 * 修改备注
	 * @param context
	 * @param token
	 * @param deviceId
	 * @param targetId
	 * @param remarkName
	 * @param callback
	 */
		public void editRemarkName(Context context,String token,String deviceId,String targetId,String remarkName,ResultCallback callback){
			// Carries device_id and token like every authenticated call, plus target_id and
			// remark_name for the friend being renamed.
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("target_id", targetId);
			reqdata.put("remark_name", remarkName);
			
			// URL is apiBaseUrl + "api/hx/" + "editRemarkName". The listener gets the same reqdata
			// map that buildParams serialised.
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+editRemarkNameAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenCallback(this,context,callback, reqdata));
			// Each request method ends with cancel() from the base class, called after
			// setListener. New endpoints should keep the same order: build the map, create task,
			// attach the listener, then cancel().
			cancel();		
		}
	/*
	 *获取好友备注名称列表
	 */
		public void getRemarkNameList(Context context,String token,String type,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+getRemarkNameListAction, buildParams(reqdata),1);
			// type is not sent to the server; it only travels to RemarkListCallback alongside the
			// caller's callback.
			task.setListener(new RemarkListCallback(this,context,type,callback, reqdata));
			cancel();			
		}
	/*
	 *获取黑名单 
	 */
		public void getBlackList(Context context,String token,String type, ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+getBlackListAction, buildParams(reqdata),1);
			// As with getRemarkNameList, the type argument goes only to the listener, not into the
			// request.
			task.setListener(new BlackListCallback(this,context,type,callback, reqdata));
			cancel();
					
		}
	/*
	 * 添加黑名单
	 */
		public void addBlack(Context context,String token,String deviceId,String targetId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("target_id", targetId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+addBlackAction, buildParams(reqdata),1);
			// Same request shape as delBlack; the two differ only in action name and listener
			// class.
			task.setListener(new AccessTokenLoggingCallback(this,context,callback, reqdata));
			cancel();
					
		}
	/*
	 * 删除黑名单
	 */
		public void delBlack(Context context,String token,String deviceId,String targetId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("target_id", targetId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+delBlackAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenSaver(this,context,callback, reqdata));
			cancel();
					
		}
	/*
	 * 获取我发送的红包列表
	 */
		public void getMyLuckmoneyList(Context context,String token,String deviceId,int type,String lastId,String year,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			// type is boxed to an Integer in the Object map, while last_id and year go in as
			// strings.
			reqdata.put("type", type);
			reqdata.put("last_id", lastId);
			reqdata.put("year", year);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+luckymoneyPath+getMyLuckmoneyListAction, buildParams(reqdata),1);
			task.setListener(new TokenOnlyCallback(this,context,callback, reqdata));
			cancel();			
		}	
	/*
	 * 获取红包的领取状态
	 */
		public void getLuckmoneyStatus(Context context,String token,String deviceId,String luckyMoneyId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("luckymoney_id", luckyMoneyId);
			 
			task=new HttpRequest(MyApplication.apiBaseUrl+luckymoneyPath+getLuckmoneyStatusAction, buildParams(reqdata),1);
			task.setListener(new LuckyMoneyStatusCallback(this,context,callback, reqdata));
			cancel();
			
		}
	/*
	 * 添加红包
	 */
		public void addLuckmoney(Context context,String token,String deviceId,int number,String money,String remark,int sendtype,String password,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			// The payment password is suffixed with the shared constant and MD5-hashed before
			// sending. This is the same transform used in takeCash, setPaymentPassword and
			// checkPaymentPassword. Reassigning the parameter does not change the caller's string.
			password=password+"<SIGN_SALT>";
			reqdata.put("payment_pwd", StringUtils.md5(password));
			reqdata.put("remark", remark);
			reqdata.put("send_nubmer", number);
			reqdata.put("send_money", money);
			// send_type is the int sendtype, and number is boxed as well. money stays a string as
			// passed in.
			reqdata.put("send_type", sendtype);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+luckymoneyPath+addLuckmoneyAction, buildParams(reqdata),1);
			task.setListener(new AddLuckyMoneyCallback(this,context,callback, reqdata));
			cancel();
		}
	/*
	 * 领取红包
	 */
		public void reciveLuckmoney(Context context,String token,String deviceId,String luckmoneyId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			// luckymoney_id identifies which packet to claim. getLuckmoneyStatus and
			// getReceiveList send the same key.
			reqdata.put("luckymoney_id", luckmoneyId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+luckymoneyPath+reciveLuckmoneyAction, buildParams(reqdata),1);
			task.setListener(new ReceiveLuckyMoneyCallback(this,context,callback, reqdata));
			cancel();			
		}
	/*
	 * 获取红包领取列表
	 */
		public void getReceiveList(Context context,String token,String deviceId,String luckmoneyId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("luckymoney_id", luckmoneyId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+luckymoneyPath+getReceiveListAction, buildParams(reqdata),1);
			task.setListener(new TokenSaveCallback(this,context,callback, reqdata));
			cancel();			
		}
	/*
	 * 获取个人账户的环信帐号
	 */
		public void getHxAccount(Context context,String token,String flag,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+getHxAccountAction, buildParams(reqdata),1);
			// flag is not sent; HxAccountCallback receives it together with the caller's callback.
			task.setListener(new HxAccountCallback(this,context,flag,callback, reqdata));
			cancel();			
		}
	/**
	 * 取消广告收藏
	 * @param context
	 * @param token
	 * @param adId
	 * @param deviceId
	 * @param callback
	 */
		public void cancelAdCollect(Context context,String token,String adId,String deviceId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("ad_id", adId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+cancelAdCollectAction, buildParams(reqdata),1);
			// Same request as addAdCollect apart from action and listener class; both send ad_id.
			task.setListener(new TokenRefreshCallback(this,context,callback, reqdata));
			cancel();			
		}
	/*
	 * 添加收藏
	 */
		public void addAdCollect(Context context,String token,String adId,String deviceId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("ad_id", adId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+addAdCollectAction, buildParams(reqdata),1);
			task.setListener(new TokenCheckCallback(this,context,callback, reqdata));
			cancel();			
		}
	
	/**
	 * 广告分享统计
	 * @param context
	 * @param token
	 * @param adId
	 * @param deviceId
	 * @param callback
	 */
	public void adShareStatistics(Context context,String token,String adId,String deviceId,ResultCallback callback){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		reqdata.put("ad_id", adId);
		
		task=new HttpRequest(MyApplication.apiBaseUrl+adPath+adShareStatisticsAction, buildParams(reqdata),1);
		// Shares the ad_id request shape with the collect endpoints, under adPath.
		task.setListener(new TokenLoginCallback(this,context,callback, reqdata));
		cancel();
	}
	
	
	/*
	 * 根据环信ID获取好友信息
	 */
		public void userInfoByHxId(Context context,String token,String deviceId,String hxId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("hx_id", hxId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+hxPath+userInfoByHxIdAction, buildParams(reqdata),1);
			// hx_id is the chat-side identifier. The reply is handled by ContactListCallback.
			task.setListener(new ContactListCallback(this,context,callback, reqdata));
			cancel();			
		}
	
	
	 
	
	/**
	 * 更新用户地理位置信息
	 * @param context
	 * @param token
	 * @param province
	 * @param city
	 * @param area
	 * @param street
	 * @param longitude
	 * @param latitude
	 * @param callback
	 */
		public void changeUserAddress(Context context,String token,String province,String city,String area,String street,String longitude,String latitude,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			// Keys are put out of order here, but a HashMap keeps no insertion order anyway, so
			// the order of these puts does not affect the request.
			reqdata.put("area", area);
			reqdata.put("city", city);
			reqdata.put("device_id", getToken(context));
			reqdata.put("province", province);
			reqdata.put("street", street);
			reqdata.put("lng", longitude);
			reqdata.put("lat", latitude);
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+changeUserAddressAction, buildParams(reqdata),1);
			// This listener takes (this, callback, context, reqdata), while many others take
			// (this, context, callback, reqdata). Check the constructor's order when changing
			// listener types.
			task.setListener(new ForwardAfterCallback(this,callback,context, reqdata));
			cancel();			
		}
	 
	/**
	 * 获取广告的收益
	 * @param context
	 * @param token
	 * @param adId
	 * @param flag
	 * @param callback
	 */
		public void getAdProfit(Context context,String token,String adId,String flag,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("ad_id", adId);
			
			// Reuses getProfitAction but under adPath, so the URL ends in "api/ad/getProfit" and
			// ad_id selects the advert.
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+getProfitAction, buildParams(reqdata),1);
			task.setListener(new ShareInfoCacheCallback(this,context,flag,callback, reqdata));
			cancel();			
		}
		
	 
	/**
	 * 获取我推荐信息统计
	 * @param context
	 * @param token
	 * @param flag
	 * @param callback
	 */
		public void myShareInfo(Context context,String token,String flag,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+myShareInfoAction, buildParams(reqdata),1);
			// flag is kept out of the request and only passed to ShareInfoCallback.
			task.setListener(new ShareInfoCallback(this,context,flag,callback, reqdata));
			cancel();			
		}
		
	 
	 
		public void takeCash(Context context,String token,String deviceId,String bankId,String money,String password,String walletType,ResultCallback callback	){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("bank_id", bankId);
			reqdata.put("money", money);
			password=password+"<SIGN_SALT>";
			reqdata.put("payment_pwd", StringUtils.md5(password));
			// walletType is sent under the key type, and bank_id with money identifies the target
			// account and amount.
			reqdata.put("type", walletType);
			task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+takeCashAction, buildParams(reqdata),1);
			task.setListener(new ErrorRetryCallback(this,callback,context, reqdata));
			cancel();			
		}
	 
	/**
	 * 设置支付密码
	 * @param context
	 * @param token
	 * @param newPassword
	 * @param callback
	 */
		public void setPaymentPassword(Context context,String token,String newPassword ,ResultCallback callback){
	 
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			// The new payment password is appended with the shared suffix and passed through
			// StringUtils.md5. For the server to accept later checks, takeCash, addLuckmoney and
			// checkPaymentPassword must apply the identical suffix-then-hash step; changing it in
			// one place breaks the others.
			newPassword=newPassword+"<SIGN_SALT>";
			reqdata.put("payment_pwd", StringUtils.md5(newPassword));
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+setPaymentPasswordAction, buildParams(reqdata),1);
			task.setListener(new FallbackRetryCallback(this,callback,context, reqdata));
			cancel();			
		}
		
		
		/**
		 * Hashes the entered password exactly as setPaymentPassword does, so the server can
		 * compare the two digests.
		 */
		public void checkPaymentPassword(Context context,String token,String newPassword ,ResultCallback callback){
			
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			newPassword=newPassword+"<SIGN_SALT>";
			reqdata.put("payment_pwd", StringUtils.md5(newPassword));
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+checkPaymentPasswordAction, buildParams(reqdata),1);
			task.setListener(new ReloginCallback(this,callback,context, reqdata));
			cancel();			
		}
		
	 
		/**
		 * Same request as deleteBankCard; only the action differs, and both use
		 * AccessTokenCallback.
		 */
		public void unlockCard(Context context,String token,String bankId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("bank_id", bankId);
			task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+unlockCardAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenCallback(this,context,callback, reqdata));
			cancel();	
		}

		public void deleteBankCard(Context context,String token,String bankId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("bank_id", bankId);
			task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+deleteCardAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenCallback(this,context,callback, reqdata));
			cancel();	
		}
		
		
		 
		
		
		 
	 
		/**
		 * wx_id selects the account to remove under cashPath.
		 */
		public void deleteWxAccount(Context context,String token,String wxId,ResultCallback callback){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("wx_id", wxId);
			task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+deleteWxAccountAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenLoggingCallback(this,context,callback, reqdata));
			cancel();			
		}



	public void addCard(Context context,String token,String deviceId,String bankId,String bankNo ,String ownerName,ResultCallback callback ){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		reqdata.put("bank_id", bankId);
		reqdata.put("bank_no", bankNo);
		reqdata.put("owner_name", ownerName);
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+addCardAction, buildParams(reqdata),1);
		// addCard sends bank_id, bank_no and owner_name and hands replies to AutoRetryCallback.
		task.setListener(new AutoRetryCallback(this,callback,context, reqdata));
		cancel();	
	}
	
	public void modifyCard(Context context,String token,String deviceId,String bankId ,String bankNo ,String openBank,ResultCallback callback){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		reqdata.put("bank_id", bankId);
		reqdata.put("bank_no", bankNo);
		reqdata.put("owner_name", openBank);
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+modifyCardAction, buildParams(reqdata),1);
		task.setListener(new RefreshRetryCallback(this,callback,context, reqdata));
		cancel();	
	}
	
	/**
	 * 接口功能描述: 替换用户的直推人
	 * @param context 上下文.
	 */
		public void replaceStright(Context context,String token,String deviceId,String unicode,String action,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("remove_id", unicode);
			reqdata.put("action", action);
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+replaceStrightAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenSafeCallback(this,context,callback, reqdata));
			cancel();			
		}

	
	public void getCardList(Context context,String token,String flag,ResultCallback callback ){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		 
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+getCardListAction, buildParams(reqdata),1);
		// flag goes only to BankCardListCallback; the request carries just device_id and token.
		task.setListener(new BankCardListCallback(this,context,flag,callback, reqdata));
		cancel();	
	}
	
	
	public void getWxAccount(Context context,String token,String flag,ResultCallback callback ){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		 
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+getWxAccountAction, buildParams(reqdata),1);
		task.setListener(new WeiXinAccountCallback(this,context,flag,callback, reqdata));
		cancel();		
	}
	
	public void addWxAccount(Context context,String token,String deviceId,HashMap<String, Object> params,ResultCallback callback ){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		// putAll runs after device_id and token are set, so a caller map containing either key
		// replaces those values.
		reqdata.putAll(params);
		
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+addWxAccountAction, buildParams(reqdata),1);
		task.setListener(new LogResultCallback(this,callback,context, reqdata));
		cancel();	
	}
	
	
	public void checkCashIncome(Context context,String token,String page,String flag,ResultCallback callback ){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		reqdata.put("page", page);
		
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+checkIncomeAction, buildParams(reqdata),1);
		// page is passed as a string. flag reaches only IncomeCallback.
		task.setListener(new IncomeCallback(this,context,flag,callback, reqdata));
		cancel();	
	}
	
	
	
	public void incomeList(Context context,String token,String page,String flag,ResultCallback callback ){
		HashMap<String, Object> reqdata=new HashMap<String, Object>();
		reqdata.put("device_id", getToken(context));
		reqdata.put("token", token);
		reqdata.put("page", page);
		
		task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+incomeListAction, buildParams(reqdata),1);
		// Same request shape as checkCashIncome but a different action and listener.
		task.setListener(new TaskListCallback(this,context,flag,callback, reqdata));
		cancel();	
	}
	
	/**
	 * 获取提现记录
	 */
		
		public void getWithdrawalList(Context context,String token,String page,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+cashPath+withdrawalListAction, buildParams(reqdata),1);
			// The only call site of the private withdrawalListAction.
			task.setListener(new WithdrawalListCallback(this,context,callback, reqdata));
			cancel();	
		}
	/**
	 * 未读消息数量
	 */
		
		public void unreadNotice(Context context,String token,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+noticePath+unreadNoticeAction, buildParams(reqdata),1);
			// Shares UnreadCountCallback with getUnreadNum; the two differ only in path prefix and
			// action (noticePath vs adPath).
			task.setListener(new UnreadCountCallback(this,context,callback, reqdata));
			cancel();	
		}
	/**
	 * 获取消息列表
	 */
		
		public void getNoticeList(Context context,String token,String page,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+noticePath+getNoticeListAction, buildParams(reqdata),1);
			// Paged by page; flag goes only to NoticeListCallback.
			task.setListener(new NoticeListCallback(this,context,flag,callback, reqdata));
			cancel();	
		}
	/**
	 * 获取消息
	 */
		public void getNotice(Context context,String token,String noticeId,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("notice_id", noticeId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+noticePath+getNoticeAction, buildParams(reqdata),1);
			// notice_id selects the message; flag reaches NoticeDetailCallback.
			task.setListener(new NoticeDetailCallback(this,context,flag,callback, reqdata));
			cancel();	
		}
	/**
	 * 获取广告信息
	 */
		
		public void getAdInfo(Context context,String token,String adId,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("ad_id", adId);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+getAdInfoAction, buildParams(reqdata),1);
			// ad_id selects the advert; flag goes to AdvertDetailCallback.
			task.setListener(new AdvertDetailCallback(this,context,flag,callback, reqdata));
			cancel();	
		}
		
		
		
		public void getMyAd(Context context,String token,String page,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("page", page);
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+getMyAdAction, buildParams(reqdata),1);
			// Paged list of the user's own adverts, handled by AdvertListCallback.
			task.setListener(new AdvertListCallback(this,context,flag,callback, reqdata));
			cancel();	
		}
		
		/**
		 * 获取广告收藏列表
		 */
		public void getAdCollectList(Context context,String token,String page,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+adCollectListAction, buildParams(reqdata),1);
			// Paged collect list; flag goes to CollectListCallback.
			task.setListener(new CollectListCallback(this,context,flag,callback, reqdata));
			cancel();	
		}
	
		public void getUnreadNum(Context context,String token ,ResultCallback callback ){
			
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+getUnreadNumAction, buildParams(reqdata),1);
			// Same listener class as unreadNotice but under adPath with getUnreadNumAction.
			task.setListener(new UnreadCountCallback(this,context,callback, reqdata));
			cancel();	
		}
		
		
		public void getAdList(Context context,String token ,String page,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+getAdListAction, buildParams(reqdata),1);
			// getAdList passes flag to AdListCallback.
			task.setListener(new AdListCallback(this,context,flag,callback, reqdata));
			cancel();	
		}
		
		public void searchAd(Context context,String token,String page,String categoryId,String areaId,ResultCallback callback  ){
			
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("category_id", categoryId);
			reqdata.put("area_id", areaId);
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+searchAdAction, buildParams(reqdata),1);
			// Unlike getAdList, searchAd adds category_id and area_id and passes no flag to its
			// listener.
			task.setListener(new AdListNoCacheCallback(this,context,callback, reqdata));
			cancel();	
		}
	/**
	 * 发布广告
	 * @param context 上下文.
	 */
		
		public void releaseAd(Context context,String token,String contact,String tellphone,String qq,String budget,String desc,String adId,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			// The request is the standard device_id and token followed by the advert's contact and
			// budget fields.
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("contact", contact);
			reqdata.put("tellphone", tellphone);
			reqdata.put("email", qq);
			reqdata.put("budget", budget);
			reqdata.put("desc", desc);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+adPath+releaseAdAction, buildParams(reqdata),1);
			task.setListener(new ErrorRetryCallback(this,callback,context, reqdata));
			cancel();	
		}
	
		
	/**
	 * 获取商家列表
	 * @param context 上下文.
	 */
		public void getMerchantList(Context context,String token,String page,String categoryId,String areaId,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("area_id", areaId);
			reqdata.put("category_id", categoryId);
			reqdata.put("device_id", getToken(context));
			reqdata.put("page", page);
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+merchantPath+getMerchantListAction, buildParams(reqdata),1);
			// Same endpoint as getMerchantListByArea. This variant passes flag to SellerListSaver,
			// while the other uses SellerListParser without a flag.
			task.setListener(new SellerListSaver(this,context,flag,callback, reqdata));
			cancel();	
		}
	
	
		public void getMerchantInfo(Context context,String token,String merchantId ,String flag,ResultCallback callback  ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("merchant_id", merchantId);
			 
			task=new HttpRequest(MyApplication.apiBaseUrl+merchantPath+getMerchantInfoAction, buildParams(reqdata),1);
			// merchant_id selects the shop; flag reaches SellerInfoSaver.
			task.setListener(new SellerInfoSaver(this,context,flag,callback, reqdata));
			cancel();	
		}
	
	
		
		public void getMerchantListByArea(Context context,String token,String page,String categoryId,String areaId,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("category_id", categoryId);
			reqdata.put("area_id", areaId);
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+merchantPath+getMerchantListAction, buildParams(reqdata),1);
			// Identical parameters to getMerchantList, but replies go to SellerListParser.
			task.setListener(new SellerListParser(this,context,callback, reqdata));
			cancel();	
		}
		
		
		
		public void getMySuggestList(Context context,String token,String page,String flag,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("page", page);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+suggestPath+getMySuggestListAction, buildParams(reqdata),1);
			// Paged feedback history; flag goes to SuggestListSaver.
			task.setListener(new SuggestListSaver(this,context,flag,callback, reqdata));
			cancel();	
		}
		
		
	
		public void getMySuggest(Context context,String token,String questionId ,String flag,ResultCallback callback  ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("question_id", questionId);
			reqdata.put("token", token);
			task=new HttpRequest(MyApplication.apiBaseUrl+suggestPath+getMySuggestAction, buildParams(reqdata),1);
			// question_id selects one feedback thread for SuggestInfoSaver.
			task.setListener(new SuggestInfoSaver(this,context,flag,callback, reqdata));
			cancel();	
		}
	

	
		
		public void sendSuggest(Context context,String token,String htmlcontent,String content,String categoryId,String questionId,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			// origin is always the string "1". questionId is sent as pid, and categoryId as
			// category_id.
			reqdata.put("origin", "1");
			reqdata.put("content", htmlcontent);
			reqdata.put("images", content);
			reqdata.put("category_id", categoryId);
			reqdata.put("token", token); 
			reqdata.put("pid", questionId);
			  
			task=new HttpRequest(MyApplication.apiBaseUrl+suggestPath+sendSuggestAction, buildParams(reqdata),1);
			task.setListener(new PassThroughListener(this,callback,context, reqdata));
			cancel();	
		}
		
		
		public void getUserPage(Context context,String token,String account,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			 
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+getUserPageAction, buildParams(reqdata),1);
			// account is not sent; it is given to LoginInfoSaver with the reply.
			task.setListener(new LoginInfoSaver(this,context,account,callback, reqdata));
			cancel();	
		}
		
		
		
		public void getMyArmy(Context context,String token,String account,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			 
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+getMyArmyAction, buildParams(reqdata),1);
			// getMyArmy and getMyArmyList call the same getMyArmy action. Only the listener
			// differs: TeamInfoSaver here, TeamExSaver in getMyArmyList.
			task.setListener(new TeamInfoSaver(this,context,account,callback, reqdata));
			cancel();	
		}

		
		
		public void getMyArmyList(Context context,String token,String account,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			 
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+getMyArmyAction, buildParams(reqdata),1);
			task.setListener(new TeamExSaver(this,context,account,callback, reqdata));
			cancel();	
		}
		
		public TeamInfoEx loadTeamInfo(Context context,String account){
			// Works only from text stored by LocationDao under account; no request is made here.
			LocationDao dao=new LocationDao(context);
			String text=dao.getLocationText(account);
			TeamInfoEx teamInfoEx=new TeamInfoEx();
			// The parsing branch runs only when JsonUtil.hasArrayData approves "data". Any other
			// text returns null at the end.
			if(JsonUtil.hasArrayData(text, "data")){
				try {
					// overview is read from data.overview by JsonUtil.parseNestedObject before the
					// raw JSONObject is opened again for the remaining fields.
					teamInfoEx.overview=(TeamClassInfo)JsonUtil.parseNestedObject(text, TeamClassInfo.class, "data","overview");
					JSONObject jsonObject=new JSONObject(text);
					JSONObject data=jsonObject.getJSONObject("data");
					// army_list is required. If it is absent or not an array, getJSONArray throws,
					// the outer catch runs and the method returns null. Members are parsed at
					// level 0, and each one is added to easeUsers and userInfoList.
					JSONArray renMaiArray=data.getJSONArray("army_list");
					teamInfoEx.arm_list=parseTeamChildren(renMaiArray,0);
					// The teacher is optional and has its own try, so a malformed teacher entry is
					// printed and skipped rather than nulling the whole result. Members were
					// already added, so the teacher lands after them in both lists.
					if(!data.isNull("teacher")){
						try {
							teamInfoEx.teacher=(TeamTeacherInfo)JsonUtil.parseNestedObject(text, TeamTeacherInfo.class, "data", "teacher");
							EaseUser user=new EaseUser(teamInfoEx.teacher.hx_id);
							user.setNick(teamInfoEx.teacher.name);
							user.setAvatar(teamInfoEx.teacher.photo_url);
							easeUsers.add(user);
							
							UserInfoForEase info=new UserInfoForEase(teamInfoEx.teacher.hx_id, teamInfoEx.teacher.name, teamInfoEx.teacher.photo_url, teamInfoEx.teacher.duty, teamInfoEx.teacher.num, teamInfoEx.teacher.mobile_no);
							userInfoList.add(info);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if(easeUsers!=null){
						try {
							// getContactList is called before saveContactList(easeUsers); any
							// exception from either is printed and does not stop the rest of the
							// parse.
							EaseChatManager.getInstance().getContactList();
							EaseChatManager.getInstance().saveContactList(easeUsers);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if(userInfoList!=null){
						try {
							// Persists every collected UserInfoForEase through the same dao that
							// supplied the text; a failure here is also swallowed.
							dao.saveUserInfoList(userInfoList);  
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					// Missing or null fields fall back to defaults: honor and update_condition
					// become "" and grade becomes 1. A present but non-integer grade makes getInt
					// throw, and the method returns null.
					teamInfoEx.honor=data.isNull("honor")?"":data.getString("honor");
					teamInfoEx.grade=data.isNull("grade")?1:data.getInt("grade");
					teamInfoEx.update_condition=data.isNull("update_condition")?"":data.getString("update_condition");
					
				} catch (Exception e) {
					e.printStackTrace();
					// A failure in overview, army_list or these fields discards the partly built
					// object. Contacts already added to the shared lists stay there.
					teamInfoEx=null;
				}
			}else{
				teamInfoEx=null;
			}
			return teamInfoEx;
		}
		/**
		 * 解析获取用户的团队信息
		 * @throws JSONException
		 */
	
		 
		
		
		public ArrayList<TeamChildInfoEx> parseTeamChildren(JSONArray renMaiArray,int level) throws JSONException{
			// Returns an empty list for a null array. For each element it reads the fields with
			// opt* defaults ("" or 0), registers the member in easeUsers and userInfoList, then
			// recurses into its straight array at level + 1. For example, army_list
			// [A{straight:[B]}] gives A at level 0 with hasChild true and one child B at level 1
			// with hasChild false. easeUsers receives A before B.
			ArrayList<TeamChildInfoEx> infos=new ArrayList<TeamChildInfoEx>();
			if(renMaiArray!=null){
				int length=renMaiArray.length();
				for(int i=0;i<length;i++){
					JSONObject childInfo=renMaiArray.getJSONObject(i);
					String user_id=childInfo.optString("user_id", "");
					String hx_id=childInfo.optString("hx_id", "");
					int num=childInfo.optInt("num", 0);
					String duty=childInfo.optString("duty", "");
					String mobile_no=childInfo.optString("mobile_no", "");
					String name=childInfo.optString("name", "");
					String photo_url=childInfo.optString("photo_url", "");
					String address=childInfo.optString("address", "");
					// optInt with no default yields 0 when unread_num is missing or not numeric.
					int unread_num=childInfo.optInt("unread_num");
					int isMyZhiTui=childInfo.optInt("is_remove", 0);
					 
					EaseUser user=new EaseUser(hx_id);
					user.setNick(name);
					user.setAvatar(photo_url);
					easeUsers.add(user);  
					
					UserInfoForEase info=new UserInfoForEase(hx_id, name, photo_url, duty, num, mobile_no);
					userInfoList.add(info);
					
					boolean hasChild=false;
					ArrayList<TeamChildInfoEx> children=new ArrayList<TeamChildInfoEx>();
					// hasChild becomes true only for a non-null, non-empty straight array.
					// Otherwise children stays an empty list, never null. A straight value that is
					// present but not an array makes getJSONArray throw, and the exception
					// propagates to the caller.
					if(!childInfo.isNull("straight")){
						JSONArray nextChildArray=childInfo.getJSONArray("straight");
						if(nextChildArray!=null&&nextChildArray.length()>0){
							hasChild=true;
							children=parseTeamChildren(nextChildArray,level+1);
						}
					} 
					// i is the member's index among its siblings, not across the whole tree, so
					// two members at different depths can share the same position value.
					TeamChildInfoEx info2=new TeamChildInfoEx(user_id,hx_id, photo_url, name, duty, num, mobile_no, 0, isMyZhiTui,unread_num, children,level, false, hasChild, i,address);
					infos.add(info2);
					 
				}
			}
			
			return infos;
		}
		
		
	 
		  /**
		   * Scales Math.random(), which lies in [0, 1), by maxNum - 1, truncates and adds 1. For
		   * maxNum 10 this gives 1 to 9. For maxNum 1 or 0 the scaled value truncates to 0, so the
		   * result is always 1.
		   */
		  public  int   randomInt(int  maxNum){   
			  return   (int)(Math.random()   *   (maxNum   -   1))   +   1; 
		  }  
		
		
		
		public void checkUserInfo(Context context,String token,String account,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			// account is sent as user_id, so this looks up the given user rather than the token's
			// owner.
			reqdata.put("user_id", account);
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+checkUserInfoAction, buildParams(reqdata),1);
			task.setListener(new UserInfoParser(this,context,callback, reqdata));
			cancel();	
		}
		
		/**
		 * 修改用户信息, fieldType 对应要修改的字段
		 */
		public void changeUserInfo(Context context,String token,String flag,int fieldType,String value,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("value", value);
			// field starts as "work", so fieldType 1 and any value outside 1 to 7 both send
			// "work". For example, 4 sends "id_card" and 8 sends "work".
			String field="work";
			switch(fieldType){
			case 1:
				field="work";
				break;
			case 2:
				field="birthday";
				break;
			case 3:
				field="hobby";
				break;
			case 4:
				field="id_card";
				break;
			case 5:
				field="address";
				break;
			case 6:
				field="photo_url";
				break;
			case 7:
				field="real_name";
				break;
			default:
				break;
			}
			reqdata.put("field", field);
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+changeUserInfoAction, buildParams(reqdata),1);
			task.setListener(new AccessTokenCallback(this,context,callback, reqdata));
			cancel();	
		}
		
		 
		
		public void checkMsgCode(Context context,String mobile,int msgType ,String msgCode,ResultCallback callback  ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			// use_area is always 1, while msg_type comes from the caller and should match the
			// msg_type the code was sent with in sendMsg.
			reqdata.put("use_area", 1);
			reqdata.put("msg_type", msgType);
			reqdata.put("mobile_no", mobile);
			reqdata.put("sms_code", msgCode);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+messagePath+checkMsgCodeAction, buildParams(reqdata),1);
			task.setListener(new SmsTokenCallback(this,callback,context, reqdata));
			cancel();	
		
		}

	
		public void getUserInfo(Context context,String token,String account,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);  
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+getUserInfoAction, buildParams(reqdata),1);
			// account is not sent; UserInfoCallback receives it with the reply.
			task.setListener(new UserInfoCallback(this,context,account,callback, reqdata));
			cancel();	 	
		}
		
	
		public void login(Context context,String account,String password,ResultCallback callback 	){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("user_name", account);
			// The login password is sent as given, without the suffix-and-MD5 step used for
			// payment passwords. Both account and password are also handed to LoginCallback.
			reqdata.put("user_pwd", password); 
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+loginAction, buildParams(reqdata),1);
			task.setListener(new LoginCallback(this,context,account,password,callback, reqdata));
			cancel();	
		}
		
		
	

		
		public void register(Context context,String account,String msgCode,String recommend ,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("mobile_no", account);
			reqdata.put("sms_code", msgCode);
			reqdata.put("use_area", 1);
			// msg_type is the string "2" here, while sendMsg and checkMsgCode put an int.
			reqdata.put("msg_type", "2");
			reqdata.put("recommend_code", recommend);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+registerAction, buildParams(reqdata),1);
			task.setListener(new RelayCallback(this,callback, context, reqdata));
			cancel();
		}
	
	 

		
		
		public void activeUser(Context context,String account,String password,String customerId,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("mobile_no", account);
			reqdata.put("recommend_code", customerId);
			// The value passed as password goes out under sms_token, alongside mobile_no and
			// recommend_code.
			reqdata.put("sms_token", password);
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+activeUserAction, buildParams(reqdata),1);
			task.setListener(new RetryRelayCallback(this,callback,context, reqdata));
			cancel();		
			
		}
	

		
		public void resetPwd(Context context,String token,String oldPwd,String newPwd,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("user_pwd", oldPwd);
			// newPwd fills both new_pwd and re_pwd, so any confirmation check on the server always
			// matches.
			reqdata.put("new_pwd", newPwd);
			reqdata.put("re_pwd", newPwd); 
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+resetPwdAction, buildParams(reqdata),1);
			task.setListener(new ForwardCallback(this, context,callback, reqdata));
			cancel();		 
		}
	

		
		public void resetMobile(Context context,String token,String oldMobile,String newMobile,String oldToken,String newToken,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("mobile_no", oldMobile);
			reqdata.put("new_mobile_no", newMobile); 
			reqdata.put("sms_token", oldToken);
			reqdata.put("new_sms_token", newToken);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+resetMobileAction, buildParams(reqdata),1);
			// newMobile is also handed to ProfileCallback. Two sms tokens are sent, one for the
			// old number and one for the new.
			task.setListener(new ProfileCallback(this,context,newMobile,callback, reqdata));
			cancel();	 
		}
	

		
		public void setPasswordAfterRegister(Context context,String token,String msgToken,String newPwd,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			reqdata.put("user_pwd", newPwd);
			// As in resetPwd, the single newPwd fills both user_pwd and re_pwd; newPwd also goes
			// to LoginPageCallback.
			reqdata.put("re_pwd", newPwd);
			reqdata.put("sms_token", msgToken);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+registerSetPasswordAction, buildParams(reqdata),1);
			task.setListener(new LoginPageCallback(this,context,newPwd,callback, reqdata));
			cancel();	 
		}
	 
	
		
		
		public void findPwd(Context context,String account, String msgToken,String pwd1,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("mobile_no", account);
			// pwd1 is sent twice for the confirmation field and passed to LoginInfoCallback.
			reqdata.put("user_pwd", pwd1);
			reqdata.put("re_pwd", pwd1);
			reqdata.put("sms_token", msgToken);
 
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+findPwdAction, buildParams(reqdata),1);
			task.setListener(new LoginInfoCallback(this,context,pwd1,callback, reqdata));
			cancel();	 
		}
		
		public void getSysConfig(Context context,String key,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			// No token is sent; only device_id and config_key, so this can run before login.
			reqdata.put("config_key", key);
			task=new HttpRequest(MyApplication.apiBaseUrl+systemPath+getSysConfigAction, buildParams(reqdata),1);
			task.setListener(new TokenAfterCallback(this,callback,context, reqdata));
		 	cancel();	 
		}
		
		
		
		public void loginToMsb(Context context,String token,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token); 
			// The action is written inline as "loginToMSB" rather than taken from a field.
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+"loginToMSB", buildParams(reqdata),1);
			task.setListener(new LinkCallback(this,context,callback, reqdata));
		 	cancel();	 
		}
		
			
		
		public void sendMsg(Context context,String account,int action,ResultCallback callback  ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("use_area", 1);
			reqdata.put("msg_type", action);
			reqdata.put("mobile_no", account);
			task=new HttpRequest(MyApplication.apiBaseUrl+messagePath+sendMsgAction, buildParams(reqdata),1);
			// The only request that attaches the caller's callback directly, with no wrapping
			// listener and so without reqdata.
			task.setListener(callback);
	 		cancel();	
		}
		
		
		 
		
		
		public void initApp(Context context,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			// device_type is always 3 here and in both push-binding calls. The path
			// "api/init/index" is inline, not built from initAction.
			reqdata.put("device_type", 3);
			task=new HttpRequest(MyApplication.apiBaseUrl+"api/init/index", buildParams(reqdata),1);
			task.setListener(new VersionCallback(this,callback,context, reqdata));
			cancel();	
		}
		
		
		public void getDeviceInfo(Context context,String deviceInfo,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("device", deviceInfo);
			// deviceInfoPath already names the action, so nothing is appended to it.
			task=new HttpRequest(MyApplication.apiBaseUrl+deviceInfoPath, buildParams(reqdata),1);
			task.setListener(new PassCallback(this,callback,context, reqdata));
			cancel();	
			
		}
		
		public void setBdAccount(Context context,String bdAccount,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("device_type", 3);
			// channel_id carries the push account. userBdAccount sends the same fields plus token.
			reqdata.put("channel_id", bdAccount);
			task=new HttpRequest(MyApplication.apiBaseUrl+pushPath+setBdAccountAction, buildParams(reqdata),1);
			task.setListener(new ForwardCodeCallback(this,callback,context, reqdata));
			cancel();	
		 
		}
		
		public void userBdAccount(Context context,String bdAccount,String token,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("device_type", 3);
			reqdata.put("channel_id", bdAccount);
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+pushPath+userBdAccountAction, buildParams(reqdata),1);
			// setBdAccount, userBdAccount and logout all use ForwardCodeCallback.
			task.setListener(new ForwardCodeCallback(this,callback,context, reqdata));
			cancel();		
		}
		
		public void logout(Context context,String token,ResultCallback callback ){
			HashMap<String, Object> reqdata=new HashMap<String, Object>();
			reqdata.put("device_id", getToken(context));
			reqdata.put("token", token);
			
			task=new HttpRequest(MyApplication.apiBaseUrl+userPath+logoutAction, buildParams(reqdata),1);
			// Only device_id and token are sent.
			task.setListener(new ForwardCodeCallback(this,callback,context, reqdata));
			cancel();		
		}
		
		/**
		 * 上传签名错误文件
		 * @param context
		 * @param filename
		 * @param showDialog
		 * @param callback
		 */
			public void uploadSignFile(Context context,String filename,int showDialog,ResultCallback callback){
				HashMap<String, Object> reqData=new HashMap<String, Object>();
				// When showDialog is 2, reqData stays empty and only the file is sent. Any other
				// value adds type 2, client_type 1, file_name and flag.
				if(showDialog!=2){
					reqData.put("type", 2);
					reqData.put("client_type", 1);
					reqData.put("file_name", filename);
					// flag is the MD5 of "21" followed by filename; for filename "a.log" the hash
					// input is "21a.log".
					String flag="21"+filename;
					reqData.put("flag", StringUtils.md5(flag));
				}
				
				// The upload reads the file from the external storage directory under
				// /legend/signErr/, with filename appended.
				String filePath=Environment.getExternalStorageDirectory().getPath()+"/legend/signErr/"+filename;
				// Uses the four-argument HttpRequest with the raw reqData rather than buildParams,
				// posts to uploadFileUrl, and passes showDialog through. The reply goes to an
				// EmptyCallback; the callback argument is not attached.
				task=new HttpRequest(uploadFileUrl, reqData, showDialog,filePath);
				task.setListener(new EmptyCallback(this)); 
				cancel();
			}
		
		/**
		 * 
		 * 接口功能描述: 签名错误日志记录
		 */ 
		
			public void logSignErr(Context context,HashMap<String, Object> params){
				// Does nothing until MyApplication.isInitialized is true, or when params is null.
				if(MyApplication.isInitialized&&params != null) {
					StringBuffer reqParams=new StringBuffer();
					Set<String> keys = params.keySet();
					List<String> keySet = new ArrayList<String>(keys);
					// Values are joined in ascending key order with no separators. For example,
					// {token:"t", device_id:"d"} sorts to device_id, token and yields "dt".
					Collections.sort(keySet);
					for(int i=0;i<keySet.size();i++){
						reqParams.append(params.get(keySet.get(i)));
					} 
					// Appends the same suffix used for payment passwords and hashes it, so the log
					// records both the exact hash input and its digest.
					String mdString=reqParams.toString()+"<SIGN_SALT>";
					String code=StringUtils.md5(mdString);
					StringBuffer errStackBuffer=new StringBuffer();
					errStackBuffer.append("MD加密前数据：\n");
					errStackBuffer.append(mdString+"\n");
					errStackBuffer.append("MD加密后数据：\n");
					errStackBuffer.append(code+"\n");
					errStackBuffer.append("发送数据：\n");
					// The log also includes the buildParams output for the same map, so the
					// locally computed digest can be compared with what was actually sent.
					errStackBuffer.append(buildParams(params));
					// saveCrashLog writes the text under the "signErr" name with the "log"
					// extension and returns the path used as the upload file name.
					String filePath=DeviceUtil.saveCrashLog(context, errStackBuffer.toString(), "signErr", "log");
					// Uploads with showDialog 1, which adds the type, client_type, file_name and
					// flag fields, and a null callback.
					uploadSignFile(context,filePath,1,null);
				}
			}	 

}
