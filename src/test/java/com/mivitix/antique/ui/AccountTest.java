/*
 * Drives the login, register and password-reset screens the way a user would, then checks the
 * results both on screen and by asking the server directly through call. The tests rely on a
 * seeded account, 13800138000 with password 123456 and id u1001, which the reset before each test
 * restores.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.FindPwdActivity;
import com.mivitix.antique.ui.activity.LoginActivity;
import com.mivitix.antique.ui.activity.RegisterActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Register, log in and reset the password, from the login screen as MineFragment opens it. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * Tests change server state by registering accounts and changing passwords, so each one starts
     * from a fresh StubServer.
     */
    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * Reads the verification code from the "object" field of get_smscode, the same code the
     * screen's button asked for.
     */
    private static String smsCode(String phone) {
        return call("get_smscode", null, "mobile", phone).optString("object");
    }

    /**
     * Opens a new login screen, types both fields and submits. The caller checks isFinishing to
     * see whether the login succeeded.
     */
    private static LoginActivity logIn(String phone, String pwd) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, pwd);
        click(login, R.id.login_submit);
        return login;
    }

    /**
     * Returns "" when no login has stored a userId.
     */
    private static String userId() {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "userId", "");
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13900000001");
        click(register, R.id.btn_yzcode);
        type(register, R.id.et_yzcode, smsCode("13900000001"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwd_2, "abc123");
        type(register, R.id.et_yaoqingma, "K7Q2");
        click(register, R.id.reginst_btn_submit);
        // Registration reports success in a dialog, so the check reads the latest dialog's views.
        assertTrue(shows(dialog(), "注册成功"));
        // Advances the clock by three seconds so the screen's delayed close can run before the
        // isFinishing check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(register.isFinishing());

        LoginActivity again = logIn("13900000001", "abc123");
        assertTrue(again.isFinishing());
        assertEquals(1, PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "userLogin", 0));
        // The stored userId is sent as the token, so user_center answers for the account that just
        // logged in.
        assertEquals("13900000001", call("user_center", userId()).optJSONObject("object").optString("mobile"));
        // The invite code links the new account to the inviter.
        assertEquals(2, call("invite_record", "u1001", "page", "1").optJSONObject("object").optJSONArray("users").length());
    }

    @Test
    public void registerRefusesWrongCode() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, "13900000002");
        type(register, R.id.et_yzcode, "000000");
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwd_2, "abc123");
        click(register, R.id.reginst_btn_submit);
        // A wrong code keeps the register screen open.
        assertFalse(register.isFinishing());
        // A login answer of 101 shows that no account was created for this number.
        assertEquals(101, call("login", null, "mobile", "13900000002", "password", "abc123").optInt("code"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = logIn("13800138000", "654321");
        assertFalse(login.isFinishing());
        // The password error appears as a toast, and no userId is stored.
        assertEquals("账号或密码错误", lastToast());
        assertEquals("", userId());
    }

    @Test
    public void emptyOrBadPhoneShowsItsMessage() {
        // An empty phone is refused before any request. A malformed one, such as "12345", gets its
        // own message.
        LoginActivity login = logIn("", "123456");
        assertEquals("手机号不能为空", lastToast());
        type(login, R.id.login_phone, "12345");
        click(login, R.id.login_submit);
        assertEquals("手机号码格式错误", lastToast());
        RegisterActivity register = start(RegisterActivity.class);
        // With no number typed, the code button refuses to send.
        click(register, R.id.btn_yzcode);
        assertEquals("请输入手机号码", lastToast());
    }

    @Test
    public void resetPasswordThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_find_pwd);
        FindPwdActivity find = follow(login, FindPwdActivity.class);
        type(find, R.id.find_pwd_et_number, "13800138000");
        click(find, R.id.find_pwd_get_yzm);
        type(find, R.id.find_pwd_et_yzm, smsCode("13800138000"));
        type(find, R.id.et_new_pwd, "newpwd1");
        type(find, R.id.et_new_pwd_2, "newpwd1");
        click(find, R.id.find_pwd_btn_submit);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(find.isFinishing());

        // After the reset, the old password fails and the new one works. The account keeps its id
        // u1001.
        assertFalse(logIn("13800138000", "123456").isFinishing());
        assertTrue(logIn("13800138000", "newpwd1").isFinishing());
        assertEquals("u1001", userId());
    }
}
