package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.ui.activity.BaseWebViewActivity;
import com.mivitix.antique.ui.activity.DetailWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The screens that several parts of the app open: big images and web pages. */
@RunWith(AppTestRunner.class)
public class SharedScreensTest {

    @Test
    public void imagePagerOpensAtTheIndexAndPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
        intent.putExtra("image_urls", new String[]{HttpIP.IP_BASE + "files/img/a1.png", HttpIP.IP_BASE + "files/img/a2.png",
                HttpIP.IP_BASE + "files/img/a3.png"});
        intent.putExtra("image_index", 1);
        ImagePagerActivity pager = start(ImagePagerActivity.class, intent);
        ViewPager viewPager = pager.findViewById(R.id.image_pager);
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals("2/3", text(pager, R.id.image_indicator));
        viewPager.setCurrentItem(2);
        settle();
        assertEquals("3/3", text(pager, R.id.image_indicator));
    }

    @Test
    public void webViewShowsTheServersTextOfAType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class);
        intent.putExtra("webTitle", "充值说明");
        intent.putExtra("webType", 9);
        BaseWebViewActivity page = start(BaseWebViewActivity.class, intent);
        assertEquals("充值说明", text(page, R.id.top_title));
        WebView web = page.findViewById(R.id.web_view);
        String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String expected = call("text", null, "type", "9").optJSONObject("object").optString("content");
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
    }

    @Test
    public void detailWebViewLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWebViewActivity.class);
        intent.putExtra("webTitle", "案例");
        intent.putExtra("webUrl", HttpIP.IP_BASE + "page/case/k1.html");
        DetailWebViewActivity page = start(DetailWebViewActivity.class, intent);
        assertEquals("案例", text(page, R.id.top_title));
        assertEquals(HttpIP.IP_BASE + "page/case/k1.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
