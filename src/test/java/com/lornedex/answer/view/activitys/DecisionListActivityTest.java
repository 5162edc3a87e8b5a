/*
 * Robolectric tests of the decision list screen, which has two tabs: a hot list of presets and a
 * list of wheels saved under the "my_decision" key. Before each test, two wheels are written to
 * that key, so the saved list always starts with exactly two entries in a known order. Each test
 * opens the screen through the WheelTestBase helpers and drives a list row or a broadcast. It then
 * runs the main looper with idle() and checks the list, the wheel on the main screen or the stored
 * JSON. Picking an entry must finish the list screen and put that entry's title and items on the
 * wheel.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.lornedex.answer.R;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.WheelTestBase;
import com.lornedex.answer.view.fragments.HotDecisionListFragment;
import com.lornedex.answer.view.fragments.MyDecisionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DecisionListActivityTest extends WheelTestBase {

    /**
     * Runs before every test, so a deletion or addition in one test never carries into the next.
     * Items inside an entry are joined by the full-width comma, which the picking test shows is
     * split into separate wheel items.
     */
    @Before
    public void saveTwoWheels() {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "my_decision",
                "[{\"title\":\"吃啥\",\"item\":\"面，饭\"},{\"title\":\"晚上干嘛\",\"item\":\"看书，跑步，睡觉\"}]");
    }

    /**
     * Position 0 is the hot tab and position 1 is the saved tab, as the tests below expect.
     */
    private static int selectedTab(DecisionListActivity list) {
        return ((TabLayout) list.findViewById(R.id.tab_layout)).getSelectedTabPosition();
    }

    @Test
    public void hotListsThePresetsAndPickingOnePutsItOnTheWheel() {
        openWheelTab();
        // The hot_decision button must open the list on its first tab.
        DecisionListActivity list = follow(main, R.id.hot_decision, DecisionListActivity.class);
        assertEquals(0, selectedTab(list));
        ListView hot = listOf(list, HotDecisionListFragment.class);
        // A set compares content without order: the hot list must hold exactly the preset titles,
        // no more and no fewer.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < hot.getCount(); i++) {
            titles.add(titleAt(hot, i));
        }
        assertEquals(PRESETS.keySet(), titles);
        // Picks a preset other than the shown one, so that the change is visible.
        int pick = wheelTitle().equals(titleAt(hot, 2)) ? 4 : 2;
        // The chosen position is passed as both position and id; idle() lets the pick reach the
        // wheel before the asserts run.
        hot.performItemClick(null, pick, pick);
        idle();
        assertTrue(list.isFinishing());
        assertEquals(titleAt(hot, pick), wheelTitle());
        // The wheel's item count must equal the size that PRESETS records for the picked title.
        assertEquals(PRESETS.get(titleAt(hot, pick)).intValue(), wheelItems().length);
    }

    @Test
    public void myListsTheSavedWheelsAndPickingOnePutsItOnTheWheel() {
        // openMyList lands on tab 1, the saved wheels.
        DecisionListActivity list = openMyList();
        assertEquals(1, selectedTab(list));
        ListView my = listOf(list, MyDecisionListFragment.class);
        assertEquals(2, my.getCount());
        assertEquals("吃啥", titleAt(my, 0));
        // Picks the second saved entry; its three items must become three wheel items with three
        // colours.
        my.performItemClick(null, 1, 1);
        idle();
        assertTrue(list.isFinishing());
        assertEquals("晚上干嘛", wheelTitle());
        assertArrayEquals(new String[]{"看书", "跑步", "睡觉"}, wheelItems());
        assertEquals(3, wheelColors().length);
    }

    @Test
    public void anAddedWheelShowsOnceAfterTheListViewIsRecreated() {
        DecisionListActivity list = openMyList();
        FragmentManager manager = list.getSupportFragmentManager();
        // Detaching and reattaching the saved-list fragment destroys and recreates its view while
        // the fragment instance stays. The broadcast below must then add the new wheel once,
        // giving 3 entries, not 4.
        Fragment mine = manager.getFragments().stream().filter(f -> f instanceof MyDecisionListFragment).findFirst().get();
        manager.beginTransaction().detach(mine).commit();
        idle();
        manager.beginTransaction().attach(mine).commit();
        idle();
        // What AddDecisionActivity sends once it has saved a new wheel.
        LocalBroadcastManager.getInstance(list).sendBroadcast(new Intent("updateMyDecisionItem")
                .putExtra("award", "{\"title\":\"周末\",\"item\":\"爬山，看海\"}"));
        idle();
        ListView my = listOf(list, MyDecisionListFragment.class);
        // The two saved wheels plus the added one make 3, and the new wheel is last, at index 2.
        assertEquals(3, my.getCount());
        assertEquals("周末", titleAt(my, 2));
    }

    @Test
    public void longPressAsksAndOnlyYesDeletesFromListAndStorage() {
        DecisionListActivity list = openMyList();
        ListView my = listOf(list, MyDecisionListFragment.class);
        // What AbsListView calls on a long press.
        my.getOnItemLongClickListener().onItemLongClick(my, null, 0, 0);
        // The first long press shows a confirm dialog whose message is the title at position 0;
        // the negative button must leave both entries in place.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("吃啥", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, my.getCount());

        // The second long press on the same row is confirmed with the positive button. It must
        // remove the entry from the list and from storage, leaving the second wheel as the only
        // one.
        my.getOnItemLongClickListener().onItemLongClick(my, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, my.getCount());
        assertEquals("晚上干嘛", titleAt(my, 0));
        // Stored entries come back untyped and are read as maps keyed by "title".
        List<?> stored = SpUtils.getListBean(list, "my_decision");
        assertEquals(1, stored.size());
        assertEquals("晚上干嘛", ((Map<?, ?>) stored.get(0)).get("title"));
    }
}
