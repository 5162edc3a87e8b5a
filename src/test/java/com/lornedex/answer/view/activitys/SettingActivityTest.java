/*
 * Robolectric tests of the settings screen. Each row either starts an activity, shows a toast or
 * opens the system app-details page for this package, and the back icon finishes the screen.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lornedex.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /**
     * Clicks, drains the main looper, then pops the next started-activity intent, or null if no
     * activity was started.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPagesScreensAndAppSettings() {
        // The agreement and privacy rows both open WebViewActivity and differ only in the path at
        // the end of the "url" extra.
        Intent agreement = click(R.id.rv_user);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/userxy"));
        Intent privacy = click(R.id.rv_ys);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("/yinsixieyi"));
        assertEquals(AboutActivity.class.getName(), click(R.id.rv_about).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), click(R.id.rv_feedback).getComponent().getClassName());
        click(R.id.rv_version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // The permission row opens the system details page, whose data URI names this app's
        // package.
        Intent settings = click(R.id.rv_yinsi);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.lornedex.answer"), settings.getData());
    }

    @Test
    public void backIconClosesSettings() {
        click(R.id.iv_setting_back);
        assertTrue(activity.isFinishing());
    }
}
