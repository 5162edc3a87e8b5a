/*
 * Robolectric tests of the main screen: four tab buttons that each show one fragment, a back press
 * that finishes the screen, and a find-answer button that starts the answer screen. setUp builds a
 * resumed activity and idles the main looper before each test. assertOnlyShown walks the fragment
 * manager to check that exactly one fragment is visible and that no tab was added twice. The
 * find-answer test tracks the "ask_num" counter and the loading dialog across three presses.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lornedex.answer.R;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.fragments.FourFragment;
import com.lornedex.answer.view.fragments.OneFragment;
import com.lornedex.answer.view.fragments.ThreeFragment;
import com.lornedex.answer.view.fragments.TwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during setup before any test inspects fragments or the banner.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tab fragments in button order; the button loop below indexes this list with (i + 1) % 4.
     */
    private static final List<Class<? extends Fragment>> TABS =
            List.of(OneFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class);

    /** Asserts that only the tab of class shown is on screen; returns the number of tabs added. */
    private int assertOnlyShown(Class<? extends Fragment> shown) {
        int tabs = 0;
        int visible = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tabs++;
            // A fragment counts as shown only if it is added and not hidden; the assert message
            // names the fragment that breaks the rule.
            boolean isShown = fragment.isAdded() && !fragment.isHidden();
            assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown, isShown);
            if (isShown) {
                visible++;
            }
        }
        // Exactly one fragment may be visible; the total is returned so callers can detect a
        // duplicate fragment.
        assertEquals(1, visible);
        return tabs;
    }

    @Test
    public void startsOnAnswerTabAndEachTabButtonShowsOnlyItsFragment() {
        assertOnlyShown(OneFragment.class);
        FrameLayout banner = activity.findViewById(R.id.express_container);
        assertEquals(1, banner.getChildCount());

        // Pressing these buttons in order leads to tabs Two, Three and Four, then back to One: for
        // i = 3, (3 + 1) % 4 = 0 selects OneFragment.
        int[] tabs = {R.id.rb_shoppingcart, R.id.rb_orderfrom, R.id.rb_my, R.id.rb_home};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            assertOnlyShown(TABS.get((i + 1) % 4));
        }
        // Going back to a tab shows its existing fragment instead of adding another.
        assertEquals(4, assertOnlyShown(OneFragment.class));
    }

    @Test
    public void backFinishesOnceExitAdCloses() {
        assertFalse(activity.isFinishing());
        // onBackPressed is called directly; after idle() the activity must be finishing.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void findAnswerOpensAnswerAndEveryThirdPressGoesThroughRewardVideo() {
        View findAnswer = activity.findViewById(R.id.find_answer);
        ShadowActivity shadow = shadowOf(activity);
        // Three presses cover two direct opens and one through the video. Each press must start
        // exactly one AnswerResultActivity, and the null from a second getNextStartedActivity call
        // shows nothing else was started.
        for (int press = 1; press <= 3; press++) {
            findAnswer.performClick();
            idle();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(AnswerResultActivity.class.getName(), started.getComponent().getClassName());
            assertNull(shadow.getNextStartedActivity());
            // ask_num starts at 1; the third press counts only when the reward video closes.
            assertEquals(press + 1, SpUtils.getInt(activity, "ask_num", 1));
            // Only the video path shows the loading dialog, and the shown video dismisses it.
            Dialog loading = ShadowDialog.getLatestDialog();
            // A dialog may exist only on press 3, and only for it must loading be non-null.
            assertEquals(press == 3, loading != null);
            if (loading != null) {
                assertFalse(loading.isShowing());
            }
        }
    }
}
