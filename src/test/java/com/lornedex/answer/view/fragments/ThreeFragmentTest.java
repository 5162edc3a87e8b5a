/*
 * Robolectric tests of the main screen's third tab, a ViewPager of four category pages under a
 * TabLayout, where each page is a RecyclerView of tests. Expected content is read from the bundled
 * test.json with Gson and filtered by category, so the checks follow the data file instead of
 * fixed counts. showPage opens the tab and one page and returns that page's list; rows are
 * compared by title and read count, in order. Further tests cover detaching and reattaching the
 * tab fragment, and the "test now" button opening TestResultActivity with the chosen test.
 */
package com.lornedex.answer.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lornedex.answer.R;
import com.lornedex.answer.bean.TestBean;
import com.lornedex.answer.utils.ReadLocalJson;
import com.lornedex.answer.view.activitys.MainActivity;
import com.lornedex.answer.view.activitys.TestResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ThreeFragmentTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // Opens the tests tab and its page at index; returns that page's list.
    private RecyclerView showPage(int index) {
        // The tab is pressed on every call, then the looper is drained so the pager exists before
        // it is looked up.
        activity.findViewById(R.id.rb_orderfrom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Passing false jumps straight to the page with no scroll animation to wait for.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's page at that index holds the list under the id recycle.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycle);
    }

    private List<TestBean> testsOf(String category) {
        List<TestBean> tests = new ArrayList<>();
        // Parses the whole file on every call; getClassify() is compared with equals, so it must
        // not be null for any entry.
        for (TestBean test : new Gson().fromJson(ReadLocalJson.read(activity, "test.json"), TestBean[].class)) {
            if (test.getClassify().equals(category)) {
                tests.add(test);
            }
        }
        return tests;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCategoryListsOnlyItsOwnTests() {
        // Tab order and titles: page i must carry categories[i], and there must be 4 tabs.
        String[] categories = {"性格", "感情", "恶搞", "其他"};
        for (int i = 0; i < categories.length; i++) {
            RecyclerView list = showPage(i);
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            assertEquals(4, tabs.getTabCount());
            assertEquals(categories[i], tabs.getTabAt(i).getText().toString());
            List<String> expected = new ArrayList<>();
            for (TestBean test : testsOf(categories[i])) {
                // Each row is keyed as "title|times", so a title T read 12 times gives "T|12";
                // rows must appear in file order.
                expected.add(test.getTitle() + "|" + test.getTimes());
            }
            List<String> shown = new ArrayList<>();
            for (int j = 0; j < list.getChildCount(); j++) {
                shown.add(text(list.getChildAt(j), R.id.test_title) + "|" + text(list.getChildAt(j), R.id.test_read));
            }
            // Guards against both lists being empty, which would let the equality pass without
            // checking anything.
            assertFalse(shown.isEmpty());
            assertEquals(categories[i], expected, shown);
        }
    }

    @Test
    public void recreatingTheTabViewKeepsFourPagesWithTheirTests() {
        showPage(0);
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment tab = manager.getFragments().stream().filter(f -> f instanceof ThreeFragment).findFirst().get();
        // Detach and attach recreate the tab's view. Afterwards there must still be 4 tabs and 4
        // pages, and the last page must list every test of its category.
        manager.beginTransaction().detach(tab).commit();
        shadowOf(Looper.getMainLooper()).idle();
        manager.beginTransaction().attach(tab).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView list = showPage(3);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(testsOf("其他").size(), list.getChildCount());
    }

    @Test
    public void testNowOpensResultScreenWithThatTest() {
        // The second row of page 1 is clicked, so the expected test is the second one of that
        // category in file order.
        showPage(1).getChildAt(1).findViewById(R.id.btn_now_test).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), started.getComponent().getClassName());
        // A TestResultActivity started from the captured intent must show that test's title and
        // content.
        View result = Robolectric.buildActivity(TestResultActivity.class, started).setup().get()
                .getWindow().getDecorView();
        TestBean expected = testsOf("感情").get(1);
        assertEquals(expected.getTitle(), text(result, R.id.test_title));
        assertEquals(expected.getContent(), text(result, R.id.test_content));
    }
}
