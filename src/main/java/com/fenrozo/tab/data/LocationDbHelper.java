/*
 * Opens the one SQLite database file used by LocationDao through a lazily created singleton
 * SQLiteOpenHelper. It builds the three tables whose names and CREATE statements LocationDao
 * defines, and on upgrade it rebuilds whichever of them the schema change touches.
 */
package com.fenrozo.tab.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocationDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "LoacationDB.db";

	/**
	 * Raising this number makes the framework call onUpgrade with the stored and new versions on
	 * the next open.
	 */
	private static final int DATABASE_VERSION = 3;

	private static volatile LocationDbHelper instance = null;

	/**
	 * Double-checked locking: the volatile field and the second null check inside the lock make
	 * sure only one helper is built even when threads race on first use.
	 */
	public static LocationDbHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (LocationDbHelper.class) {
				if (instance == null) {
					instance = new LocationDbHelper(context);

				}
			}
		}
		return instance;
	}

	private LocationDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dropping each table first means creation always starts from an empty table with the
		// current columns.
		db.execSQL("DROP TABLE IF EXISTS " + LocationDao.LOCATION_TABLE);
		db.execSQL(LocationDao.CREATE_LOCATION_TABLE);
		
		db.execSQL("DROP TABLE IF EXISTS "+ LocationDao.USER_INFO_TABLE);
		db.execSQL(LocationDao.CREATE_USER_INFO_TABLE) ;
		
		db.execSQL("DROP TABLE IF EXISTS "+ LocationDao.GROUP_INFO_TABLE);
		db.execSQL(LocationDao.CREATE_GROUP_INFO_TABLE) ;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the version pairs 1 to 2, 1 to 3 and 2 to 3 are handled, and any other pair changes
		// nothing. For example, going from 2 to 3 rebuilds only the group table and keeps the user
		// and location rows.
		if(oldVersion==1 && newVersion==2){
			db.execSQL("DROP TABLE IF EXISTS "+ LocationDao.USER_INFO_TABLE);
			db.execSQL(LocationDao.CREATE_USER_INFO_TABLE) ;
		}else if(oldVersion==1 && newVersion==3){
			// From version 1 both the user and group tables are dropped and rebuilt, so their rows
			// are lost; the location table is kept.
			db.execSQL("DROP TABLE IF EXISTS "+ LocationDao.USER_INFO_TABLE);
			db.execSQL(LocationDao.CREATE_USER_INFO_TABLE) ;
			
			db.execSQL("DROP TABLE IF EXISTS "+ LocationDao.GROUP_INFO_TABLE);
			db.execSQL(LocationDao.CREATE_GROUP_INFO_TABLE) ;
		}else if(oldVersion==2 && newVersion==3){
			// Version 2 already has the current user table, so only the group table is rebuilt.
			db.execSQL("DROP TABLE IF EXISTS "+ LocationDao.GROUP_INFO_TABLE);
			db.execSQL(LocationDao.CREATE_GROUP_INFO_TABLE) ;
		}
	}

}
