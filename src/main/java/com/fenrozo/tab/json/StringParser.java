/*
 * Serves as the default parser: after the envelope is read, it re-serialises the whole body
 * through JSONObject, so rsq.data and result hold JSON text rather than mapped objects.
 */
package com.fenrozo.tab.json;

import com.fenrozo.tab.http.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class StringParser extends ResponseParser {

	public StringParser() {

	}

	@Override
	public boolean parse(HttpResult httpRsq) {
		boolean flag = false;
		try {
			if (super.parse(httpRsq)) {
				// A body that is not a JSON object fails here and parse returns false.
				result = new JSONObject(httpRsq.data.toString()).toString();
				httpRsq.data = result;
				flag = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return flag;
	}

	@Override
	public Object getResult() {
		return result;
	}

}
