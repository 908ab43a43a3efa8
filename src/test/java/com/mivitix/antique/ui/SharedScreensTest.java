/*
 * Opens each shared screen from one of its callers and checks what arrives there:
 * ImagePagerActivity from the antique detail gallery, BaseWebViewActivity from the help entry of
 * the mine tab, and DetailWebViewActivity from a case on the services screen. No @Before reset is
 * declared in this class.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static com.mivitix.antique.ui.MarketTest.list;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.ui.activity.AntiqueDetailActivity;
import com.mivitix.antique.ui.activity.BaseWebViewActivity;
import com.mivitix.antique.ui.activity.DetailWebViewActivity;
import com.mivitix.antique.ui.activity.ServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The screens that several parts of the app open: big images and web pages, each from one of its callers. */
@RunWith(AppTestRunner.class)
public class SharedScreensTest {

    @Test
    public void imagePagerOpensAtTheTappedPicture() {
        AntiqueDetailActivity detail = start(AntiqueDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AntiqueDetailActivity.class).putExtra("antiqueId", "a2001"));
        ViewPager pictures = (ViewPager) detail.findViewById(R.id.antique_detail_vp);
        // The pager is measured and laid out at 1080×800 by hand so its pages get positions.
        // Without layout, every child's left edge would be 0.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 800);
        for (int i = 0; i < pictures.getChildCount(); i++) {
            // The child whose left edge equals the pager width sits one page to the right, that
            // is, picture index 1. That index is what the opened pager is expected to show.
            if (pictures.getChildAt(i).getLeft() == pictures.getWidth()) {
                click(pictures.getChildAt(i).findViewById(R.id.iv_image));
            }
        }
        ImagePagerActivity pager = follow(detail, ImagePagerActivity.class);
        ViewPager viewPager = pager.findViewById(R.id.image_pager);
        // a2001 has three pictures, and the big-image pager starts at the tapped one, index 1.
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void helpPageShowsTheServersTextOfItsType() {
        MainActivity main = MineTest.mine("u1001");
        click(main, R.id.mine_other);
        BaseWebViewActivity page = follow(main, BaseWebViewActivity.class);
        assertEquals("帮助中心", text(page, R.id.top_title));
        WebView web = page.findViewById(R.id.web_view);
        // The help text is loaded as HTML data, not as a URL. So the last loadDataWithBaseURL data
        // is compared with the content that the text endpoint returns for type 3.
        String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String expected = call("text", null, "type", "3").optJSONObject("object").optString("content");
        // Without this, an empty server text would still match an empty page.
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
    }

    @Test
    public void caseOfAServiceLoadsItsPage() {
        ServicesActivity services = start(ServicesActivity.class);
        click((View) find(list(services, R.id.recy), "清代粉彩盘鉴定").getParent());
        DetailWebViewActivity page = follow(services, DetailWebViewActivity.class);
        assertEquals("藏品鉴定", text(page, R.id.top_title));
        // Here the whole URL is checked: IP_BASE followed by the case's relative path.
        assertEquals(HttpIP.IP_BASE + "page/case/k1.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
