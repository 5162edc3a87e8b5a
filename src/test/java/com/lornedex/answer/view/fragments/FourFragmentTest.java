/*
 * Robolectric tests of the rows on the main screen's fourth tab, reached by building MainActivity
 * and pressing rb_my before each test. The expected results are those of the settings screen
 * tests: two pages in WebViewActivity through a "url" extra, the about and feedback screens, a
 * version toast and the system app-details page. The first test also starts WebViewActivity with
 * the captured intent to check the receiving side.
 */
package com.lornedex.answer.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.lornedex.answer.R;
import com.lornedex.answer.view.activitys.AboutActivity;
import com.lornedex.answer.view.activitys.FeedBackActivity;
import com.lornedex.answer.view.activitys.MainActivity;
import com.lornedex.answer.view.activitys.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {

    private MainActivity activity;

    @Before
    public void openSettingsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the fourth tab puts its row views on screen, so findViewById can reach
        // them.
        activity.findViewById(R.id.rb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the intent of the activity the click started, or null if it started none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreementAndPrivacyRowsOpenTheirPagesInWebView() {
        Intent agreement = click(R.id.rv_user);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        String url = agreement.getStringExtra("url");
        // The URL itself is the assert message, so a failure shows the actual value.
        assertTrue(url, url.endsWith("/userxy"));
        // A new WebViewActivity built from the captured intent must load exactly the URL carried
        // in the extra.
        WebView web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get()
                .findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Intent privacy = click(R.id.rv_ys);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("/yinsixieyi"));
    }

    @Test
    public void otherRowsOpenAboutFeedbackVersionAndAppSettings() {
        assertEquals(AboutActivity.class.getName(), click(R.id.rv_about).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), click(R.id.rv_feedback).getComponent().getClassName());
        click(R.id.rv_version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        Intent settings = click(R.id.rv_yinsi);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.lornedex.answer"), settings.getData());
    }
}
