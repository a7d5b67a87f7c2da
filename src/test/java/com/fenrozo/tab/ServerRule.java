package com.fenrozo.tab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.chat.EMChatManager;
import com.fenrozo.tab.api.ImageUploader;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDbHelper;
import com.fenrozo.tab.server.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend for each test, points the app's server settings at it, and stops it
 * afterwards. Use as {@code @Rule public ServerRule backend = new ServerRule();} and reach the
 * server's test hooks (lastSmsCode, setNewestVersion, addMerchant, addNotice...) as backend.server.
 */
public class ServerRule extends ExternalResource {
    public final BackendServer server = new BackendServer();

    @Override
    protected void before() throws Exception {
        // a new install: the app's database helper is a singleton that would outlive the test
        java.lang.reflect.Field db = LocationDbHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // and no chat session left from an earlier test
        EMChatManager.getInstance().logout(false, null);
        MyApplication.apiBaseUrl = server.start();
        ServerApi.uploadImageUrl = server.uploadImageUrl();
        ImageUploader.UPLOAD_URL = server.uploadImageUrl();
        ServerApi.uploadFileUrl = server.uploadFileUrl();
    }

    @Override
    protected void after() {
        // let the requests the app still has under way land in this test, not in the next one
        long end = System.currentTimeMillis() + 3000;
        while (!server.quiet(150) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Runs the paused main looper (where the HTTP callbacks land) until the condition holds, and
     * fails the test once timeoutMs have passed.
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
