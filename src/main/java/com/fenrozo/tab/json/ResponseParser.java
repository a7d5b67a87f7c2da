/*
 * Base parser that reads the common JSON envelope of a reply into HttpResult: top-level code,
 * message, hash and result. A nested data object's error_msg and error_code can override message
 * and code. Subclasses call super.parse first and map rsq.data further only when it returns true.
 */
package com.fenrozo.tab.json;

import com.fenrozo.tab.http.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    protected Object result;

    public boolean parse(HttpResult rsq) {
        boolean flag = false;
        // rsq.data must be non-null, or toString throws. "a$nb" becomes a backslash-n escape that
        // JSON parsing turns into a newline.
        result = rsq.data = restoreNewlines(rsq.data.toString());

        if (rsq.data == null || rsq.data.equals("")) {
            flag = false;
        }
        else {
            try {
                JSONObject rootObject = new JSONObject(result.toString());

                // Missing or null keys fall back to 0, "", "" and false.
                rsq.code = rootObject.isNull("code") ? 0 : rootObject.getInt("code");
                rsq.message = rootObject.isNull("message") ? "" : rootObject.getString("message");
                rsq.hash = rootObject.isNull("hash") ? "" : rootObject.getString("hash");
                rsq.result = rootObject.isNull("result") ? false : rootObject.getBoolean("result");

                if (!rootObject.isNull("data")) {
                    // A non-object value under data throws JSONException, caught below, so parse
                    // returns false although the fields above are already set.
                    JSONObject dataObject = (JSONObject) rootObject.getJSONObject("data");

                    String error_msg = dataObject.isNull("error_msg") ? "" : dataObject.getString("error_msg");
                    int error_code = dataObject.isNull("error_code") ? 0 : dataObject.getInt("error_code");

                    if (!error_msg.equals("")) {
                        rsq.message = error_msg;
                    }

                    // Only codes above 9999 replace code, so 10001 does and 500 does not.
                    if (error_code != 0 && error_code > 9999) {
                        rsq.code = error_code;
                    }
                }
                flag = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return flag;
    }

    /**
     * Throws if the key is missing. It rejects "nochange" in any letter case but "null" only in
     * lower case.
     */
    public static boolean isValid(JSONObject jobj, String key) throws JSONException {
        String value = jobj.getString(key).trim();
        return value != null && !"nochange".equalsIgnoreCase(value) && !"null".equals(value);
    }

    public Object getResult() {
        return this.result;
    }

    private String restoreNewlines(String data) {
        return data.replace("$n", "\\n");
    }

    protected String escapeNewlines(String result) {
        // Turns each backslash-n pair into $n, then drops every remaining backslash.
        return result.replace("\\n", "$n").replace("\\", "");
    }
}
