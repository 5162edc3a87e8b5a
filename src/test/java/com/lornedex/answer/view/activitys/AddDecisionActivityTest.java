/*
 * Drives the add-wheel form. Valid input must be saved as JSON under "my_decision", close the form
 * with a toast and appear in an already open My list. Each kind of invalid input must keep the
 * form open, show its own toast and store nothing. The item count must lie between 2 and 14,
 * counted by splitting on the full-width comma.
 */
package com.lornedex.answer.view.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.lornedex.answer.R;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.WheelTestBase;
import com.lornedex.answer.view.fragments.MyDecisionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddDecisionActivityTest extends WheelTestBase {

    /**
     * Fills both fields before clicking submit. The idle lets the result, toast or finish, take
     * effect.
     */
    private static AddDecisionActivity submit(AddDecisionActivity form, String title, String items) {
        ((EditText) form.findViewById(R.id.title_edit)).setText(title);
        ((EditText) form.findViewById(R.id.item_edit)).setText(items);
        form.findViewById(R.id.submit_btn).performClick();
        idle();
        return form;
    }

    private static AddDecisionActivity submit(String title, String items) {
        // Builds a form directly rather than through the list screen.
        return submit(Robolectric.buildActivity(AddDecisionActivity.class).setup().get(), title, items);
    }

    private static List<?> stored() {
        // Stored elements come back as Gson maps, so the tests read "title" and "item" from a Map.
        return SpUtils.getListBean(RuntimeEnvironment.getApplication(), "my_decision");
    }

    /** count items "1，2，…" joined by full-width commas. */
    private static String items(int count) {
        // For example, items(3) builds "1，2，3".
        StringBuilder items = new StringBuilder("1");
        for (int i = 2; i <= count; i++) {
            items.append('，').append(i);
        }
        return items.toString();
    }

    @Test
    public void createSavesTheWheelShowsItInTheOpenMyListAndFinishes() {
        DecisionListActivity list = openMyList();
        AddDecisionActivity form = follow(list, R.id.create_decision_btn, AddDecisionActivity.class);
        submit(form, "周末", "看书，跑步，睡觉");
        assertTrue(form.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // App preferences start empty in each test, so the new wheel is the only entry.
        assertEquals(1, stored().size());
        assertEquals("周末", ((Map<?, ?>) stored().get(0)).get("title"));
        assertEquals("看书，跑步，睡觉", ((Map<?, ?>) stored().get(0)).get("item"));
        ListView my = listOf(list, MyDecisionListFragment.class);
        // The My list that was already open shows the new wheel without being reopened.
        assertEquals(1, my.getCount());
        assertEquals("周末", titleAt(my, 0));
    }

    @Test
    public void formRefusesEmptyFieldsAndItemCountsOutsideTwoToFourteen() {
        String range = "转盘选项要大于1小于15";
        // {title, items, toast}; an ASCII comma separates nothing, so "甲,乙" is one item.
        String[][] refused = {{"", "甲，乙", "转盘不能为空"}, {"周末", "", "转盘选项不能为空"},
                {"周末", items(1), range}, {"周末", "甲,乙", range}, {"周末", items(15), range}};
        for (String[] c : refused) {
            // The item string labels each assertion, so a failure shows which case broke.
            assertFalse(c[1], submit(c[0], c[1]).isFinishing());
            assertEquals(c[1], c[2], ShadowToast.getTextOfLatestToast());
            // Nothing is stored after any refused submit.
            assertTrue(c[1], stored().isEmpty());
        }
        assertTrue(submit("周末", items(2)).isFinishing());
        assertTrue(submit("周末", items(14)).isFinishing());
        // Exactly two wheels are saved, one for each edge case accepted.
        assertEquals(2, stored().size());
    }
}
