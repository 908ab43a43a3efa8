/*
 * Drives the publish, pay and appraisal-detail screens under Robolectric against StubServer, then
 * reads the stub through call(...) to check that the screens changed the right records. Each test
 * starts from reset(), which clears the stub, logs in u1001, grants camera and storage permissions
 * and writes three picture files for the album picker to list. The helpers pick, clickRow and
 * openRecord each turn a multi-screen navigation into one call, and detail and counts read the
 * stub's view of the account. The tests look up fixed ids in the stub's data, such as a2001, a2004
 * and o3001.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.AppraisalActivity;
import com.mivitix.antique.ui.activity.AppraisalDetailActivity;
import com.mivitix.antique.ui.activity.ClassifyListActivity;
import com.mivitix.antique.ui.activity.PayActivity;
import com.mivitix.antique.ui.activity.PpppSucceedActivity;
import com.mivitix.antique.ui.activity.PublishAntiqeRestActivity;
import com.mivitix.antique.ui.activity.PublishAntiqueActivity;
import com.yanzhenjie.album.AlbumActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Publish an antique and pay for it, follow its appraisal, edit and re-submit it. */
@RunWith(AppTestRunner.class)
public class AppraisalTest {
    /**
     * Base64 text that reset decodes and writes, unchanged, as each of p1.png, p2.png and p3.png.
     * The tests never read these bytes back; they only need the files to exist so the album has
     * three entries to pick.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Before
    public void reset() throws Exception {
        // The stub is reset before logging in, so every test sees the same starting balance,
        // counts and records no matter what an earlier test bought, deleted or re-submitted.
        StubServer.reset();
        logIn("u1001");
        // The grants go to the shadow application, so the screens' runtime permission checks pass
        // without a system prompt appearing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public Pictures directory need not exist in Robolectric's fresh file system, and the
        // FileOutputStream below would throw without it.
        dir.mkdirs();
        for (String name : new String[]{"p1.png", "p2.png", "p3.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(Base64.decode(PNG, Base64.DEFAULT));
            }
        }
    }

    /** Taps an empty photo slot and picks the index-th picture in the album. */
    static void pick(Activity screen, int slot, int index) {
        // The slot's click starts the album. peekNextStartedActivity reads the request without
        // consuming it, so follow can still start that same album afterwards.
        click(screen, slot);
        Intent request = shadowOf(screen).peekNextStartedActivity();
        AlbumActivity album = follow(screen, AlbumActivity.class);
        // This walks down from the content view: its first child, then that child's third child
        // (index 2), which must be the album's ListView. A change to the album's layout breaks
        // this cast.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        list.performItemClick(null, index, index);
        // The album's result code and Intent are handed back by hand, as onActivityResult on the
        // device would do. settle then lets the screen's posted work run before the caller checks
        // anything.
        shadowOf(screen).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        settle();
    }

    /** Clicks the row or cell that shows text (the listener sits on the text's parent). */
    static void clickRow(View root, String text) {
        click((View) find(root, text).getParent());
    }

    /**
     * Reads the stub's antique_auth_detial endpoint as u1001. optJSONObject yields null when
     * "object" is absent, so a wrong id fails later as a NullPointerException in the caller.
     */
    static JSONObject detail(String antiqueId) {
        return call("antique_auth_detial", "u1001", "antiqueId", antiqueId).optJSONObject("object");
    }

    static JSONObject counts() {
        // The counters the tests assert, such as countWating and countNopay, sit in user_center's
        // extendData.
        return call("user_center", "u1001").optJSONObject("object").optJSONObject("extendData");
    }

    /**
     * numberCount is passed unchanged as an extra to the list screen; the tests use 1 to 4 and
     * expect the named record to appear in that list.
     */
    static AppraisalDetailActivity openRecord(int numberCount, String name) {
        AppraisalActivity list = start(AppraisalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AppraisalActivity.class).putExtra("numberCount", numberCount));
        View row = find(list.getWindow().getDecorView(), name);
        // The walk climbs from the matching text view up to its row. If no ancestor carries
        // item_appraisal_content, it reaches the window root, the cast fails and the test errors.
        while (row.getId() != R.id.item_appraisal_content) {
            row = (View) row.getParent();
        }
        click(row);
        return follow(list, AppraisalDetailActivity.class);
    }

    @Test
    public void publishFromHomeWithThreePhotosAndPayWithBalance() {
        MainActivity main = start(MainActivity.class);
        // The home row's category carries into the publish screen, which the next assert shows as
        // "瓷器".
        clickRow(main.getWindow().getDecorView(), "瓷器");
        PublishAntiqueActivity publish = follow(main, PublishAntiqueActivity.class);
        assertEquals("瓷器", text(publish, R.id.pub_type));

        click(publish, R.id.pub_type);
        // The classify screen answers through a result, so the request is kept here and later
        // paired with that result, as in pick.
        Intent request = shadowOf(publish).peekNextStartedActivity();
        ClassifyListActivity classify = follow(publish, ClassifyListActivity.class);
        clickRow(classify.getWindow().getDecorView(), "玉器");
        shadowOf(publish).receiveResult(request, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());
        assertEquals("玉器", text(publish, R.id.pub_type));

        type(publish, R.id.pub_name, "白玉镯");
        pick(publish, R.id.pub_img_1, 0);
        pick(publish, R.id.pub_img_2, 1);
        pick(publish, R.id.pub_img_3, 2);
        // top_right submits the form; with a type, a name and all three photos filled in, it opens
        // PayActivity.
        click(publish, R.id.top_right);
        PayActivity pay = follow(publish, PayActivity.class);
        assertTrue(shows(pay, "88.00元"));
        click(dialog(), "同意");
        // The remaining pay_isopen, balance and pay clicks finish the order.
        click(pay, R.id.pay_isopen);
        click(pay, R.id.pay_yue_ll);
        click(pay, R.id.pay_btn);
        PpppSucceedActivity done = follow(pay, PpppSucceedActivity.class);
        assertTrue(shows(done, "成功支付88.00"));
        // The share dialog shown on success is cancelled. The pull of 600 then refreshes the
        // success screen, and the assert that follows checks that the refresh does not bring the
        // dialog back.
        click(dialog().findViewById(R.id.pay_shard_canle));
        pull(done.findViewById(R.id.smartRefreshLayout), 600);
        settle();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        assertEquals(2, counts().optInt("countWating"));
        // 912.0 is 88.00 less than 1000.0, the balance this implies for u1001 before paying. The
        // delta of 0.001 absorbs floating-point error.
        assertEquals(912.0, call("user_center", "u1001").optJSONObject("object").optDouble("ableAmount"), 0.001);
        assertEquals("鉴定费用", call("balance_log", "u1001", "page", "1").optJSONObject("object")
                .optJSONArray("balanceLog").optJSONObject(0).optString("title"));
        // numberCount "2" selects the list in which the new record is expected first.
        JSONObject mine = call("antique_auth_list", "u1001", "numberCount", "2").optJSONObject("object")
                .optJSONArray("authList").optJSONObject(0);
        assertEquals("白玉镯", mine.optString("antiqueName"));
        // A freshly published antique has isShow 0.
        assertEquals(0, detail(mine.optString("antiqueId")).optJSONObject("antiqueDetail").optInt("isShow"));
        JSONObject record = detail(mine.optString("antiqueId")).optJSONArray("authDetail").optJSONObject(0);
        assertEquals("玉器", record.optString("antiqueType"));
        // The stored record keeps the chosen type, not the one carried from home, and all three
        // pictures.
        assertEquals(3, record.optJSONArray("pictures").length());
    }

    @Test
    public void fewerThanThreePhotosAreRefused() {
        PublishAntiqueActivity publish = start(PublishAntiqueActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishAntiqueActivity.class).putExtra("dicName", "瓷器"));
        pick(publish, R.id.pub_img_1, 0);
        // Slot 2 is left empty. The refusal needs the first three slots filled, so slots 1 and 3
        // alone are not enough.
        pick(publish, R.id.pub_img_3, 1);
        click(publish, R.id.top_right);
        assertEquals("请补全前三张图片!", lastToast());
        assertNull(shadowOf(publish).getNextStartedActivity());
        // countNopay stays at 1, so the refused submit created no unpaid order.
        assertEquals(1, counts().optInt("countNopay"));
    }

    @Test
    public void setPublicThenPrivate() {
        AppraisalDetailActivity detail = openRecord(1, "青花缠枝纹瓶");
        assertEquals("公开", text(detail, R.id.top_open_text));
        click(detail, R.id.top_open);
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 1 in the popup's list is the choice that makes the antique private, as the
        // isShow 0 below confirms.
        choices.performItemClick(null, 1, 1);
        settle();
        assertTrue(shows(dialog(), "设置成功"));
        assertEquals(0, detail("a2001").optJSONObject("antiqueDetail").optInt("isShow"));
        // The public antique_list, searched without a user, no longer returns the antique.
        assertEquals(0, call("antique_list", null, "showAd", "0", "keyword", "青花缠枝", "page", "1")
                .optJSONObject("object").optJSONArray("antiques").length());
    }

    @Test
    public void deleteAnUnpaidOrder() {
        AppraisalDetailActivity detail = openRecord(4, "青铜爵");
        assertEquals("删除", text(detail, R.id.appraisa_detail_xiaye_btn));
        click(detail, R.id.appraisa_detail_xiaye_btn);
        click(dialog(), "确定");
        assertEquals("删除成功", lastToast());
        assertTrue(detail.isFinishing());
        // Deleting the unpaid order takes countNopay from 1 to 0, and pay_page answers code 101
        // for o3001.
        assertEquals(0, counts().optInt("countNopay"));
        assertEquals(101, call("pay_page", "u1001", "orderId", "o3001").optInt("code"));
    }

    @Test
    public void bookPawnAndSaleOnAnAppraisedAntique() {
        AppraisalDetailActivity detail = openRecord(1, "青花缠枝纹瓶");
        assertTrue(shows(detail, "6000"));
        click(detail, R.id.appraisa_detail_diandang_btn);
        View form = dialog();
        // The form validates in a fixed order: phone empty, then phone format (the 5-digit "12345"
        // fails, the 11-digit "13800138000" passes), then name empty. Each step fixes only one
        // field, so each toast is reached in turn.
        click(form, "提交");
        assertEquals("手机号不能为空", lastToast());
        ((android.widget.EditText) form.findViewById(R.id.phone)).setText("12345");
        click(form, "提交");
        assertEquals("手机号码格式错误", lastToast());
        ((android.widget.EditText) form.findViewById(R.id.phone)).setText("13800138000");
        click(form, "提交");
        assertEquals("姓名不能为空", lastToast());
        ((android.widget.EditText) form.findViewById(R.id.name)).setText("张三");
        click(form, "提交");
        assertTrue(shows(dialog(), "提交成功"));

        // The sale form is filled correctly at the first try, so after one submit both flags read
        // 1 on a2001.
        click(detail, R.id.appraisa_detail_bianxian_btn);
        ((android.widget.EditText) dialog().findViewById(R.id.phone)).setText("13800138000");
        ((android.widget.EditText) dialog().findViewById(R.id.name)).setText("张三");
        click(dialog(), "提交");
        JSONObject antique = detail("a2001").optJSONObject("antiqueDetail");
        assertEquals(1, antique.optInt("userBookPawn"));
        assertEquals(1, antique.optInt("userBookSale"));
    }

    @Test
    public void resubmitARejectedAntiqueWithAReplacedPhoto() {
        AppraisalDetailActivity detail = openRecord(3, "山水立轴");
        assertTrue(shows(detail, "照片仍不清晰"));
        // The same button first pages from the newest rejection reason to an older one; on the
        // last reason its label changes and it opens the re-submit screen.
        click(detail, R.id.appraisa_detail_xiaye_btn);
        assertTrue(shows(detail, "照片模糊"));
        assertEquals("重新上传照片", text(detail, R.id.appraisa_detail_xiaye_btn));
        click(detail, R.id.appraisa_detail_xiaye_btn);
        PublishAntiqeRestActivity rest = follow(detail, PublishAntiqeRestActivity.class);
        assertEquals("再次提交", text(rest, R.id.top_right));
        assertEquals("书画", text(rest, R.id.pub_type));
        // Photo 2 is deleted first so that its slot is empty again and pick can fill it.
        click(rest, R.id.pub_img_delete_2);
        pick(rest, R.id.pub_img_2, 0);
        click(rest, R.id.pub_size);
        // Committing the size dialog with its fields blank is refused. Cancelling it leaves the
        // stored length at 60, as the check after the submit shows.
        click(dialog().findViewById(R.id.dialog_commit));
        assertEquals("请补充完相关尺寸!", lastToast());
        click(dialog().findViewById(R.id.dashang_canle));
        click(rest, R.id.top_right);
        PayActivity pay = follow(rest, PayActivity.class);
        assertEquals("60", detail("a2004").optJSONObject("antiqueDetail").optString("length"));

        // Re-submitting adds a record: authDetail now has 3 entries, the first with authStatus 1.
        // Photos 1 and 3 keep their stored paths; only the replaced photo 2 gets a fresh "upload/"
        // path.
        JSONObject record = detail("a2004").optJSONArray("authDetail").optJSONObject(0);
        assertEquals(1, record.optInt("authStatus"));
        assertEquals(3, detail("a2004").optJSONArray("authDetail").length());
        String[] pics = new String[3];
        for (int i = 0; i < 3; i++) {
            pics[i] = record.optJSONArray("pictures").optJSONObject(i).optString("largePicture");
        }
        assertEquals("files/img/a3.png", pics[0]);
        assertTrue(pics[1].startsWith("upload/"));
        assertEquals("files/img/a2.png", pics[2]);
        // The re-submit created a second unpaid order next to the seeded one.
        assertEquals(2, counts().optInt("countNopay"));

        click(dialog(), "同意");
        click(pay, R.id.pay_yue_ll);
        click(pay, R.id.pay_btn);
        follow(pay, PpppSucceedActivity.class);
        // Once paid, the record appears under numberCount 2. Paging on the newest record brings up
        // the earlier rejection reason again.
        detail = openRecord(2, "山水立轴");
        assertTrue(shows(detail, "下一页"));
        click(detail, R.id.appraisa_detail_xiaye_btn);
        assertTrue(text(detail, R.id.appraisa_detail_bohui_content).startsWith("照片仍不清晰"));
    }
}
