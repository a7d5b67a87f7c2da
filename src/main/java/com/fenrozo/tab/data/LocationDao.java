/*
 * Local SQLite cache over three tables: location rows holding raw server response text under a
 * faceid key plus a hash, user rows keyed by hx_id, and group rows keyed by group_id. Every method
 * takes a database from the shared LocationDbHelper singleton, checks isOpen, then runs its
 * statements; none of them close the database. Writers put only non-empty fields into
 * ContentValues. Location readers rebuild a key by appending a ServerApi constant to the caller's
 * id, then parse the stored JSON with JsonUtil into a map of faceid, content and hash, so save
 * must be given that same combined key.
 */
package com.fenrozo.tab.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.AdvertInfo;
import com.fenrozo.tab.entry.BankCardInfo;
import com.fenrozo.tab.entry.CardInfo;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.entry.WorkInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationDao {

	/**
	 * Comes from LocationDbHelper.getInstance, so every LocationDao works on the same database
	 * file.
	 */
	private LocationDbHelper dbHelper;

	// table location
	public static final String LOCATION_TABLE = "location";
	public static final String CONTENT = "content";
	public static final String HASH = "hash";
	public static final String ID = "id";
	public static final String FACE_ID = "faceid";
	/**
	 * Only id is a key, so faceid may repeat; a replace that leaves out id adds a new row rather
	 * than overwriting one with the same faceid.
	 */
	public static final String CREATE_LOCATION_TABLE =

	"CREATE TABLE " + LOCATION_TABLE + " (" + CONTENT + " TEXT, "
			+ FACE_ID + " TEXT, " + HASH + " TEXT, " + ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT );";

	// table user information
	public static final String USER_INFO_TABLE = "userInfo";
	public static final String USER_ID = "user_id";
	public static final String HX_ID = "hx_id";
	public static final String HEAD_IMG_URL = "head_img_url";
	public static final String NAME = "name";
	public static final String DUTY = "duty";
	public static final String NUM = "num";
	public static final String MOBILE_NO = "mobile_no" ;
	
	/**
	 * hx_id is the primary key, so a replace on this table overwrites the whole row for that
	 * hx_id; num is the only integer column.
	 */
	public static final String CREATE_USER_INFO_TABLE =

	"CREATE TABLE " + USER_INFO_TABLE + " (" + USER_ID + " TEXT, "
			+ HX_ID + " TEXT PRIMARY KEY, " + HEAD_IMG_URL + " TEXT, "
			+ NAME + " TEXT, " + DUTY + " TEXT, "+ MOBILE_NO +" TEXT, "+ NUM + " INTEGER" +" ); ";
	

	public static final String GROUP_INFO_TABLE = "groupInfo" ;
	public static final String GROUP_ID = "group_id" ;
	public static final String STATUS = "status";
	/**
	 * group_id is the primary key, so replace keeps at most one row per group.
	 */
	public static final String CREATE_GROUP_INFO_TABLE =
	"CREATE TABLE " + GROUP_INFO_TABLE + " (" + GROUP_ID + " TEXT PRIMARY KEY, "
			+ STATUS + " INTEGER" +" ); ";
	
	public LocationDao(Context context) {
		// The first call anywhere creates the helper with the context given at that point; later
		// contexts are not used.
		dbHelper = LocationDbHelper.getInstance(context);
	}

	

	public void deleteGroupInfo(String groupId){
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			// A null id deletes nothing.
			if(groupId!=null){
				db.delete(GROUP_INFO_TABLE, GROUP_ID+" = ? ", new String[]{groupId});
			}
			
		}
		
	}
	public void saveGroupInfo(GroupInfo groupInfo){
		// A null argument is ignored before any database is opened.
		if(groupInfo!=null){
			SQLiteDatabase db = dbHelper.getWritableDatabase();
	
			ContentValues values = new ContentValues();
	
			values.put(GROUP_ID, groupInfo.group_id);
			values.put(STATUS, groupInfo.status);
			if (db.isOpen()) {
	
				// REPLACE deletes any row with the same group_id and inserts this one, so the
				// stored status is always the latest saved.
				db.replace(GROUP_INFO_TABLE, null, values);
			}
			
		}
		
		
	}
	public ArrayList<GroupInfo> getAllGroupInfo(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		ArrayList<GroupInfo> groupInfoList = new ArrayList<GroupInfo>() ;

		if (db.isOpen()) {
			
			// Returns every group row in the cursor's order, or an empty list when there are none
			// or the database is not open.
			Cursor c = db.rawQuery("select * from " + GROUP_INFO_TABLE , null);
			while (c.moveToNext()) {
				GroupInfo groupInfo = new GroupInfo() ;
				groupInfo.group_id = c.getString(c.getColumnIndex(GROUP_ID)) ;
				groupInfo.status = c.getInt(c.getColumnIndex(STATUS)) ;
				groupInfoList.add(groupInfo) ;
			}
			c.close();
		}
		return groupInfoList ;
	}
	public GroupInfo getGroupInfo(String groupId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		GroupInfo groupInfo = null ;

		if (db.isOpen()) {
			
			Cursor c = db.rawQuery("select * from " + GROUP_INFO_TABLE
					+ " where "+GROUP_ID+" = ?",new String[]{groupId});
			// group_id is unique, so at most one row matches; null is returned when none does.
			if (c.moveToNext()) {
				groupInfo = new GroupInfo() ;
				groupInfo.group_id = c.getString(c.getColumnIndex(GROUP_ID)) ;
				groupInfo.status = c.getInt(c.getColumnIndex(STATUS)) ;
			}
			c.close();
		}
		return groupInfo ;
		
	}
	public void deleteUserInfo(String ease){
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			if(ease!=null){
				db.delete(USER_INFO_TABLE, HX_ID+" = ? ", new String[]{ease});
			}
			
		}
		
	}
	/**
	 * easeList must not be null. Because REPLACE deletes the old row before inserting, a column
	 * whose field is null or empty ends up NULL: a stored duty of "x" saved again with duty ""
	 * leaves duty empty.
	 */
	public void saveUserInfoList(List<UserInfoForEase> easeList){
		SQLiteDatabase db  ;
		db = dbHelper.getWritableDatabase();
		for(UserInfoForEase userInfoForEase:easeList){
			ContentValues values = new ContentValues();

			if (userInfoForEase.user_id != null && !userInfoForEase.user_id.equals("")) {
				values.put(USER_ID, userInfoForEase.user_id);
			}
			if (userInfoForEase.hx_id != null && !userInfoForEase.hx_id.equals("")) {
				values.put(HX_ID, userInfoForEase.hx_id);
			}
			if (userInfoForEase.head_url != null && !userInfoForEase.head_url.equals("")) {
				values.put(HEAD_IMG_URL, userInfoForEase.head_url);
			}
			if (userInfoForEase.user_name != null && !userInfoForEase.user_name.equals("")) {
				values.put(NAME, userInfoForEase.user_name);
			}
			if (userInfoForEase.duty != null && !userInfoForEase.duty.equals("")) {
				values.put(DUTY, userInfoForEase.duty);
			}
			if (userInfoForEase.mobile_no != null && !userInfoForEase.mobile_no.equals("")) {
				values.put(MOBILE_NO, userInfoForEase.mobile_no);
			}
			// A member of zero or less is not written, so the num column is left unset for that
			// row.
			if (userInfoForEase.member > 0) {
				values.put(NUM, userInfoForEase.member);
			}
			if (db.isOpen()) {
	
				db.replace(USER_INFO_TABLE, null, values);
			}
		}
		
		
	}
	
	/**
	 * Builds the same values as saveUserInfoList but writes a user only when no row with that
	 * hx_id exists yet, so stored users are never overwritten. The check runs per item, so if the
	 * list holds the same hx_id twice, the first one is kept.
	 */
	public void saveUserInfoIfAbsent(List<UserInfoForEase> easeList){
		SQLiteDatabase db  ;
		db = dbHelper.getWritableDatabase();
		for(UserInfoForEase userInfoForEase:easeList){
			ContentValues values = new ContentValues();

			if (userInfoForEase.user_id != null && !userInfoForEase.user_id.equals("")) {
				values.put(USER_ID, userInfoForEase.user_id);
			}
			if (userInfoForEase.hx_id != null && !userInfoForEase.hx_id.equals("")) {
				values.put(HX_ID, userInfoForEase.hx_id);
			}
			if (userInfoForEase.head_url != null && !userInfoForEase.head_url.equals("")) {
				values.put(HEAD_IMG_URL, userInfoForEase.head_url);
			}
			if (userInfoForEase.user_name != null && !userInfoForEase.user_name.equals("")) {
				values.put(NAME, userInfoForEase.user_name);
			}
			if (userInfoForEase.duty != null && !userInfoForEase.duty.equals("")) {
				values.put(DUTY, userInfoForEase.duty);
			}
			if (userInfoForEase.mobile_no != null && !userInfoForEase.mobile_no.equals("")) {
				values.put(MOBILE_NO, userInfoForEase.mobile_no);
			}
			if (userInfoForEase.member > 0) {
				values.put(NUM, userInfoForEase.member);
			}
			if (db.isOpen()) {
				// The check uses the raw hx_id, even when it was empty and so left out of the
				// values.
				Cursor cursor = db.rawQuery("select * from userInfo where hx_id = ?",new String[]{userInfoForEase.hx_id}) ;
				boolean exists = cursor.moveToNext();
				cursor.close() ;
				if(!exists){
					db.replace(USER_INFO_TABLE, null, values);
				}
					
				
				
			}
		}
		
		
	}
	/**
	 * Returns the first row with this hx_id, or null when there is none or the database is not
	 * open.
	 */
	public UserInfoForEase getUserInfo(String ease){
		
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		UserInfoForEase user = null ;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from userInfo where hx_id = ?",new String[]{ease}) ;
			
			if(cursor.moveToNext()){
				user = new UserInfoForEase() ;
				user.duty = cursor.getString(cursor.getColumnIndex(DUTY)) ;
				user.head_url = cursor.getString(cursor.getColumnIndex(HEAD_IMG_URL)) ;
				user.hx_id =cursor.getString(cursor.getColumnIndex(HX_ID)) ;
				user.member= cursor.getInt(cursor.getColumnIndex(NUM)) ;
				user.mobile_no = cursor.getString(cursor.getColumnIndex(MOBILE_NO)) ;
				user.user_name = cursor.getString(cursor.getColumnIndex(NAME)) ;
			}
			cursor.close() ;
		}
		
		return user;
	}
	/**
	 * Maps every user row into a new object; the list is empty when the table is.
	 */
	public List<UserInfoForEase> getAllUserInfo(){
		
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		List<UserInfoForEase> easeList = new ArrayList<UserInfoForEase>() ;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from userInfo",null) ;
			
			while(cursor.moveToNext()){
				UserInfoForEase user = new UserInfoForEase() ;
				user.duty = cursor.getString(cursor.getColumnIndex(DUTY)) ;
				user.head_url = cursor.getString(cursor.getColumnIndex(HEAD_IMG_URL)) ;
				user.hx_id =cursor.getString(cursor.getColumnIndex(HX_ID)) ;
				user.member= cursor.getInt(cursor.getColumnIndex(NUM)) ;
				user.mobile_no = cursor.getString(cursor.getColumnIndex(MOBILE_NO)) ;
				user.user_name = cursor.getString(cursor.getColumnIndex(NAME)) ;
				easeList.add(user) ;
			}
			cursor.close() ;
		}
		
		return easeList;
	}
	/**
	 * Unlike the replace-based save, update changes only the columns put into values, so a null or
	 * empty field keeps what is already stored. Items with no row for their hx_id change nothing
	 * and are not inserted.
	 */
	public void updateUserInfoList(List<UserInfoForEase> easeList){

		ContentValues values = null ;
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		for(UserInfoForEase userInfoForEase:easeList){
			values = new ContentValues();

			if (userInfoForEase.user_id != null && !userInfoForEase.user_id.equals("")) {
				values.put(USER_ID, userInfoForEase.user_id);
			}
			if (userInfoForEase.hx_id != null && !userInfoForEase.hx_id.equals("")) {
				values.put(HX_ID, userInfoForEase.hx_id);
			}
			if (userInfoForEase.head_url != null && !userInfoForEase.head_url.equals("")) {
				values.put(HEAD_IMG_URL, userInfoForEase.head_url);
			}
			if (userInfoForEase.user_name != null && !userInfoForEase.user_name.equals("")) {
				values.put(NAME, userInfoForEase.user_name);
			}
			if (userInfoForEase.duty != null && !userInfoForEase.duty.equals("")) {
				values.put(DUTY, userInfoForEase.duty);
			}
			if (userInfoForEase.mobile_no != null && !userInfoForEase.mobile_no.equals("")) {
				values.put(MOBILE_NO, userInfoForEase.mobile_no);
			}
			if (userInfoForEase.member > 0) {
				values.put(NUM, userInfoForEase.member);
			}
			
			// The item's own hx_id selects the row, so only that user is touched.
			String[] whereArgs = { userInfoForEase.hx_id };
			if (db.isOpen()) {
				db.update(USER_INFO_TABLE, values, HX_ID+"=?", whereArgs);
				
			}
		}
		
	}
	/**
	 * Deletes every row whose faceid equals id exactly; no suffix is appended here, so the caller
	 * passes the full stored key.
	 */
	public void deleteLocation(String id) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			if (id != null) {
				db.delete(LOCATION_TABLE, FACE_ID + " = ? ", new String[] { id });
			}
		}

	}
	/**
	 * Matches faceid exactly as given, with no suffix, and also requires the stored hash to equal
	 * hash, so null comes back unless both match. Content is parsed as a list of AdvertInfo found
	 * under the keys data and list.
	 */
	public HashMap<String,Object> getAdvertLocation(String id,String hash){
		
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		HashMap<String,Object> map = null ;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ? and "+HASH+" =?",new String[]{id,hash}) ;
			
			if(cursor.moveToNext()){
				map = new HashMap<String, Object>();
				map.put(FACE_ID, cursor.getString(cursor.getColumnIndex(FACE_ID)));
				// If reading or parsing the content throws, the map still holds faceid and hash
				// but has no content entry.
				try {
					Logger.log("getContent:"+cursor.getString(cursor.getColumnIndex(CONTENT)));
					map.put(CONTENT, JsonUtil.parseList(cursor.getString(cursor.getColumnIndex(CONTENT)), AdvertInfo.class, "data","list" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				map.put(HASH, cursor.getString(cursor.getColumnIndex(HASH)));
				
			}
			cursor.close() ;
		}
		
		return map;
	}
	public HashMap<String,Object> getWorkLocation(String id){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		HashMap<String,Object> map = null ;
		if (db.isOpen()) {
			// Looks up the row saved under id followed by ServerApi.getSysConfigAction and parses
			// its content as a WorkInfo list under data and config.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{id + ServerApi.getSysConfigAction}) ;
			
			if(cursor.moveToNext()){
				map = new HashMap<String, Object>();
				map.put(FACE_ID, cursor.getString(cursor.getColumnIndex(FACE_ID)));
				try {
					Logger.log("getContent:"+cursor.getString(cursor.getColumnIndex(CONTENT)));
					map.put(CONTENT, JsonUtil.parseList(cursor.getString(cursor.getColumnIndex(CONTENT)), WorkInfo.class, "data","config" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				map.put(HASH, cursor.getString(cursor.getColumnIndex(HASH)));
			}
			cursor.close() ;
		}
		return map ;
	}

	//getCardListAction
	public HashMap<String,Object> getBankCardLocation(String id){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		HashMap<String,Object> map = null ;
		if (db.isOpen()) {
			// Looks up id followed by ServerApi.getCardListAction and parses the content as a
			// BankCardInfo list under data and bank_info.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{id+ServerApi.getCardListAction}) ;

			if(cursor.moveToNext()){
				map = new HashMap<String, Object>();
				map.put(FACE_ID, cursor.getString(cursor.getColumnIndex(FACE_ID)));
				try {
					Logger.log("getContent:"+cursor.getString(cursor.getColumnIndex(CONTENT)));
					map.put(CONTENT, JsonUtil.parseList(cursor.getString(cursor.getColumnIndex(CONTENT)), BankCardInfo.class, "data","bank_info" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				map.put(HASH, cursor.getString(cursor.getColumnIndex(HASH)));
			}
			cursor.close() ;
		}
		return map ;
	}

	public HashMap<String,Object> getCardLocation(String id){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		HashMap<String,Object> map = null ;
		if (db.isOpen()) {
			// Looks up id followed by ServerApi.getSysConfigAction and parses the content as a
			// CardInfo list under data and config.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{id + ServerApi.getSysConfigAction}) ;

			if(cursor.moveToNext()){
				map = new HashMap<String, Object>();
				map.put(FACE_ID, cursor.getString(cursor.getColumnIndex(FACE_ID)));
				try {
					Logger.log("getContent:"+cursor.getString(cursor.getColumnIndex(CONTENT)));
					map.put(CONTENT, JsonUtil.parseList(cursor.getString(cursor.getColumnIndex(CONTENT)), CardInfo.class, "data","config" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				map.put(HASH, cursor.getString(cursor.getColumnIndex(HASH)));
			}
			cursor.close() ;
		}
		return map ;
	}

	public HashMap<String,Object> getShareLocation(String id){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		HashMap<String,Object> map = null ;
		if (db.isOpen()) {
			// Key is id followed by ServerApi.myShareInfoAction; the content is parsed with
			// parseNestedObject into one ShareInfo object rather than a list.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{id + ServerApi.myShareInfoAction}) ;

			if(cursor.moveToNext()){
				map = new HashMap<String, Object>();
				map.put(FACE_ID, cursor.getString(cursor.getColumnIndex(FACE_ID)));
				try {
					Logger.log("getContent:"+cursor.getString(cursor.getColumnIndex(CONTENT)));
					map.put(CONTENT, JsonUtil.parseNestedObject(cursor.getString(cursor.getColumnIndex(CONTENT)), ShareInfo.class, "data","user_info" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				map.put(HASH, cursor.getString(cursor.getColumnIndex(HASH)));
			}
			cursor.close() ;
		}
		return map ;
	}
	public HashMap<String,Object> getUserLocation(String id ){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		HashMap<String,Object> map = null ;
		if (db.isOpen()) {
			// Key is id followed by ServerApi.getUserInfoAction; the content becomes one UserInfo
			// object read from data and user_info.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{id + ServerApi.getUserInfoAction}) ;
			
			if(cursor.moveToNext()){
				map = new HashMap<String, Object>();
				map.put(FACE_ID, cursor.getString(cursor.getColumnIndex(FACE_ID)));
				try {
					Logger.log("getContent:"+cursor.getString(cursor.getColumnIndex(CONTENT)));
					map.put(CONTENT, JsonUtil.parseNestedObject(cursor.getString(cursor.getColumnIndex(CONTENT)), UserInfo.class, "data","user_info" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				map.put(HASH, cursor.getString(cursor.getColumnIndex(HASH)));
				
			}
			cursor.close() ;
		}
		
		return map;
	}
	public String getLocationText(String id){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		
		// Starting from the empty string means callers get "" rather than null when no row matches
		// or the database is not open.
		String text = "" ;
		if (db.isOpen()) {
			// Returns the raw content stored under id followed by ServerApi.getMyArmyAction,
			// without parsing.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{id + ServerApi.getMyArmyAction}) ;
			
			if(cursor.moveToNext()){
				
				try {
					text = cursor.getString(cursor.getColumnIndex(CONTENT)) ;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			cursor.close() ;
		}
		
		return text;
	}
	public String getLocationTextByKey(String key){
		SQLiteDatabase db ;
		db = dbHelper.getReadableDatabase();
		
		String text = "" ;
		if (db.isOpen()) {
			// Same as getLocationText, but the key is key followed by
			// ServerApi.changeUserAddressAction.
			Cursor cursor = db.rawQuery("select * from "+LOCATION_TABLE+" where "+FACE_ID+" = ?",new String[]{key + ServerApi.changeUserAddressAction}) ;
			
			if(cursor.moveToNext()){
				
				try {
					text = cursor.getString(cursor.getColumnIndex(CONTENT)) ;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			cursor.close() ;
		}
		
		return text;
	}
	
	/**
	 * Stores id exactly as given, so the caller must add the same ServerApi suffix the matching
	 * reader appends, or that reader will not find the row.
	 */
	public void save(String id, String content, String hash) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(FACE_ID, id);
		values.put(CONTENT, content);
		values.put(HASH, hash);

		if (db.isOpen()) {

			// No id is put, so each call inserts a new row with a fresh autoincrement id rather
			// than replacing a row with the same faceid.
			db.replace(LOCATION_TABLE, null, values);
		}
	}
	


}
