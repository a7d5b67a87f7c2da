package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @Test
    public void loginOpensMainScreen() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        assertNotNull(main);
        assertEquals("13800000001", MyApplication.getPreference("username_login", ""));
        System.out.println(AppStart.texts(main.getWindow().getDecorView()));
    }
}
