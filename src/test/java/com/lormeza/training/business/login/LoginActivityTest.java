/*
 * Drives LoginActivity against BackendStub: each test types into the bound fields, clicks, waits
 * for the toast or the stored token, and checks that only correct credentials store a token and
 * close the screen.
 */
package com.lormeza.training.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lormeza.training.TestBackend;
import com.lormeza.training.tool.SharedTool;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Rewritten before each test with one account, phone 13800000000 and password "secret";
        // the server reads this file again on every password login.
        Files.write(new File(TestBackend.start(), "users.properties").toPath(), "13800000000=secret\n".getBytes());
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private String token() {
        // Empty when no token has been stored.
        return SharedTool.get(activity, "token", "");
    }

    private void toasted(String text) throws InterruptedException {
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginStoresTokenOnlyWhenRight() throws Exception {
        activity.phone.setText("13800000000");
        activity.password.setText("wrong");
        activity.login.performClick();
        toasted("手机号或密码错误");
        assertEquals("", token());
        assertFalse(activity.isFinishing());

        activity.password.setText("secret");
        activity.login.performClick();
        // A successful login stores 32 lowercase hex digits, the format BackendStub uses for its
        // 128 random bits.
        TestBackend.waitFor(() -> token().matches("[0-9a-f]{32}"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeLoginStoresTokenOnlyWithSentCode() throws Exception {
        activity.phone.setText("13900000000");
        activity.sendCode.performClick();
        toasted("验证码已发送");
        String sent = TestBackend.stub.sentCode("13900000000");

        // Appending a digit makes a seven-digit code, which can never equal the six-digit code
        // that was sent.
        activity.code.setText(sent + "0");
        activity.loginCode.performClick();
        toasted("验证码错误");
        assertEquals("", token());
        assertFalse(activity.isFinishing());

        // The server removes a code only when it matches, so the wrong attempt left the code in
        // place and the sent one still works.
        activity.code.setText(sent);
        activity.loginCode.performClick();
        TestBackend.waitFor(() -> token().matches("[0-9a-f]{32}"));
        assertTrue(activity.isFinishing());
    }
}
