/*
 * Follows the same envelope-then-map flow as ListParser, but for one object: the JSON object under
 * rootKey becomes an instance of type through JsonMapper.parseRoot.
 */
package com.fenrozo.tab.json;

import com.fenrozo.tab.http.HttpResult;

import org.json.JSONObject;

public class ObjectParser extends ResponseParser {
	private Class<?> type;
	private String rootKey;

	@Override
	public boolean parse(HttpResult rsq) {
		boolean flag = false;
		try {
			if (super.parse(rsq)) {
				JsonMapper mapper = new JsonMapper();
				JSONObject jsonObject = new JSONObject(rsq.data.toString());
				// A missing root key throws and is caught, returning false with data still holding
				// the body text.
				result = mapper.parseRoot(type, jsonObject, rootKey);
				rsq.data = result;
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	@Override
	public Object getResult() {
		return this.result;
	}

	public ObjectParser(Class<?> type, String rootKey) {
		this.type = type;
		// Defaults the root key to the simple class name, as ListParser does.
		this.rootKey = rootKey == null ? type.getSimpleName() : rootKey;
	}

}
