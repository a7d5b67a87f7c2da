/*
 * Parses a body whose JSON array sits under rootKey into an ArrayList of type, after the base
 * class has read the envelope; on success both rsq.data and result hold the list.
 */
package com.fenrozo.tab.json;

import com.fenrozo.tab.http.HttpResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListParser extends ResponseParser{
	private Class<?> type;
	private String rootKey;
	@Override
	public boolean parse(HttpResult rsq) {
		boolean flag = false;
		try {
			if(super.parse(rsq)){
				JsonMapper mapper = new JsonMapper();
				JSONObject jsonObject = new JSONObject(rsq.data.toString());
				// A missing key or a bad element throws and is caught, so parse returns false and
				// result keeps the body text set by the base class.
				ArrayList result = mapper.parseList(type, jsonObject, rootKey);
				if(result == null){
					result = new ArrayList();
				}
				rsq.data = result;
				this.result = result;
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return flag;
	}
	@Override
	public Object getResult() {
		return result;
	}
	public ListParser(Class<?> type, String rootKey) {
		this.type = type;
		// A null rootKey defaults to the simple class name, so Item reads key "Item"; a null type
		// then throws NullPointerException.
		this.rootKey = rootKey == null ? type.getSimpleName() : rootKey;
	}
}
