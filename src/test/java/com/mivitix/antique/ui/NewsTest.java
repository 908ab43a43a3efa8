/*
 * Tests the news screens against StubServer: the tabbed list with paging, and the article, picture
 * and video detail screens with their like, collect and share actions. Lists live in ViewPager
 * fragments, so list finds a tab's fragment by its pager tag and lays out the whole window before
 * reading rows. open taps a row on the first tab and returns the Intent, which the tests then
 * start themselves. Video tests register fake media for the player and drive the accelerometer
 * through the shadow SensorManager. Likes and collects are read back through news_detail to prove
 * they were stored.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.jcplayer.JCVideoPlayerStandard;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.NewsActivity;
import com.mivitix.antique.ui.activity.NewsArticleDetailActivity;
import com.mivitix.antique.ui.activity.NewsPicDetailActivity;
import com.mivitix.antique.ui.activity.NewsVideoDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.time.Duration;

/** News (头条): tabs by category, paged lists, the three detail screens, like, collect, share. */
@RunWith(AppTestRunner.class)
public class NewsTest {

    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * Measures and lays out the whole window, lets the looper settle, then does it again. The
     * first pass can post work, such as creating pager pages, that only produces views after the
     * looper runs, and the second pass lays those views out as well.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The news list of tab i, laid out. */
    private static RecyclerView list(NewsActivity news, int i) {
        layout(news);
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives each page
        // fragment, so i picks the tab. That fragment must already exist, or getView cannot be
        // reached.
        View page = news.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
        return (RecyclerView) page.findViewById(R.id.recy);
    }

    /** Taps the item at position on the 推荐 tab and returns the Intent it sends. */
    private static Intent open(int position) {
        // Each call starts a fresh NewsActivity. In these tests, positions 0 and 1 open article
        // screens, 2 opens a picture screen and 3 opens a video screen.
        NewsActivity news = start(NewsActivity.class);
        RecyclerView rv = list(news, 0);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(news).getNextStartedActivity();
    }

    /**
     * Drags from y 900 to y 300, which is 600 pixels upward, with down, move and up events 50 ms
     * apart. This asks the refresh layout to load more once the list is at its end.
     */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        settle();
    }

    /**
     * Reads the news item as account u1001 sees it, so isThumb and isCollect are that account's
     * stored flags.
     */
    private static JSONObject detail(String newsId) {
        return call("news_detail", null, "accountInfoId", "u1001", "newsId", newsId).optJSONObject("object").optJSONObject("newsDetail");
    }

    @Test
    public void homeOpensTabsEachWithItsNews() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_news);
        NewsActivity news = follow(main, NewsActivity.class);
        // The tab label is passed as the assertion message, so a missing tab is named in the
        // failure.
        for (String tab : new String[]{"推荐", "行业动态", "收藏知识", "鉴宝视频"}) {
            assertNotNull(tab, find(news.findViewById(R.id.tabLayout), tab));
        }
        RecyclerView all = list(news, 0);
        assertEquals(10, all.getAdapter().getItemCount());
        assertTrue(shows(all, "秋季拍卖会青花瓷器成交创新高"));

        // Tapping the video tab makes it the current page, so its fragment exists when list looks
        // up position 3.
        click(news.findViewById(R.id.tabLayout), "鉴宝视频");
        RecyclerView video = list(news, 3);
        assertEquals(1, video.getAdapter().getItemCount());
        assertTrue(shows(video, "专家现场鉴宝：铜鎏金佛像"));
        assertTrue(shows(video, "来源：鉴宝现场"));
    }

    @Test
    public void pullUpLoadsTheNextPageOnce() {
        NewsActivity news = start(NewsActivity.class);
        RecyclerView rv = list(news, 0);
        // The list is scrolled to its last row and laid out, so the drag happens at the end of the
        // list. The RecyclerView's parent is the layout that receives the drag. The 10 rows grow
        // to 11, and a second pull at the new end adds nothing.
        rv.scrollToPosition(9);
        layout(news);
        pullUp((View) rv.getParent());
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollToPosition(10);
        layout(news);
        pullUp((View) rv.getParent());
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void articleLoadsItsPageAndTappedImageOpensViewer() throws Exception {
        Intent intent = open(1);
        assertEquals(NewsArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("n6002", intent.getStringExtra("newsId"));
        NewsArticleDetailActivity article = start(NewsArticleDetailActivity.class, intent);
        assertEquals("文章详情", text(article, R.id.top_title));
        WebView wv = (WebView) article.findViewById(R.id.article_detail_wv);
        String page = HttpIP.IP_BASE + "page/news/n6002.html";
        assertEquals(page, shadowOf(wv).getLastLoadedUrl());
        // Robolectric does not run page loads, so onPageFinished is called by hand. In response,
        // the screen loads a javascript: URL into the page.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith("javascript:"));

        // Calls the bridge method that the page calls when an image is tapped. The viewer gets two
        // URLs, with the tapped one at index 1, so the screen passes all of the article's images.
        Object js = shadowOf(wv).getJavascriptInterface("jsCallJavaObj");
        Method showBigImg = js.getClass().getMethod("showBigImg", String.class);
        showBigImg.setAccessible(true);
        showBigImg.invoke(js, HttpIP.IP_BASE + "files/img/a6.png");
        Intent viewer = shadowOf(article).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayExtra("image_urls").length);
        assertEquals(1, viewer.getIntExtra("image_index", -1));

        // The first row also opens an article screen but with a different title, so the title
        // depends on the item and not on the screen class.
        assertEquals("新闻详情", text(start(NewsArticleDetailActivity.class, open(0)), R.id.top_title));
    }

    @Test
    public void pictureNewsShowsCaptionPerImage() {
        Intent intent = open(2);
        assertEquals(NewsPicDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsPicDetailActivity pic = start(NewsPicDetailActivity.class, intent);
        assertEquals("汝窑天青釉洗", text(pic, R.id.news_detail_pic_content));
        ViewPager vp = (ViewPager) pic.findViewById(R.id.pic_detail_vp);
        // Layout before and after setCurrentItem lets the pager build the page and switch the
        // caption to the second image's.
        layout(pic);
        vp.setCurrentItem(1);
        layout(pic);
        assertEquals("官窑贯耳瓶", text(pic, R.id.news_detail_pic_content));
        // Child 1 of the pager is tapped as the second page's image. The viewer opens with all
        // three images at index 1.
        click(vp.getChildAt(1).findViewById(R.id.iv_image));
        Intent viewer = shadowOf(pic).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getStringArrayExtra("image_urls").length);
        assertEquals(1, viewer.getIntExtra("image_index", -1));
        // The third image has no caption, so the caption view is hidden.
        vp.setCurrentItem(2);
        assertEquals(View.GONE, pic.findViewById(R.id.news_detail_pic_content).getVisibility());
    }

    @Test
    public void videoNewsPlaysAndReleasesOnPause() {
        Intent intent = open(3);
        assertEquals(NewsVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        String url = HttpIP.IP_BASE + "files/video/n6004.mp4";
        // ShadowMediaPlayer needs media info registered for the exact URL before playback, here a
        // 5000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<NewsVideoDetailActivity> c = Robolectric.buildActivity(NewsVideoDetailActivity.class, intent).setup();
        settle();
        NewsVideoDetailActivity video = c.get();
        assertEquals("专家现场鉴宝：铜鎏金佛像", text(video, R.id.news_detail_video_title));
        assertEquals("来源：鉴宝现场", text(video, R.id.news_detail_video_orgin));
        assertEquals("2311", text(video, R.id.news_detail_video_look));
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) video.findViewById(R.id.news_detail_video_player);
        assertEquals("专家现场鉴宝：铜鎏金佛像", player.titleTextView.getText().toString());

        // Starting playback hides the thumbnail. Pausing the activity stops the player and shows
        // the thumbnail again.
        click(player.findViewById(R.id.jc_start));
        assertEquals(View.GONE, player.thumbImageView.getVisibility());
        c.pause();
        assertEquals(View.VISIBLE, player.thumbImageView.getVisibility());
    }

    /** Sideways while playing: the player fills the screen in landscape; upright: it is back. */
    @Test
    public void videoGoesFullScreenWhenHeldSideways() {
        Intent intent = open(3);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HttpIP.IP_BASE + "files/video/n6004.mp4"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        NewsVideoDetailActivity video = start(NewsVideoDetailActivity.class, intent);
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) video.findViewById(R.id.news_detail_video_player);
        ViewGroup place = (ViewGroup) player.getParent();
        click(player.findViewById(R.id.jc_start));

        // Gravity mostly along x means the device lies on its side. With x 9.8 and y 0.5 the
        // screen asks for landscape, and the player moves into android.R.id.content at full size.
        // With x 0.5 and y 9.8 the device is upright, the orientation request is cleared, and the
        // player returns to its first parent.
        tilt(video, 9.8f, 0.5f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        // Layout is needed before comparing sizes, because width and height stay 0 until a view is
        // laid out.
        layout(video);
        View content = video.findViewById(android.R.id.content);
        assertSame(content, player.getParent());
        assertEquals(content.getWidth(), player.getWidth());
        assertEquals(content.getHeight(), player.getHeight());

        tilt(video, 0.5f, 9.8f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, video.getRequestedOrientation());
        assertSame(place, player.getParent());
    }

    /** In the background the video page stops listening to the sensor; back in front it listens again. */
    @Test
    public void videoListensToTheSensorOnlyInFront() {
        ActivityController<NewsVideoDetailActivity> c = Robolectric.buildActivity(NewsVideoDetailActivity.class, open(3)).setup();
        settle();
        SensorManager sensors = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
        // Exactly one listener is registered while the screen is resumed. pause removes it and
        // resume adds it back.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        c.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        c.resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    /**
     * Sends one accelerometer reading of x, y, 0 to every listener registered with the shadow
     * SensorManager.
     */
    private static void tilt(Activity activity, float x, float y) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, 0f}).build());
    }

    /** Like then unlike, collect then uncollect; the flags come back the same on reopening. */
    private static void likeAndCollect(Class<? extends Activity> screen, Intent intent, int zan, int zanText, int collect, int collectText) {
        // zan and collect are the rows to tap, and zanText and collectText are their labels. Each
        // screen has its own four ids, so this one routine can check all three detail screens.
        String id = intent.getStringExtra("newsId");
        Activity a = start(screen, intent);
        assertEquals("赞一下", text(a, zanText));
        click(a, zan);
        assertEquals("取消赞", text(a, zanText));
        // The looper is idled between the two taps so that the like's work finishes before collect
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(a, collect);
        assertEquals("取消", text(a, collectText));
        assertTrue(shows(dialog(), "收藏成功"));
        assertEquals(1, detail(id).optInt("isThumb"));
        assertEquals(1, detail(id).optInt("isCollect"));

        // A second screen for the same intent loads its flags from the server, so its labels prove
        // both flags were stored. Tapping again then clears both, on screen and on the server.
        Activity again = start(screen, intent);
        assertEquals("取消赞", text(again, zanText));
        assertEquals("取消", text(again, collectText));
        click(again, zan);
        shadowOf(Looper.getMainLooper()).idle();
        click(again, collect);
        assertEquals("赞一下", text(again, zanText));
        assertEquals("收藏", text(again, collectText));
        assertEquals(0, detail(id).optInt("isThumb"));
        assertEquals(0, detail(id).optInt("isCollect"));
    }

    @Test
    public void likeAndCollectToggleOnEachDetailScreen() {
        logIn("u1001");
        likeAndCollect(NewsArticleDetailActivity.class, open(0), R.id.article_detail_zan_ll, R.id.article_detail_zan_text,
                R.id.article_detail_collect_ll, R.id.article_detail_collect_text);
        likeAndCollect(NewsPicDetailActivity.class, open(2), R.id.pic_detail_zan_ll, R.id.pic_detail_zan_text,
                R.id.pic_detail_collect_ll, R.id.pic_detail_collect_text);
        likeAndCollect(NewsVideoDetailActivity.class, open(3), R.id.video_detail_zan_ll, R.id.video_detail_zan_text,
                R.id.video_detail_collect_ll, R.id.video_detail_collect_text);
        // Three seconds later, the last success dialog has closed by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggedOutLikeAndCollectDoNothing() {
        // Without logIn the taps change no label and show no dialog. The list's like count for the
        // first item stays at its stored value of 36.
        NewsArticleDetailActivity article = start(NewsArticleDetailActivity.class, open(0));
        click(article, R.id.article_detail_zan_ll);
        shadowOf(Looper.getMainLooper()).idle();
        click(article, R.id.article_detail_collect_ll);
        assertEquals("赞一下", text(article, R.id.article_detail_zan_text));
        assertEquals("收藏", text(article, R.id.article_detail_collect_text));
        assertNull(ShadowDialog.getLatestDialog());
        JSONObject first = call("news_list", null, "dicValue", "1", "page", "1").optJSONObject("object").optJSONArray("newsList").optJSONObject(0);
        assertEquals(36, first.optInt("likeNum"));
    }

    /**
     * After the share button is tapped the popup must be showing. Its QQ button closes it and
     * reports failure with a toast.
     */
    private static void shareFails(Activity a, View button) {
        click(button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.pop_shard_qq));
        assertFalse(popup.isShowing());
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void shareShowsPopupThatReportsFailure() {
        NewsArticleDetailActivity article = start(NewsArticleDetailActivity.class, open(0));
        shareFails(article, article.findViewById(R.id.top_shard));
        NewsPicDetailActivity pic = start(NewsPicDetailActivity.class, open(2));
        shareFails(pic, pic.findViewById(R.id.pic_detail_shard));
        NewsVideoDetailActivity video = start(NewsVideoDetailActivity.class, open(3));
        // On the video screen the share button belongs to the player, so the player's field is
        // passed instead of an id lookup.
        shareFails(video, ((JCVideoPlayerStandard) video.findViewById(R.id.news_detail_video_player)).shardButton);
    }
}
