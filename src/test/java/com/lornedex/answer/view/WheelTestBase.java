/*
 * Gives the decision-wheel tests shared steps. Each step starts MainActivity and switches to the
 * wheel tab, follows clicks into the screens they start, and reads the wheel's state. The wheel's
 * builder, items and colours are read from private fields, and list rows are read from a
 * fragment's list_view. main is set only by openWheelTab, so every helper that reads it needs that
 * call first.
 */
package com.lornedex.answer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lornedex.answer.R;
import com.lornedex.answer.bean.AwardsBean;
import com.lornedex.answer.view.activitys.DecisionListActivity;
import com.lornedex.answer.view.activitys.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Shared steps of the decision-wheel tests: tab 2 of MainActivity and the screens it opens. */
public abstract class WheelTestBase {

    /** The 8 presets: title and number of items (split on the full-width comma). */
    protected static final Map<String, Integer> PRESETS = Map.of(
            "下个节日让我男票给我买什么礼物？", 8, "中午吃什么？", 9, "抽取狼人杀身份牌", 13,
            "是什么激励我努力上班？", 8, "我该答应谁的约会？", 17, "周末做什么好？", 8,
            "十一国庆去哪玩", 8, "我要买什么品牌的手机", 15);

    /**
     * Written by openWheelTab; the wheel readers below use it.
     */
    protected MainActivity main;

    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted UI
     * updates.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void openWheelTab() {
        // setup takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only queues the tab switch; the idle that follows applies it.
        main.findViewById(R.id.rb_shoppingcart).performClick();
        idle();
    }

    protected String wheelTitle() {
        return ((TextView) main.findViewById(R.id.zp_title)).getText().toString();
    }

    /** The Builder the app last gave to WheelSurfView.setConfig. */
    protected Object wheelConfig() {
        // Reads a private field by name, so renaming config in WheelSurfView breaks these helpers.
        return ReflectionHelpers.getField(main.findViewById(R.id.wheelSurfView1), "config");
    }

    protected String[] wheelItems() {
        // mDeses holds the sector labels, one per item.
        return ReflectionHelpers.getField(wheelConfig(), "mDeses");
    }

    protected Integer[] wheelColors() {
        // mColors holds one colour per sector.
        return ReflectionHelpers.getField(wheelConfig(), "mColors");
    }

    /** Clicks viewId and starts the screen that the click asked for. */
    protected static <T extends Activity> T follow(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // Consumes the intent the click recorded. If the click started nothing, this is null and
        // the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes its extras on to the new screen.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    protected DecisionListActivity openMyList() {
        openWheelTab();
        return follow(main, R.id.my_decision, DecisionListActivity.class);
    }

    protected static ListView listOf(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the list of the first fragment of the given type. That fragment must already
        // have created its view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        // Fails the test when no hosted fragment has the type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String titleAt(ListView list, int position) {
        // Assumes the list's adapter holds AwardsBean items.
        return ((AwardsBean) list.getItemAtPosition(position)).getTitle();
    }
}
