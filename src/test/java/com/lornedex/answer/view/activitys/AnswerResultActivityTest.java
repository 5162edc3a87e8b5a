/*
 * Drives the answer book through real touches. Holding a finger down shows a countdown from 3 that
 * is ticked by a Timer on its own thread. When the count reaches 0, the start view gives way to a
 * random answer from ANSWER_LIST and one view in express_container. Lifting the finger early
 * freezes the digit, and the next hold restarts from 3. The "again" button returns to the start
 * and raises the stored "ask_num". When it starts at 3, it also builds the loading dialog, which
 * is already closed after the idle. Real sleeps are mixed with looper idles because the timer runs
 * on wall-clock time.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lornedex.answer.R;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.utils.UtilConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerResultActivityTest {

    /**
     * The fields below are set fresh in setUp for each test.
     */
    private AnswerResultActivity activity;
    private TextView count;
    private View startWrap;
    private View resultWrap;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AnswerResultActivity.class).setup().get();
        // Runs start-up tasks before frames are paused.
        shadowOf(Looper.getMainLooper()).idle();
        // The hold animations are sets of endlessly repeating children, which Robolectric steps
        // forever inside a plain idle(); with frames paused, idle() runs one frame at a time.
        ShadowChoreographer.setPaused(true);
        // yuan_one shows the current countdown digit.
        count = activity.findViewById(R.id.yuan_one);
        startWrap = activity.findViewById(R.id.start_wrap);
        resultWrap = activity.findViewById(R.id.result_wrap);
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms. With frames paused, this runs at most one
        // frame of the hold animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void touch(int action) {
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Touches the window's centre. The down and event times are equal, and the meta state is
        // 0.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
        // Sent through the activity so its touch handling sees the event as a real touch.
        activity.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been delivered.
        event.recycle();
        idle();
    }

    /** Holds a finger down until the answer shows (the Timer ticks on its own thread). */
    private List<String> holdUntilAnswer() throws InterruptedException {
        // Starts with the digit shown before the touch, so an unbroken count gives 3, 2, 1, 0.
        List<String> seen = new ArrayList<>(List.of(count.getText().toString()));
        touch(MotionEvent.ACTION_DOWN);
        long end = System.currentTimeMillis() + 6000;
        // Stops when the start view hides, which means the answer is shown, or after 6 s of real
        // time.
        while (startWrap.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            // Gives the Timer thread real time to tick; the idle then applies the text it posted.
            Thread.sleep(20);
            idle();
            String text = count.getText().toString();
            // Only changes are recorded, so each digit appears once however many polls see it.
            if (!text.equals(seen.get(seen.size() - 1))) {
                seen.add(text);
            }
        }
        return seen;
    }

    @Test
    public void holdingCountsDownToRandomAnswerAndAgainReturnsToStart() throws InterruptedException {
        assertEquals(Arrays.asList("3", "2", "1", "0"), holdUntilAnswer());
        assertEquals(View.VISIBLE, resultWrap.getVisibility());
        String answer = ((TextView) activity.findViewById(R.id.result_text)).getText().toString();
        assertTrue(answer, Arrays.asList(UtilConstants.Answer.ANSWER_LIST).contains(answer));
        // The result screen puts exactly one view into this container.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.express_container)).getChildCount());

        activity.findViewById(R.id.btn_answer_again).performClick();
        idle();
        assertEquals(View.VISIBLE, startWrap.getVisibility());
        assertEquals(View.GONE, resultWrap.getVisibility());
        assertEquals("3", count.getText().toString());
        // After one "again", "ask_num" holds 2. The default of 1 only applies if nothing was
        // stored.
        assertEquals(2, SpUtils.getInt(activity, "ask_num", 1));
        // No dialog was built, so the reward path was not taken on this press.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void liftingBeforeZeroStopsCountAndNextHoldStartsFromThree() throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN);
        long end = System.currentTimeMillis() + 900;
        // Waits up to 900 ms of real time for the first tick to show 2.
        while (!"2".equals(count.getText().toString()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("2", count.getText().toString());
        touch(MotionEvent.ACTION_UP);
        // This is well over one tick, so a timer still running after the lift would have changed
        // the digit.
        Thread.sleep(1500);
        idle();
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, startWrap.getVisibility());

        // A fresh count ticks 3 -> 2 at once; a resumed one would show 1.
        touch(MotionEvent.ACTION_DOWN);
        Thread.sleep(500);
        idle();
        // Shows 2 rather than 1, so the hold started again from 3.
        assertEquals("2", count.getText().toString());
        touch(MotionEvent.ACTION_UP);
    }

    @Test
    public void everyThirdAgainGoesThroughRewardVideoAndCountsOnClose() throws InterruptedException {
        // Starting at 3 makes the next "again" the one that takes the reward-video path.
        SpUtils.putInt(activity, "ask_num", 3);
        holdUntilAnswer();
        assertEquals(View.VISIBLE, resultWrap.getVisibility());

        activity.findViewById(R.id.btn_answer_again).performClick();
        idle();
        // The loading dialog was built, and the idle has already closed it again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
        // The count still rises by one on this path.
        assertEquals(4, SpUtils.getInt(activity, "ask_num", 1));
        assertEquals(View.VISIBLE, startWrap.getVisibility());
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void backIconClosesScreen() {
        activity.findViewById(R.id.back_btn).performClick();
        // finish is called directly on the click, so no idle is needed.
        assertTrue(activity.isFinishing());
    }
}
