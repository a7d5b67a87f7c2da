package com.fenrozo.tab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

/**
 * Test helper: makes a member on the stand-in backend through its own HTTP endpoints (as a phone
 * that registered earlier would have), logs in through the app's LoginActivity, and follows the
 * screens the app starts.
 */
final class Session {
    private Session() {
    }

    /** Posts a form to the backend the way the app does (values URL-encoded twice); returns the JSON. */
    static String post(ServerRule backend, String path, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String value = URLEncoder.encode(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"), "UTF-8");
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(value);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The shown TextView under v whose text is text, or null. */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** Registers phone with password by SMS code; returns the member's access token. */
    static String register(ServerRule backend, String phone, String password) throws Exception {
        return register(backend, phone, password, "");
    }

    /** Registers phone into the team of the member whose referral code is recommendCode. */
    static String register(ServerRule backend, String phone, String password, String recommendCode) throws Exception {
        post(backend, "utility/message/sendMsg", "mobile_no", phone, "msg_type", "2");
        String reply = post(backend, "api/user/register", "mobile_no", phone,
                "sms_code", backend.server.lastSmsCode(phone), "recommend_code", recommendCode);
        String token = field(reply, "access_token");
        post(backend, "api/user/registerSetPassword", "token", token, "sms_token", field(reply, "sms_token"),
                "user_pwd", password, "re_pwd", password);
        return token;
    }

    /** Types the account and password into LoginActivity and taps 登录; returns the login screen. */
    static LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.at_login_username_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.at_login_pwd_edt)).setText(password);
        login.findViewById(R.id.at_login_commit_txt).performClick();
        return login;
    }

    /** Registers and logs in through the login screen; returns the main screen it opens. */
    static MainActivity loggedIn(ServerRule backend, String phone, String password) throws Exception {
        register(backend, phone, password);
        return (MainActivity) next(typeLogin(phone, password));
    }

    /** Waits for the activity that from starts, and creates it as Android would. */
    static Activity next(Activity from) throws Exception {
        ServerRule.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
