/*
 * Exercises the audio album and voice screens under Robolectric against StubServer. The test
 * creates the two player services itself and registers them with the shadow application, so the
 * screens that bind to them receive the test's instances and their MediaPlayers. ShadowMediaPlayer
 * is given media info for the files v1 and v2, which the players can then prepare. The helpers lay
 * out the decor view at 1080x1920 so that RecyclerView creates child views, find rows by the text
 * they show, pull the SmartRefreshLayout to load pages, and idle the main looper past the screens'
 * delayed start of playback. Tests mix UI steps with direct call(...) to the stub to check
 * balances and purchases.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.service.AudioService;
import com.mivitix.antique.service.AudioSingleService;
import com.mivitix.antique.ui.activity.GoldExpertActivity;
import com.mivitix.antique.ui.activity.HeardDetailActivity;
import com.mivitix.antique.ui.activity.HeardSingleDetailActivity;
import com.mivitix.antique.ui.activity.HotTypeActivity;
import com.mivitix.antique.ui.activity.HotTypeHeardActivity;
import com.mivitix.antique.ui.activity.PayActivity;
import com.mivitix.antique.ui.activity.PpppSucceedActivity;
import com.mivitix.antique.ui.activity.SearchActivity;
import com.mivitix.antique.ui.activity.SearchResultHeardActivity;
import com.mivitix.antique.ui.activity.ToDayHeardActivity;
import com.mivitix.antique.ui.activity.ZhuanJiaDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

/** The audio courses: lists of albums from the start screen, an album, a voice, buying and playing. */
@RunWith(AppTestRunner.class)
public class AudioTest {

    /**
     * The controllers are kept so that stopServices can destroy each service and the tests can
     * reach its player through getMedia.
     */
    private ServiceController<AudioService> audio;
    private ServiceController<AudioSingleService> single;

    @Before
    public void reset() {
        StubServer.reset();
        for (String f : new String[]{"v1", "v2"}) {
            // MediaInfo(60000, 0) gives each file a duration of 60000 ms and a preparation delay
            // of 0, so prepareAsync completes as soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(f)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // create() runs onCreate, so each service is ready before any screen binds to it.
        audio = Robolectric.buildService(AudioService.class).create();
        single = Robolectric.buildService(AudioSingleService.class).create();
        // Both services are bound before any activity starts; a screen that binds before
        // registration would not receive these binders.
        bind(AudioService.class, audio.get());
        bind(AudioSingleService.class, single.get());
    }

    @After
    public void stopServices() {
        // Destroying both services runs their onDestroy, so players from one test do not carry
        // into the next.
        audio.destroy();
        single.destroy();
    }

    /** Binds the screens' Intent for the service to this service, as the device would. */
    private static void bind(Class<?> service, Service s) {
        Application app = RuntimeEnvironment.getApplication();
        // The Intent must match the one a screen passes to bindService: this class, action
        // "AudioService" and this package. A screen using a different Intent would not receive
        // this binder.
        Intent intent = new Intent(app, service).setAction("AudioService").setPackage("com.mivitix.antique");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), s.onBind(intent));
    }

    private static String url(String file) {
        // The URL must equal the data source the screens set; for example, url("v1") is
        // HttpIP.IP_BASE + "files/audio/v1.wav". Both the media info in reset and assertPlays
        // compare against it.
        return HttpIP.IP_BASE + "files/audio/" + file + ".wav";
    }

    private static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact measure specs force a full layout pass. Without one, RecyclerView attaches no
        // children, and row or shows on the decor view would find nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The rows of the screen's list, below any header: one for each title, in order. */
    @SuppressWarnings("unchecked")
    private static void assertRows(Activity a, String... titles) {
        RecyclerView recy = (RecyclerView) a.findViewById(R.id.recy);
        // The adapter is driven directly rather than read through laid-out children, so rows
        // beyond the 1920 px screen are checked too.
        RecyclerView.Adapter adapter = recy.getAdapter();
        // A HeaderAndFooterWrapper puts one header at position 0. With a wrapper and three titles,
        // for example, getItemCount must be 4, and positions 1 to 3 are bound and checked against
        // titles 0 to 2.
        int header = adapter instanceof HeaderAndFooterWrapper ? 1 : 0;
        assertEquals(titles.length + header, adapter.getItemCount());
        for (int i = 0; i < titles.length; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(recy, adapter.getItemViewType(i + header));
            adapter.bindViewHolder(row, i + header);
            // The title doubles as the failure message, so a failing run names the row that did
            // not match.
            assertTrue(titles[i], shows(row.itemView, titles[i]));
        }
    }

    /** The list row that shows text. */
    private static View row(Activity a, String text) {
        // Unlike assertRows, this searches only children attached after layout, so the row must
        // fit on the 1920 px screen. It throws an AssertionError when no row shows the text.
        laidOut(a);
        RecyclerView recy = (RecyclerView) a.findViewById(R.id.recy);
        for (int i = 0; i < recy.getChildCount(); i++) {
            if (shows(recy.getChildAt(i), text)) {
                return recy.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void clickIn(Activity a, String text, int id) {
        click(row(a, text).findViewById(id));
    }

    /** A pull up at the bottom of the list: the screen asks for its next page. */
    private static void pullUp(Activity a) {
        pullUpUnanswered(a);
        settle();
    }

    /** A pull up whose answer is not yet let in. */
    private static void pullUpUnanswered(Activity a) {
        RecyclerView recy = (RecyclerView) a.findViewById(R.id.recy);
        // Scrolling to the last item and laying out again puts the list at its bottom, where a
        // drag of -800 (upward) triggers a load rather than a refresh.
        recy.scrollToPosition(recy.getAdapter().getItemCount() - 1);
        laidOut(a);
        // No settle follows, so the stub's answer is still queued and the footer stays in its
        // loading state until the caller settles.
        pull(a.findViewById(R.id.smartRefreshLayout), -800);
    }

    /** Waits for the player to prepare and start (the screens start it 200 ms after). */
    private static void play() {
        settle();
        // The extra 300 ms of idle time passes the screens' 200 ms start delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The player plays this file. */
    private static void assertPlays(MediaPlayer player, String file) {
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(url(file)), shadowOf(player).getDataSource());
    }

    private static PopupWindow popup() {
        // The popup is null when no popup has been shown yet; aVoicesPlayerWaitsForItsVoice relies
        // on this.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Signed in as u1001, the album al5003 open, its voice 和田玉的产地与品种 not yet bought. */
    private static ActivityController<HeardDetailActivity> openAlbumWithAVoiceToBuy() {
        logIn("u1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeardDetailActivity.class).putExtra("Heard_Id", "al5003");
        // buildActivity keeps the controller so that tests can drive the album through pause,
        // stop, restart and resume.
        ActivityController<HeardDetailActivity> controller = Robolectric.buildActivity(HeardDetailActivity.class, intent).setup();
        settle();
        // This precondition checks that the voice is not yet bought before a test buys it.
        assertEquals("购买", ((TextView) row(controller.get(), "和田玉的产地与品种").findViewById(R.id.voices_btn)).getText().toString());
        return controller;
    }

    private static MainActivity heardPage() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tab_heard);
        // The tab switch is followed by layout, so callers can find the page's text and rows
        // straight away.
        laidOut(main);
        return main;
    }

    @Test
    public void goldExpertsListTheirAlbumsByPage() {
        MainActivity main = heardPage();
        click(main, R.id.heard_gold_expert);
        GoldExpertActivity gold = follow(main, GoldExpertActivity.class);
        assertEquals("金牌专家", text(gold, R.id.top_title));
        assertRows(gold, "明清瓷器鉴定入门", "书画真伪十讲", "古钱币小识");
        assertTrue(shows(laidOut(gold), "第六讲：粉彩与五彩"));
        // The first page holds three albums, and the pull up adds none, so the next page must be
        // empty.
        pullUp(gold);
        assertRows(gold, "明清瓷器鉴定入门", "书画真伪十讲", "古钱币小识");

        // Tapping a voice title under an album opens that single voice, while the album's
        // item_heard_btn opens the whole album.
        click(find(laidOut(gold), "五铢钱的演变"));
        HeardSingleDetailActivity voice = follow(gold, HeardSingleDetailActivity.class);
        assertEquals("五铢钱的演变", text(voice, R.id.heard_detail_title));
        clickIn(gold, "书画真伪十讲", R.id.item_heard_btn);
        HeardDetailActivity album = follow(gold, HeardDetailActivity.class);
        assertTrue(shows(laidOut(album), "印章与题跋"));
    }

    @Test
    public void recommendedAlbumsShowTheirCount() {
        MainActivity main = heardPage();
        click(main, R.id.heard_today);
        ToDayHeardActivity today = follow(main, ToDayHeardActivity.class);
        assertRows(today, "明清瓷器鉴定入门", "书画真伪十讲");
        // The count line reports the two albums in the list.
        assertEquals("今日共更新2条", text(today, R.id.heard_list_size));
        pullUp(today);
        assertRows(today, "明清瓷器鉴定入门", "书画真伪十讲");
    }

    @Test
    public void aCategoryListsItsAlbumsByPage() {
        MainActivity main = heardPage();
        click(main, R.id.heard_hot_type);
        HotTypeActivity types = follow(main, HotTypeActivity.class);
        assertRows(types, "瓷器", "书画", "玉器", "钱币");
        click(row(types, "书画"));
        HotTypeHeardActivity type = follow(types, HotTypeHeardActivity.class);
        assertEquals("书画", text(type, R.id.top_title));
        assertRows(type, "书画真伪十讲");

        // The hot tags of the audio page open the same list; a pull up appends page 2, then nothing.
        click(find(laidOut(main), "玉器"));
        HotTypeHeardActivity jade = follow(main, HotTypeHeardActivity.class);
        String[] titles = {"玉器收藏指南", "红山玉器赏析", "良渚玉琮解读", "汉代玉器工艺", "唐宋玉器纹饰", "明清玉雕流派",
                "翡翠入门", "玉器的抛光", "古玉的形制", "玉器盘玩与保养", "岫玉与独山玉"};
        // The category has 11 albums and a page holds 10: the first pull up appends the 11th, and
        // the second leaves the list as it is.
        assertRows(jade, Arrays.copyOf(titles, 10));
        pullUp(jade);
        assertRows(jade, titles);
        pullUp(jade);
        assertRows(jade, titles);
    }

    @Test
    public void searchFindsAlbumsByTitleVoiceOrReader() {
        MainActivity main = heardPage();
        click(main, R.id.heard_search);
        SearchActivity search = follow(main, SearchActivity.class);
        type(search, R.id.et_search, "王振华");
        click(search, R.id.search_list_queding);
        SearchResultHeardActivity result = follow(search, SearchResultHeardActivity.class);
        assertEquals("王振华", text(result, R.id.top_title));
        // The search matches a reader's name; the later searches match a word from a voice and a
        // word that matches nothing.
        assertRows(result, "明清瓷器鉴定入门", "古钱币小识");
        // The footer of a pull up stays until the next page has arrived.
        SmartRefreshLayout layout = (SmartRefreshLayout) result.findViewById(R.id.smartRefreshLayout);
        pullUpUnanswered(result);
        // isLoading stays true while the answer is queued and turns false only once settle
        // delivers it.
        assertTrue(layout.isLoading());
        settle();
        assertFalse(layout.isLoading());
        assertRows(result, "明清瓷器鉴定入门", "古钱币小识");

        type(search, R.id.et_search, "沁色");
        click(search, R.id.search_list_queding);
        assertRows(follow(search, SearchResultHeardActivity.class), "玉器收藏指南");
        type(search, R.id.et_search, "紫砂");
        click(search, R.id.search_list_queding);
        SearchResultHeardActivity none = follow(search, SearchResultHeardActivity.class);
        // With no results, the heard_list_none view is shown instead of rows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.heard_list_none).getVisibility());
    }

    @Test
    public void boughtAlbumsAreListedForTheAccount() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        click(main, R.id.main_tab_heard);
        // Without an account, the tab shows the empty text.
        assertTrue(shows(laidOut(main), "暂无数据"));

        // Logged in on another screen: coming back to 私塾 shows the account's albums.
        controller.pause().stop();
        logIn("u1001");
        // Restart and resume make the screen load again, now as u1001, which lists its one bought
        // album.
        controller.restart().resume();
        settle();
        assertRows(main, "明清瓷器鉴定入门");
        // The bought list appends whatever the next page holds: nothing past the last.
        pullUp(main);
        assertRows(main, "明清瓷器鉴定入门");
        clickIn(main, "明清瓷器鉴定入门", R.id.item_heard_btn);
        HeardDetailActivity album = follow(main, HeardDetailActivity.class);
        assertTrue(shows(laidOut(album), "已更新6讲"));
    }

    @Test
    public void anAlbumListsItsVoicesAndOpensOne() {
        HeardDetailActivity album = start(HeardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardDetailActivity.class).putExtra("Heard_Id", "al5001"));
        View root = laidOut(album);
        assertTrue(shows(root, "明清瓷器鉴定入门"));
        assertTrue(shows(root, "王振华"));
        assertTrue(shows(root, "资深瓷器鉴定专家"));
        assertTrue(shows(root, "已更新6讲"));
        RecyclerView recy = (RecyclerView) album.findViewById(R.id.recy);
        // The album's list has 7 items, one more than its six voices.
        assertEquals(7, recy.getAdapter().getItemCount());
        clickIn(album, "第一讲：瓷器的胎与釉", R.id.voices_btn);
        // voices_btn on a bought voice opens the player popup with that voice's title, while
        // voices_content opens the voice's own page.
        assertTrue(popup().isShowing());
        assertTrue(shows(popup().getContentView(), "第一讲：瓷器的胎与釉"));
        clickIn(album, "第二讲：青花的发色", R.id.voices_content);
        HeardSingleDetailActivity voice = follow(album, HeardSingleDetailActivity.class);
        assertEquals("第二讲：青花的发色", text(voice, R.id.heard_detail_title));
        assertEquals("2024-03-02", text(voice, R.id.heard_detail_date));
        assertEquals("青花的发色与所用钴料有关，不同时期的青花呈色各有特点。", text(voice, R.id.heard_detail_text));
    }

    @Test
    public void buyAVoiceWithTheBalanceThenItPlaysAndIsListed() {
        ActivityController<HeardDetailActivity> controller = openAlbumWithAVoiceToBuy();
        HeardDetailActivity album = controller.get();
        clickIn(album, "和田玉的产地与品种", R.id.voices_btn);
        assertTrue(shows(dialog(), "购买成功之后，才能听取音频内容"));
        click(dialog(), "立即支付");
        Intent toPay = shadowOf(album).peekNextStartedActivity();
        // The pay screen receives payType 2 and the voice's title through extras.
        assertEquals(2, toPay.getIntExtra("payType", 0));
        assertEquals("和田玉的产地与品种", toPay.getStringExtra("payTitle"));

        PayActivity pay = follow(album, PayActivity.class);
        click(dialog().findViewById(R.id.commit));
        click(pay, R.id.pay_yue_ll);
        click(pay, R.id.pay_btn);
        follow(pay, PpppSucceedActivity.class);
        // Paying from the balance leaves 990.1 in u1001's account.
        assertEquals(990.1, call("user_center", "u1001").optJSONObject("object").optDouble("ableAmount"), 0.001);

        // The lifecycle round trip reloads the album, so the bought voice's button now reads "播放".
        controller.pause().stop().restart().resume();
        settle();
        assertEquals("播放", ((TextView) row(album, "和田玉的产地与品种").findViewById(R.id.voices_btn)).getText().toString());
        clickIn(album, "和田玉的产地与品种", R.id.voices_btn);
        play();
        assertPlays(audio.get().getMedia(), "v1");
        assertTrue(shows(popup().getContentView(), "和田玉的产地与品种"));

        // The account's bought list now holds the new album next to the one it had before.
        assertRows(heardPage(), "明清瓷器鉴定入门", "玉器收藏指南");
    }

    /** Back on an album after buying its voice elsewhere, a pull up before the reload is in still shows it bought. */
    @Test
    public void anAlbumReloadedOnReturnShowsWhatWasBought() {
        ActivityController<HeardDetailActivity> controller = openAlbumWithAVoiceToBuy();
        HeardDetailActivity album = controller.get();
        controller.pause().stop();
        // The purchase is made directly on the stub while the album is stopped, and pay_sub must
        // answer code 100.
        String orderId = call("order_sub", "u1001", "voiceId", "v4009").optJSONObject("object").optString("orderId");
        assertEquals(100, call("pay_sub", "u1001", "orderId", orderId, "busType", "VOICE", "payType", "Balance").optInt("code"));
        controller.restart().resume();
        // pullUp runs right after resume, before the reload's answer has been let in, and the row
        // must still show the voice as bought.
        pullUp(album);
        assertEquals("播放", ((TextView) row(album, "和田玉的产地与品种").findViewById(R.id.voices_btn)).getText().toString());
    }

    @Test
    public void anotherVoicePlaysThatVoice() {
        logIn("u1001");
        HeardDetailActivity album = start(HeardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardDetailActivity.class).putExtra("Heard_Id", "al5001"));
        // The player is read before any click, and the same MediaPlayer object is expected to play
        // both voices in turn.
        MediaPlayer player = audio.get().getMedia();
        clickIn(album, "第一讲：瓷器的胎与釉", R.id.voices_btn);
        play();
        assertPlays(player, "v1");
        clickIn(album, "第二讲：青花的发色", R.id.voices_btn);
        play();
        assertPlays(player, "v2");
        assertTrue(shows(popup().getContentView(), "第二讲：青花的发色"));

        // Pause and play go on with the same voice.
        View up = popup().getContentView().findViewById(R.id.music_player_up);
        click(up);
        assertFalse(player.isPlaying());
        // Idling between the two clicks lets the pause settle before the second click resumes.
        shadowOf(Looper.getMainLooper()).idle();
        click(up);
        assertPlays(player, "v2");
    }

    @Test
    public void aVoicePagePlaysOrAsksToBuy() {
        logIn("u1001");
        HeardSingleDetailActivity first = start(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v4002"));
        // Single voice pages play through AudioSingleService, not AudioService.
        MediaPlayer player = single.get().getMedia();
        click(first, R.id.heard_detail_player);
        play();
        assertPlays(player, "v2");
        // Closing the player keeps its voice; the next page's voice replaces it.
        click(popup().getContentView().findViewById(R.id.music_player_off));
        assertFalse(player.isPlaying());
        click(first, R.id.top_back);
        HeardSingleDetailActivity second = start(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v4001"));
        click(second, R.id.heard_detail_player);
        play();
        assertPlays(player, "v1");
        click(popup().getContentView().findViewById(R.id.music_player_off));

        HeardSingleDetailActivity notBought = start(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v4005"));
        click(notBought, R.id.heard_detail_player);
        click(dialog(), "立即支付");
        // getNextStartedActivity consumes the started Intent, which is checked for the pay screen
        // and the voice's title.
        Intent toPay = shadowOf(notBought).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("第五讲：纹饰的时代特征", toPay.getStringExtra("payTitle"));
    }

    /**
     * A tap on the player of a voice that could not load does nothing; that page, left open behind,
     * does not break the next one's playback.
     */
    @Test
    public void aVoicesPlayerWaitsForItsVoice() {
        logIn("u1001");
        HeardSingleDetailActivity missing = start(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v0000"));
        click(missing, R.id.heard_detail_player);
        // v0000 does not load, so the tap shows no popup at all.
        assertNull(popup());
        HeardSingleDetailActivity voice = start(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v4002"));
        click(voice, R.id.heard_detail_player);
        play();
        assertPlays(single.get().getMedia(), "v2");
    }

    /** With an album open behind, the one in front plays its voice. */
    @Test
    public void anAlbumPlaysWithAnotherOpenBehind() {
        logIn("u1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeardDetailActivity.class).putExtra("Heard_Id", "al5001");
        start(HeardDetailActivity.class, intent);
        // Both albums share one Intent. The second one started is in front, and its tap must drive
        // AudioService.
        HeardDetailActivity front = start(HeardDetailActivity.class, intent);
        clickIn(front, "第一讲：瓷器的胎与釉", R.id.voices_btn);
        play();
        assertPlays(audio.get().getMedia(), "v1");
    }

    /** Leaving a voice or an album lets go of its player service. */
    @Test
    public void leavingAVoiceOrAnAlbumLetsGoOfItsPlayer() {
        ActivityController<HeardSingleDetailActivity> voice = Robolectric.buildActivity(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v4002")).setup();
        ActivityController<HeardDetailActivity> album = Robolectric.buildActivity(HeardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardDetailActivity.class).putExtra("Heard_Id", "al5001")).setup();
        settle();
        Application app = RuntimeEnvironment.getApplication();
        // One bound connection per open screen. Destroying both screens must unbind both.
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
        voice.pause().stop().destroy();
        album.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void buyingNeedsAnAccount() {
        HeardSingleDetailActivity voice = start(HeardSingleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeardSingleDetailActivity.class).putExtra("voiceId", "v4003"));
        click(voice, R.id.heard_detail_player);
        click(dialog(), "立即支付");
        // Without an account, "立即支付" starts no activity.
        assertNull(shadowOf(voice).getNextStartedActivity());
    }

    @Test
    public void anExpertsPageListsTheirAlbums() {
        MainActivity main = heardPage();
        // The reader's name is matched inside heard_readers, and its parent takes the click.
        click((View) find(main.findViewById(R.id.heard_readers), "王振华").getParent());
        ZhuanJiaDetailActivity expert = follow(main, ZhuanJiaDetailActivity.class);
        View root = laidOut(expert);
        assertTrue(shows(root, "资深瓷器鉴定专家"));
        assertTrue(shows(root, "从事陶瓷研究与鉴定三十余年"));
        assertRows(expert, "明清瓷器鉴定入门", "古钱币小识");
        // The voices under the expert's albums are shown with a "5."-style number before the
        // title.
        assertTrue(shows(root, "5.第五讲：纹饰的时代特征"));
        assertFalse(shows(root, "第六讲：粉彩与五彩"));

        click((View) find(root, "1.五铢钱的演变").getParent());
        // The voice row passes its voiceId, here v4011, in the Intent it starts.
        assertEquals("v4011", shadowOf(expert).getNextStartedActivity().getStringExtra("voiceId"));
        clickIn(expert, "明清瓷器鉴定入门", R.id.zhuanjia_voices_content_btn);
        HeardDetailActivity album = follow(expert, HeardDetailActivity.class);
        assertTrue(shows(laidOut(album), "第六讲：粉彩与五彩"));
    }
}
