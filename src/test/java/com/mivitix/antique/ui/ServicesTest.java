/*
 * Covers the 我们的服务 screen, the full case list of one work, and the booking dialog, against
 * StubServer data that is reset before each test. Rows of the RecyclerViews are reached through
 * row(). Taps on a case are checked by opensPage, which reads the intent queued for
 * DetailWebViewActivity instead of running that screen.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static com.mivitix.antique.ui.MarketTest.list;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.CasesListActivity;
import com.mivitix.antique.ui.activity.DetailWebViewActivity;
import com.mivitix.antique.ui.activity.ServicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** 我们的服务: the works and their cases, all cases of one work, booking a work. */
@RunWith(AppTestRunner.class)
public class ServicesTest {

    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position without a laid-out holder, so
     * asking for an unbound row throws NullPointerException.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Consumes the next started intent, so it must come right after the tap that opens the page.
     * Only the end of webUrl is compared, which leaves the base address out of the check.
     */
    private static void opensPage(android.app.Activity from, String url, String title) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").endsWith(url));
        assertEquals(title, web.getStringExtra("webTitle"));
    }

    @Test
    public void openServicesFromHomeAndACase() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_services);
        ServicesActivity services = follow(main, ServicesActivity.class);
        assertEquals("我们的服务", text(services, R.id.top_title));
        RecyclerView titles = list(services, R.id.service_gv);
        // Four works are listed in the title grid.
        assertEquals(4, titles.getAdapter().getItemCount());
        assertTrue(shows(titles, "文物修复"));
        RecyclerView rv = list(services, R.id.recy);
        assertTrue(shows(row(rv, 0), "CANGPIN JIANDING") && shows(row(rv, 0), "铜佛像鉴定"));
        // The fourth work's case block is hidden.
        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.service_content_ll_anli).getVisibility());
        // Only the last work shows the bottom view.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.service_content_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.service_content_bottom).getVisibility());

        // The case title's parent takes the tap. From this screen, the page is titled with the
        // work's name 藏品鉴定, not with the case's name.
        click((View) find(row(rv, 0), "清代粉彩盘鉴定").getParent());
        opensPage(services, "/page/case/k1.html", "藏品鉴定");
    }

    @Test
    public void listAllCasesOfAService() {
        ServicesActivity services = start(ServicesActivity.class);
        // service_anli_more on the first work opens that work's full list of cases.
        click(row(list(services, R.id.recy), 0).findViewById(R.id.service_anli_more));
        CasesListActivity cases = follow(services, CasesListActivity.class);
        assertEquals("藏品鉴定", text(cases, R.id.top_title));
        RecyclerView rv = list(cases, R.id.recy);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(shows(row(rv, 3), "青花笔筒鉴定") && shows(row(rv, 3), "清康熙青花山水纹笔筒"));
        click(row(rv, 3));
        // From the case list, the page title is the case's own title, unlike on the services
        // screen.
        opensPage(cases, "/page/case/k4.html", "青花笔筒鉴定");

        // For workId w7004 the list is empty, and heard_list_none is shown instead.
        CasesListActivity none = start(CasesListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CasesListActivity.class).putExtra("workId", "w7004").putExtra("workTitle", "藏品托管"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.heard_list_none).getVisibility());
    }

    @Test
    public void bookAService() {
        // Only this test logs a user in, before booking the second work.
        logIn("u1001");
        ServicesActivity services = start(ServicesActivity.class);
        click(row(list(services, R.id.recy), 1).findViewById(R.id.service_work_want));
        View form = dialog();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        // With only the phone number filled, submitting is refused because the name is missing.
        // The same form then accepts a second try.
        click(form, "提交");
        assertEquals("姓名不能为空", lastToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        click(form, "提交");
        // Once both fields are filled, a dialog containing 提交成功 appears.
        assertTrue(shows(dialog(), "提交成功"));
    }
}
