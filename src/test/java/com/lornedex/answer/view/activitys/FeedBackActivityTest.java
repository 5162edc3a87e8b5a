/*
 * Robolectric tests of the feedback screen. Empty content is refused with a toast and no dialog,
 * while non-empty content opens a confirmation dialog whose positive button finishes the screen.
 * The back icon also finishes it.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.lornedex.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Built to the resumed state in the field initializer; JUnit makes a new instance per test, so
     * each test starts with an empty form.
     */
    private final FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

    /**
     * Drains the main looper after the click, so toasts and dialogs posted by the handler exist
     * before the asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyContentIsRefusedWithToast() {
        click(R.id.submit_feedback);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Empty content must not open any dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void contentIsConfirmedAndConfirmationGoesBack() {
        ((EditText) activity.findViewById(R.id.af_content)).setText("按钮太小");
        click(R.id.submit_feedback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The screen must stay open until the dialog is confirmed.
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIconCloses() {
        click(R.id.iv_feedback_back);
        assertTrue(activity.isFinishing());
    }
}
