package com.lornedex.answer.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.google.gson.Gson;
import com.lornedex.answer.R;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.WheelTestBase;
import com.lornedex.answer.view.activitys.WheelThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest extends WheelTestBase {

    @Test
    public void wheelTabShowsARandomPresetWithItsItems() {
        openWheelTab();
        Integer count = PRESETS.get(wheelTitle());
        assertNotNull("not a preset: " + wheelTitle(), count);
        assertEquals(count.intValue(), wheelItems().length);
        assertEquals(count, ReflectionHelpers.getField(wheelConfig(), "mTypeNum"));
        assertEquals(count.intValue(), wheelColors().length);
        for (String item : wheelItems()) {
            assertFalse(item, item.isEmpty() || item.contains("，"));
        }
    }

    @Test
    public void tappingGoSpinsTheWheelUntilItStopsOnAnItem() {
        openWheelTab();
        WheelSurfView wheel = main.findViewById(R.id.wheelSurfView1);
        // Wraps the app's listener to see the spin while the app's own callbacks still run.
        RotateListener app = ReflectionHelpers.getField(wheel, "rotateListener");
        long start = SystemClock.uptimeMillis();
        long[] stoppedAfter = {-1};
        String[] stoppedOn = {null};
        wheel.setRotateListener(new RotateListener() {
            public void rotating(ValueAnimator animator) {
                app.rotating(animator);
            }

            public void rotateBefore(ImageView go) {
                app.rotateBefore(go);
            }

            public void rotateEnd(int position, String des) {
                assertTrue("position " + position, position >= 1 && position <= 7);
                stoppedOn[0] = des;
                stoppedAfter[0] = SystemClock.uptimeMillis() - start;
                app.rotateEnd(position, des); // requests the full-screen ad
            }
        });
        ((ImageView) wheel.getChildAt(1)).performClick(); // the go button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotNull("never stopped", stoppedOn[0]);
        // Robolectric's clock advances frame by frame, so this is the length of the spin.
        assertTrue("spun for " + stoppedAfter[0] + " ms", stoppedAfter[0] >= 2500);
        assertTrue(stoppedOn[0], Arrays.asList(wheelItems()).contains(stoppedOn[0]));
    }

    @Test
    public void pickingAThemeAfterTheRewardVideoSavesItAndRecoloursTheWheel() {
        openWheelTab();
        int items = wheelItems().length;
        WheelThemeActivity themes = follow(main, R.id.go_theme, WheelThemeActivity.class);
        RecyclerView recycler = themes.findViewById(R.id.recycler);
        assertEquals(7, recycler.getAdapter().getItemCount());
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wheel).performClick();
        idle();
        assertFalse("loading dialog left open", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(themes.isFinishing());
        Integer[] saved = new Gson().fromJson(SpUtils.getString(themes, "theme_color", null), Integer[].class);
        assertEquals(20, saved.length);
        assertEquals(Color.parseColor("#EF9200"), saved[0].intValue());
        assertArrayEquals(Arrays.copyOf(saved, items), wheelColors());
    }
}
