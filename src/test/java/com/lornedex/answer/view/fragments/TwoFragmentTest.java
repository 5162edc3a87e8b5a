/*
 * Robolectric tests of the wheel tab: the random preset shown at start, a spin from the go button
 * to a stop, and stops beyond the seventh slot on a 20-item wheel. They also cover a wheel picked
 * by broadcast after the screen is recreated, and theme colours saved after the reward video.
 * watchWheel swaps in a listener that records each stop's position, text and clock time and then
 * passes every callback to the app's own listener. pick sends the same broadcast as the decision
 * lists. main, openWheelTab and the readers for title, items, colours and config are inherited.
 */
package com.lornedex.answer.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.google.gson.Gson;
import com.lornedex.answer.R;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.WheelTestBase;
import com.lornedex.answer.view.activitys.MainActivity;
import com.lornedex.answer.view.activitys.WheelThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest extends WheelTestBase {

    @Test
    public void wheelTabShowsARandomPresetWithItsItems() {
        openWheelTab();
        // The shown title must be a PRESETS key. The item count, the config's mTypeNum and the
        // colour count must all equal that preset's size.
        Integer count = PRESETS.get(wheelTitle());
        assertNotNull("not a preset: " + wheelTitle(), count);
        assertEquals(count.intValue(), wheelItems().length);
        assertEquals(count, ReflectionHelpers.getField(wheelConfig(), "mTypeNum"));
        assertEquals(count.intValue(), wheelColors().length);
        for (String item : wheelItems()) {
            // No item may be empty or still contain the full-width separator, which shows the item
            // string was split.
            assertFalse(item, item.isEmpty() || item.contains("，"));
        }
    }

    /**
     * Filled in stop order by the listener from watchWheel; each test instance starts with empty
     * lists.
     */
    private final List<Integer> stopPositions = new ArrayList<>();
    private final List<String> stopTexts = new ArrayList<>();
    private final List<Long> stopTimes = new ArrayList<>();

    /** Wraps the app's listener to see each stop while the app's own callbacks still run. */
    private WheelSurfView watchWheel() {
        WheelSurfView wheel = main.findViewById(R.id.wheelSurfView1);
        // The app's listener is read by reflection before it is replaced, so the wrapper can still
        // call it.
        RotateListener app = ReflectionHelpers.getField(wheel, "rotateListener");
        wheel.setRotateListener(new RotateListener() {
            public void rotating(ValueAnimator animator) {
                app.rotating(animator);
            }

            public void rotateBefore(ImageView go) {
                app.rotateBefore(go);
            }

            public void rotateEnd(int position, String des) {
                stopPositions.add(position);
                stopTexts.add(des);
                stopTimes.add(SystemClock.uptimeMillis());
                app.rotateEnd(position, des); // requests the full-screen ad
            }
        });
        return wheel;
    }

    /**
     * Child 1 of the wheel view is the go button. Four seconds of looper time lets the spin finish
     * and rotateEnd fire.
     */
    private static void spin(WheelSurfView wheel) {
        ((ImageView) wheel.getChildAt(1)).performClick(); // the go button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** What the decision lists send when a wheel is picked. */
    private void pick(String title, String items) {
        // The payload is a JSON object with "title" and "item", with items joined by the
        // full-width comma.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("updateDecisionItem")
                .putExtra("titles", new Gson().toJson(Map.of("title", title, "item", items))));
        idle();
    }

    @Test
    public void tappingGoSpinsTheWheelUntilItStopsOnAnItem() {
        openWheelTab();
        WheelSurfView wheel = watchWheel();
        long start = SystemClock.uptimeMillis();
        spin(wheel);
        // One spin must give exactly one stop.
        assertEquals("never stopped", 1, stopTexts.size());
        // Robolectric's clock advances frame by frame, so this is the length of the spin.
        assertTrue("spun for " + (stopTimes.get(0) - start) + " ms", stopTimes.get(0) - start >= 2500);
        assertTrue(stopTexts.get(0), Arrays.asList(wheelItems()).contains(stopTexts.get(0)));
        // Positions are 1-based: position p names wheelItems()[p - 1], so position 1 is the first
        // item.
        assertEquals(stopTexts.get(0), wheelItems()[stopPositions.get(0) - 1]);
    }

    @Test
    public void aTwentyItemWheelAlsoStopsPastTheSeventhItem() {
        openWheelTab();
        pick("二十", "1，2，3，4，5，6，7，8，9，10，11，12，13，14，15，16，17，18，19，20");
        WheelSurfView wheel = watchWheel();
        // Spins up to 40 times, stopping early once any stop lands past position 7; no stop may
        // ever exceed 20.
        for (int i = 0; i < 40 && stopPositions.stream().allMatch(p -> p <= 7); i++) {
            spin(wheel);
        }
        assertTrue(stopPositions.toString(), stopPositions.stream().anyMatch(p -> p > 7));
        assertTrue(stopPositions.toString(), stopPositions.stream().allMatch(p -> p <= 20));
    }

    @Test
    public void aWheelPickedAfterTheScreenIsRecreatedShowsOnTheNewTab() {
        // Builds its own controller so the activity can be recreated. main is reassigned to the
        // new instance so that pick and the readers act on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_shoppingcart).performClick();
        idle();
        controller.recreate();
        idle();
        main = controller.get();
        pick("吃啥", "面，饭");
        assertEquals("吃啥", wheelTitle());
        assertArrayEquals(new String[]{"面", "饭"}, wheelItems());
    }

    @Test
    public void pickingAThemeAfterTheRewardVideoSavesItAndRecoloursTheWheel() {
        openWheelTab();
        int items = wheelItems().length;
        WheelThemeActivity themes = follow(main, R.id.go_theme, WheelThemeActivity.class);
        RecyclerView recycler = themes.findViewById(R.id.recycler);
        // Seven themes are listed; the one at index 1 is clicked.
        assertEquals(7, recycler.getAdapter().getItemCount());
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wheel).performClick();
        idle();
        // The loading dialog shown on the way through the reward video must be closed afterwards,
        // and the theme screen must finish.
        assertFalse("loading dialog left open", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(themes.isFinishing());
        // Saved under "theme_color" as a JSON array of 20 colours starting with #EF9200. The wheel
        // takes the first n, where n is its item count, so a 4-item wheel uses saved[0] to
        // saved[3].
        Integer[] saved = new Gson().fromJson(SpUtils.getString(themes, "theme_color", null), Integer[].class);
        assertEquals(20, saved.length);
        assertEquals(Color.parseColor("#EF9200"), saved[0].intValue());
        assertArrayEquals(Arrays.copyOf(saved, items), wheelColors());
    }
}
