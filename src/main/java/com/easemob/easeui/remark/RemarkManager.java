package com.easemob.easeui.remark;

import com.fenrozo.tab.entry.RemarkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The remarks (aliases) the current user gave other users, by hx id.
 */
public class RemarkManager {
	private static RemarkManager instance;
	private final Map<String, String> remarks = new HashMap<String, String>();

	public static synchronized RemarkManager getInstance() {
		if (instance == null)
			instance = new RemarkManager();
		return instance;
	}

	/**
	 * Replaces every remark by the list the server returned.
	 */
	public synchronized void replaceRemarks(ArrayList<RemarkInfo> list) {
		remarks.clear();
		for (RemarkInfo info : list)
			remarks.put(info.hx_id, info.remark_name);
	}

	/**
	 * The remark for the hx id, or "" when there is none (member adapters call equals on it).
	 */
	public synchronized String getRemarkName(String hxId) {
		String remark = remarks.get(hxId);
		return remark == null ? "" : remark;
	}

	public synchronized void setRemarkName(String hxId, String remark) {
		remarks.put(hxId, remark);
	}
}
