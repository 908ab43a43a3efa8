/*
 * Drives MainActivity under Robolectric. The first test checks that the home page lists categories
 * and that the heard tab swaps which page is visible. The second sets the static Const.Index to 1
 * while the screen is paused. It then checks that resuming shows the home page again and sets the
 * index back to 0, so the value is used once and does not carry into later tests.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;

import android.view.View;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start screen: its three pages and the page that Const.Index asks for. */
@RunWith(AppTestRunner.class)
public class MainTest {

    @Test
    public void homeShowsCategoriesAndTabsSwitchPages() {
        MainActivity main = start(MainActivity.class);
        assertTrue(shows(main, "瓷器"));
        assertTrue(shows(main, "杂项"));
        click(main, R.id.main_tab_heard);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_page_heard).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_page_home).getVisibility());
        assertTrue(shows(main, "王振华"));
    }

    @Test
    public void indexOneBringsBackTheHomePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.main_tab_heard);
        // The index is set between pause and resume so that it is read only when the screen comes
        // back to the front, after the heard page was chosen.
        controller.pause();
        Const.Index = 1;
        controller.resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_page_home).getVisibility());
        assertEquals(0, Const.Index);
    }
}
