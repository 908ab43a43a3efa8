/*
 * Exercises the antique search, search results, exhibition-image search and antique detail screens
 * against StubServer. Screens are started with Intent extras (searchType, keyWord, antiqueId), and
 * flows that cross screens click and then follow the activity that the click started. After each
 * follow or booking the test reads the antique back through the antique_detail call. This checks
 * that the change was stored on the server and not only drawn on screen. Several tests change
 * server data, which is why the server is reset before each one.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.AntiqueDetailActivity;
import com.mivitix.antique.ui.activity.LoginActivity;
import com.mivitix.antique.ui.activity.SearchActivity;
import com.mivitix.antique.ui.activity.SearchResultAntiqueActivity;
import com.mivitix.antique.ui.activity.SearchResultShopActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Search antiques and exhibition images, open an antique, follow and book it. */
@RunWith(AppTestRunner.class)
public class MarketTest {

    /**
     * Restores server data before every test, because the follow, booking and paging tests change
     * records that other tests read.
     */
    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * Lays the list out at a fixed 1080 by 8000 pixel size so that it binds view holders. Without
     * a layout, findViewHolderForAdapterPosition returns null and shows cannot find item text. The
     * tall height leaves room for many rows to bind at once.
     */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = (RecyclerView) activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    /**
     * searchType picks the kind of search the screen offers. The tests pass 1 and 3, and history
     * recorded under 1 is absent under 3.
     */
    private static SearchActivity search(int type) {
        return start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("searchType", type));
    }

    private static SearchResultAntiqueActivity result(String keyWord) {
        return start(SearchResultAntiqueActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchResultAntiqueActivity.class).putExtra("keyWord", keyWord));
    }

    private static AntiqueDetailActivity detail(String antiqueId) {
        return start(AntiqueDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AntiqueDetailActivity.class).putExtra("antiqueId", antiqueId));
    }

    /**
     * Joins the texts of the flow layout's TextView children with commas, so two tags read as
     * "a,b". A layout that is not VISIBLE yields "" even if it still holds children, so hidden and
     * empty history both compare as "".
     */
    private static String tags(Activity activity, int id) {
        ViewGroup flow = (ViewGroup) activity.findViewById(id);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            b.append(i == 0 ? "" : ",").append(((TextView) flow.getChildAt(i)).getText());
        }
        return flow.getVisibility() == View.VISIBLE ? b.toString() : "";
    }

    /**
     * Asks the stub server for the antique as account u1001 sees it, so isCollect and userBookMark
     * reflect that account's stored follow and booking.
     */
    private static JSONObject detailOnServer(String antiqueId) {
        return call("antique_detail", null, "accountId", "u1001", "antiqueId", antiqueId).optJSONObject("object");
    }

    @Test
    public void searchAntiquesFromHomeThenOpenOne() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_search_antique);
        SearchActivity search = follow(main, SearchActivity.class);
        assertEquals("搜索古玩", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        assertEquals("青花,和田玉,粉彩", tags(search, R.id.rearch_hot_flowlayout));
        type(search, R.id.et_search, "青花");
        click(search, R.id.search_list_queding);
        SearchResultAntiqueActivity result = follow(search, SearchResultAntiqueActivity.class);
        assertEquals("青花", text(result, R.id.top_title));
        // The keyword matches two antiques. Tapping position 1 opens the second result, whose
        // detail screen shows its own name, price, text, weight and three pictures.
        RecyclerView rv = list(result, R.id.recy);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(shows(rv, "青花缠枝纹瓶") && shows(rv, "ID：GW20240402007") && shows(rv, "￥25000"));

        click(rv.findViewHolderForAdapterPosition(1).itemView);
        AntiqueDetailActivity detail = follow(result, AntiqueDetailActivity.class);
        assertEquals("青花山水纹笔筒", text(detail, R.id.antique_detail_name));
        assertEquals("￥25000元", text(detail, R.id.antique_detail_price));
        assertEquals("青花分水清晰，山水层次分明，康熙时期典型作品。", text(detail, R.id.antique_detail_content));
        assertEquals("900 g", text(detail, R.id.antique_detail_wight));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.antique_detail_rv)).getAdapter().getItemCount());
    }

    @Test
    public void searchWithoutMatchOrKeyword() {
        SearchResultAntiqueActivity none = result("乾隆");
        // A keyword with no match shows the empty view and hides the list, rather than showing a
        // list with no rows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.heard_list_none).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.recy).getVisibility());

        SearchActivity search = search(1);
        // A keyword of only spaces counts as empty. The screen shows a toast and starts no result
        // screen.
        type(search, R.id.et_search, "  ");
        click(search, R.id.search_list_queding);
        assertEquals("请输入搜索关键字!", lastToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void pagingKeepsPagesAndRefreshStartsOver() {
        // The keyword GW gives a first page of 10 rows. One pull-up loads the 11th, and a second
        // pull-up adds nothing, so the count stays 11.
        SearchResultAntiqueActivity result = result("GW");
        View layout = result.findViewById(R.id.smartRefreshLayout);
        RecyclerView rv = list(result, R.id.recy);
        assertEquals(10, rv.getAdapter().getItemCount());
        pull(layout, -400);
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());
        assertTrue(shows(list(result, R.id.recy), "岫玉手镯"));
        pull(layout, -400);
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());
        // Follows a2001 directly on the server, so the pull-down below must refetch to show it.
        // After the refresh the list is back to the first page of 10, and the first row's care
        // count reads 1.
        call("collect_sub", "u1001", "targetId", "a2001", "targetType", "Antique");
        pull(layout, 400);
        settle();
        // The list is laid out again so that the first row is rebound with the refreshed data.
        rv = list(result, R.id.recy);
        assertEquals(10, rv.getAdapter().getItemCount());
        TextView care = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.antique_item_care_count);
        assertEquals("1", care.getText().toString());
    }

    @Test
    public void historyKeepsNewestFirstPerTypeAndClears() {
        SearchActivity search = search(1);
        assertEquals("", tags(search, R.id.rearch_history_flowlayout));
        // Three searches, 青花, 粉彩, 青花, leave two history entries, with 粉彩 listed before 青花. The
        // repeated keyword adds no second entry.
        for (String k : new String[]{"青花", "粉彩", "青花"}) {
            type(search, R.id.et_search, k);
            click(search, R.id.search_list_queding);
        }
        search = search(1);
        assertEquals("粉彩,青花", tags(search, R.id.rearch_history_flowlayout));
        // History is kept per search type, so type 3 starts empty even after the type 1 searches.
        assertEquals("", tags(search(3), R.id.rearch_history_flowlayout));

        // Tapping a history tag searches with that tag's text, here the first entry, without
        // typing.
        click(((ViewGroup) search.findViewById(R.id.rearch_history_flowlayout)).getChildAt(0));
        assertEquals("粉彩", text(follow(search, SearchResultAntiqueActivity.class), R.id.top_title));
        // Clearing hides the whole history block. The clear is stored, so a freshly opened type 1
        // screen shows no history.
        click(search, R.id.search_his_empty);
        assertEquals(View.GONE, search.findViewById(R.id.search_his_ll).getVisibility());
        assertEquals("", tags(search(1), R.id.rearch_history_flowlayout));
    }

    @Test
    public void searchExhibitionImageFromHomeAndOpenIt() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_search_shop);
        SearchActivity search = follow(main, SearchActivity.class);
        // The shop entry opens the search in exhibition-image mode, with its own hint and hot
        // tags. Tapping the second hot tag searches for it directly.
        assertEquals("请输入鉴展ID搜索", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        assertEquals("JZ-0012,JZ-0015", tags(search, R.id.rearch_hot_flowlayout));
        click(((ViewGroup) search.findViewById(R.id.rearch_hot_flowlayout)).getChildAt(1));
        SearchResultShopActivity result = follow(search, SearchResultShopActivity.class);
        RecyclerView rv = list(result, R.id.recy);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(shows(rv, "JZ-0015"));
        // A result row opens the image viewer with the exhibition's image URL at index 0.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent image = shadowOf(result).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringArrayExtra("image_urls")[0].endsWith("/files/img/a2.png"));
        assertEquals(0, image.getIntExtra("image_index", -1));
    }

    @Test
    public void openPicturesAndShare() {
        AntiqueDetailActivity detail = detail("a2001");
        ViewPager pager = (ViewPager) detail.findViewById(R.id.antique_detail_vp);
        // Tapping the second thumbnail moves the pager to item 1. The pager is then laid out by
        // hand at a known size so that its child positions can be compared.
        click(list(detail, R.id.antique_detail_rv).findViewHolderForAdapterPosition(1).itemView);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 800);
        assertEquals(1, pager.getCurrentItem());
        // With a width of 1080, the page for item 1 sits at left 1080, which equals the pager
        // width. This picks that page's image among the pager's children, whose order need not
        // follow item order. The viewer then gets all three URLs with index 1.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getWidth()) {
                click(pager.getChildAt(i).findViewById(R.id.iv_image));
            }
        }
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(3, image.getStringArrayExtra("image_urls").length);
        assertEquals(1, image.getIntExtra("image_index", -1));

        // The share popup's WeChat button reports failure with a toast and dismisses the popup.
        click(detail, R.id.top_shard);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.pop_shard_wx));
        assertEquals("分享失败", lastToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void followThenUnfollow() {
        // Following needs a logged-in account. In the logged-out case below, the same tap opens
        // login instead.
        logIn("u1001");
        AntiqueDetailActivity detail = detail("a2007");
        assertEquals("关注", text(detail, R.id.antique_detail_care));
        click(detail, R.id.antique_detail_care);
        assertTrue(shows(dialog(), "关注成功"));
        assertEquals("取消关注", text(detail, R.id.antique_detail_care));
        // The flag is checked on the server and then on a freshly opened detail screen. This
        // proves it was stored and reloaded, not just toggled on screen.
        assertEquals(1, detailOnServer("a2007").optInt("isCollect"));
        assertEquals("取消关注", text(detail("a2007"), R.id.antique_detail_care));

        // A second tap on the same button unfollows, with its own dialog text, and the server flag
        // goes back to 0.
        click(detail, R.id.antique_detail_care);
        assertTrue(shows(dialog(), "已取消关注"));
        assertEquals("关注", text(detail, R.id.antique_detail_care));
        assertEquals(0, detailOnServer("a2007").optInt("isCollect"));
    }

    @Test
    public void successDialogClosesWithTheScreen() {
        logIn("u1001");
        // Built with a controller so the screen can be driven through pause, stop and destroy
        // while the success dialog is still open. The dialog must close along with its screen.
        ActivityController<AntiqueDetailActivity> screen = Robolectric.buildActivity(AntiqueDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AntiqueDetailActivity.class).putExtra("antiqueId", "a2007")).setup();
        settle();
        click(screen.get(), R.id.antique_detail_care);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog(), "关注成功"));
        screen.pause().stop().destroy();
        assertFalse(success.isShowing());
    }

    @Test
    public void followWhenLoggedOutOpensLogin() {
        // With no logIn, the tap opens login, the label stays at follow, and nothing is stored on
        // the server.
        AntiqueDetailActivity detail = detail("a2001");
        click(detail, R.id.antique_detail_care);
        follow(detail, LoginActivity.class);
        assertEquals("关注", text(detail, R.id.antique_detail_care));
        assertEquals(0, detailOnServer("a2001").optInt("isCollect"));
    }

    @Test
    public void bookAnAntiqueRefusingABadPhone() {
        logIn("u1001");
        AntiqueDetailActivity detail = detail("a2006");
        click(detail, R.id.antique_detail_want);
        // The booking form is the dialog opened by the want button. A five-digit phone number is
        // refused with a toast, the form stays open, and the server records no booking.
        View form = dialog();
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        click(form, "提交");
        assertEquals("手机号码格式错误", lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, detailOnServer("a2006").optInt("userBookMark"));

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        // With a valid phone number the booking is stored and the want button stops being
        // clickable. It is also unclickable on a fresh detail screen that loads its state from the
        // server.
        click(form, "提交");
        assertTrue(shows(dialog(), "提交成功"));
        assertFalse(detail.findViewById(R.id.antique_detail_want).isClickable());
        assertEquals(1, detailOnServer("a2006").optInt("userBookMark"));
        assertFalse(detail("a2006").findViewById(R.id.antique_detail_want).isClickable());
    }
}
