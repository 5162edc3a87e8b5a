/*
 * Checks the About screen: it shows the app name and version, its two rows open the agreement and
 * privacy pages in WebViewActivity, and its back icon closes the screen.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lornedex.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh activity.
     */
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes and removes the last recorded start, or returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsAppNameAndVersion() {
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.thermometer_name)).getText().toString());
        // Must equal the build's versionName.
        assertEquals("4.0.0", ((TextView) activity.findViewById(R.id.thermometer_version)).getText().toString());
    }

    @Test
    public void rowsOpenAgreementAndPrivacyPagesAndBackCloses() {
        Intent agreement = click(R.id.rv_user);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // Only the end of the address is checked, so the host may change.
        assertTrue(agreement.getStringExtra("url").endsWith("/userxy"));
        Intent privacy = click(R.id.rv_ys);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("/yinsixieyi"));
        click(R.id.iv_setting_back);
        assertTrue(activity.isFinishing());
    }
}
