/*
 * Covers the 我的 tab and the screens it opens: profile counts, settings for password and phone,
 * profile editing that unlocks withdrawal, the invite code, coupons, referrals and messages. Each
 * test resets StubServer, then mine logs in and opens the tab, and later screens are reached by
 * clicking and following the started activity. Results are checked on screen and also by reading
 * the user back through user_center. Password and phone changes close their screen some seconds
 * after the success dialog, so the test advances the main looper clock with after.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.AppraisalActivity;
import com.mivitix.antique.ui.activity.AppraisalDetailActivity;
import com.mivitix.antique.ui.activity.BaseWebViewActivity;
import com.mivitix.antique.ui.activity.ChangePhoneActivity;
import com.mivitix.antique.ui.activity.ChangePhone_2Activity;
import com.mivitix.antique.ui.activity.LoginActivity;
import com.mivitix.antique.ui.activity.MessageActivity;
import com.mivitix.antique.ui.activity.MineCouponActivity;
import com.mivitix.antique.ui.activity.MineMoneyPackActivity;
import com.mivitix.antique.ui.activity.MineTuiJianActivity;
import com.mivitix.antique.ui.activity.ModPwdActivity;
import com.mivitix.antique.ui.activity.PersonInfoActivity;
import com.mivitix.antique.ui.activity.SettingActivity;
import com.mivitix.antique.ui.activity.ShardActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The 我的 page, settings, profile, invite page, coupons, referrals and messages. */
@RunWith(AppTestRunner.class)
public class MineTest {

    /**
     * Restores server data, because the password, phone, profile and message tests change the
     * stored user.
     */
    @Before
    public void reset() {
        StubServer.reset();
    }

    /** Opens the 我的 tab of the start screen, which loads and stores the profile. */
    static MainActivity mine(String account) {
        logIn(account);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tab_mine);
        return main;
    }

    /**
     * Clicks id on from and returns the activity that the click started, typed as screen, so
     * chained opens read as one line per step.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return follow(from, screen);
    }

    /**
     * Lays the list out at 1080 by 1920 before fetching the holder, since an unlaid RecyclerView
     * has no holders and the lookup would return null. Calling it again after a change rebinds the
     * rows.
     */
    static View row(Activity screen, int position) {
        RecyclerView recy = (RecyclerView) screen.findViewById(R.id.recy);
        recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 1080, 1920);
        return recy.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items, so no layout is needed for this.
     */
    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recy)).getAdapter().getItemCount();
    }

    static JSONObject user(String account) {
        return call("user_center", account).optJSONObject("object");
    }

    /**
     * Reads a stored preference, giving "" when the key is absent.
     */
    private static String pref(String key) {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Moves the main looper clock forward by the given seconds so that delayed posts run, such as
     * a screen closing after its success dialog.
     */
    private static void after(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void mineShowsProfileAndOpensEachTile() {
        MainActivity main = mine("u1001");
        // The expected counts come from the server's extendData rather than fixed numbers. The
        // preferences checked below show that opening the tab also stores the phone and the
        // private-data flag.
        JSONObject counts = user("u1001").optJSONObject("extendData");
        assertEquals("老张", text(main, R.id.mine_name));
        assertEquals(counts.optInt("countDone") + "", text(main, R.id.mine_jianding_1_count));
        assertEquals(counts.optInt("countWating") + "", text(main, R.id.mine_jianding_2_count));
        assertEquals(counts.optInt("countNopay") + "", text(main, R.id.mine_jianding_4_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_message_iv).getVisibility());
        assertEquals("13800138000", pref("userPhone"));
        assertEquals("1", pref("userIsPrivatedata"));

        // tiles and screens are parallel arrays: tile i must start screens[i]. The picture and
        // info tiles both open PersonInfoActivity. getNextStartedActivity removes each intent it
        // returns, so every click is checked on its own.
        int[] tiles = {R.id.mine_setting, R.id.mine_message, R.id.mine_pic, R.id.mine_info, R.id.mine_shard, R.id.mine_youhui,
                R.id.mine_money_pack, R.id.mine_tuijian, R.id.mine_jianding_3, R.id.mine_other};
        Class<?>[] screens = {SettingActivity.class, MessageActivity.class, PersonInfoActivity.class, PersonInfoActivity.class,
                ShardActivity.class, MineCouponActivity.class, MineMoneyPackActivity.class, MineTuiJianActivity.class,
                AppraisalActivity.class, BaseWebViewActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The phone tile starts a dial intent with a tel: URI instead of a screen.
        click(main, R.id.mine_phone);
        assertEquals("tel:010-55501234", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void changePasswordThenLogIn() {
        SettingActivity setting = open(mine("u1001"), R.id.mine_setting, SettingActivity.class);
        ModPwdActivity mod = open(setting, R.id.setting_mod_pwd, ModPwdActivity.class);
        type(mod, R.id.et_old_pwd, "123456");
        type(mod, R.id.et_new_pwd, "abc789");
        type(mod, R.id.et_new_pwd_2, "abc789");
        click(mod, R.id.mod_pwd_btn_submit);
        assertTrue(shows(dialog(), "修改成功"));
        // The password screen closes by itself once three seconds of looper time have passed after
        // the success dialog.
        after(3);
        assertTrue(mod.isFinishing());

        // Logging in with the new password succeeds and closes the login screen. The server now
        // rejects the old password with code 101.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pwd, "abc789");
        click(login, R.id.login_submit);
        assertTrue(login.isFinishing());
        assertEquals(101, call("login", null, "mobile", "13800138000", "password", "123456").optInt("code"));
    }

    @Test
    public void changePhone() {
        SettingActivity setting = open(mine("u1001"), R.id.mine_setting, SettingActivity.class);
        ChangePhoneActivity step1 = open(setting, R.id.setting_change_phone, ChangePhoneActivity.class);
        // The current number is shown masked, keeping the first three and the last four digits.
        assertEquals("138****8000", text(step1, R.id.change_phone_number));
        click(step1, R.id.change_phone_get_yzm);
        // The SMS code is read back from the stub server's get_smscode reply, so step one accepts
        // it and opens step two.
        type(step1, R.id.change_phone_et_yzm, call("get_smscode", null, "mobile", "13800138000").optString("object"));
        ChangePhone_2Activity step2 = open(step1, R.id.change_phone_btn, ChangePhone_2Activity.class);
        type(step2, R.id.change_phone_2_et_number, "13900000009");
        click(step2, R.id.change_phone_2_get_yzm);
        type(step2, R.id.change_phone_2_et_yzm, call("get_smscode", null, "mobile", "13900000009").optString("object"));
        // Once the new number's code is accepted, the server's mobile field holds the new number.
        click(step2, R.id.change_phone_2_btn);
        assertTrue(shows(dialog(), "更换成功"));
        after(3);
        assertTrue(step2.isFinishing());
        assertEquals("13900000009", user("u1001").optString("mobile"));
    }

    @Test
    public void settingChecksRefuseBadInput() {
        mine("u1001");
        ModPwdActivity mod = start(ModPwdActivity.class);
        // The checks are tried in order: empty old password, then new passwords that differ, then
        // a wrong old password. Each one has its own toast.
        click(mod, R.id.mod_pwd_btn_submit);
        assertEquals("请输入旧密码", lastToast());
        type(mod, R.id.et_old_pwd, "000000");
        type(mod, R.id.et_new_pwd, "abc789");
        type(mod, R.id.et_new_pwd_2, "abc780");
        click(mod, R.id.mod_pwd_btn_submit);
        assertEquals("俩次输入新密码不一致", lastToast());
        type(mod, R.id.et_new_pwd_2, "abc789");
        click(mod, R.id.mod_pwd_btn_submit);
        assertEquals("旧密码错误", lastToast());

        // Step one refuses an empty code, then a wrong code, and starts no next screen.
        ChangePhoneActivity step1 = start(ChangePhoneActivity.class);
        click(step1, R.id.change_phone_btn);
        assertEquals("请输入验证码!", lastToast());
        click(step1, R.id.change_phone_get_yzm);
        type(step1, R.id.change_phone_et_yzm, "000000");
        click(step1, R.id.change_phone_btn);
        assertEquals("输入验证码错误!", lastToast());
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Step two refuses a wrong code, and the stored number stays unchanged.
        ChangePhone_2Activity step2 = start(ChangePhone_2Activity.class);
        type(step2, R.id.change_phone_2_et_number, "13900000009");
        type(step2, R.id.change_phone_2_et_yzm, "000000");
        click(step2, R.id.change_phone_2_btn);
        assertEquals("验证码错误", lastToast());
        assertEquals("13800138000", user("u1001").optString("mobile"));
    }

    @Test
    public void editProfileCompletesIdDataThenWithdrawalOpens() {
        // Account u1002 has no ID number yet. Withdrawal is therefore refused with a toast, and
        // the profile screen opens in its place.
        MineMoneyPackActivity pack = open(mine("u1002"), R.id.mine_money_pack, MineMoneyPackActivity.class);
        click(pack, R.id.money_pack_out);
        assertEquals("请完善身份证号", lastToast());
        PersonInfoActivity info = follow(pack, PersonInfoActivity.class);
        assertEquals("小李", text(info, R.id.person_nick));
        assertEquals("13800138001", text(info, R.id.person_phone));

        // An empty nickname is refused before anything is saved.
        type(info, R.id.person_nick, "");
        click(info, R.id.person_save);
        assertEquals("请填写昵称", lastToast());
        type(info, R.id.person_nick, "小李子");
        type(info, R.id.person_real_name, "李四");
        type(info, R.id.person_id_card, "110101199202022345");
        type(info, R.id.person_address, "上海市");
        click(info, R.id.person_save);
        assertEquals("保存成功", lastToast());
        // Saving a full profile with an ID number sets isPrivatedata to "1" on the server. After
        // that, the same withdrawal button opens the withdrawal screen.
        JSONObject user = user("u1002");
        assertEquals("1", user.optString("isPrivatedata"));
        assertEquals("小李子 李四 110101199202022345 上海市", user.optString("nickName") + " " + user.optString("realName")
                + " " + user.optString("identityNo") + " " + user.optString("areaName"));

        click(pack, R.id.money_pack_out);
        follow(pack, com.mivitix.antique.ui.activity.WithdrawMoneyActivity.class);
    }

    @Test
    public void invitePageSharesTheInviteCode() {
        ShardActivity shard = open(mine("u1001"), R.id.mine_shard, ShardActivity.class);
        // The invite code label is built from the logged-in user's data. Sharing to WeChat reports
        // failure with a toast.
        assertEquals("我的邀请码：K7Q2", text(shard, R.id.shard_code));
        click(shard, R.id.shard_wx);
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void listCouponsAndReferrals() {
        MainActivity main = mine("u1001");
        // Coupons and referrals are both opened from the same main screen. Each list is counted
        // through its adapter, and row 0 is laid out so its text can be read.
        MineCouponActivity coupons = open(main, R.id.mine_youhui, MineCouponActivity.class);
        assertEquals(2, rows(coupons));
        assertTrue(shows(row(coupons, 0), "￥10.0"));
        assertTrue(shows(row(coupons, 0), "鉴定优惠券，无门槛"));

        MineTuiJianActivity referrals = open(main, R.id.mine_tuijian, MineTuiJianActivity.class);
        assertEquals(1, rows(referrals));
        assertTrue(shows(row(referrals, 0), "小李"));
        assertEquals("推荐二级用户共1人", text(referrals, R.id.mine_tuijian_count));
    }

    @Test
    public void readThenDeleteMessage() {
        MessageActivity messages = open(mine("u1001"), R.id.mine_message, MessageActivity.class);
        assertEquals(2, rows(messages));
        // The first message starts as unread. Tapping it opens the appraisal detail for its
        // antique, and the server's unread count drops to 0.
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.message_item_new).getVisibility());
        click(row(messages, 0).findViewById(R.id.message_item_ll));
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(AppraisalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a2001", detail.getStringExtra("antiqueId"));
        assertEquals(0, user("u1001").optInt("msgNum"));

        // Deleting the second message leaves one row, the remaining row shows as read, and the
        // server's message list holds one entry.
        click(row(messages, 1).findViewById(R.id.btnDelete));
        assertEquals("删除成功", lastToast());
        assertEquals(1, rows(messages));
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.message_item_new).getVisibility());
        assertEquals(1, call("message_list", "u1001", "page", "1").optJSONObject("object").optJSONArray("messageList").length());
    }
}
