/*
 * Robolectric tests that drive the app's custom widgets as a user would and check the visible
 * result. A ruler is dragged, two wheels are drawn to compare pixels, and two dialogs get text and
 * clicks. touch and drag dispatch MotionEvents straight to a view, and label reads the ruler's
 * private text by reflection. draw forces an exact size, lays the view out and renders it into a
 * fresh bitmap.
 */
package com.lornedex.answer.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornedex.answer.R;
import com.lornedex.answer.utils.UtilConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own set-up activity
     * to use as the widgets' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both set to now, with meta state 0. The event is recycled
        // only after dispatchTouchEvent returns, because the view must not keep it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // A single MOVE jumps straight to the target with no in-between points, so the view must
        // follow the whole jump in one event.
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static String label(RulerView ruler) throws Exception {
        // textX is private and the ruler draws it without exposing it, so reflection is the only
        // way the test can read the shown label.
        Field textX = RulerView.class.getDeclaredField("textX");
        textX.setAccessible(true);
        return (String) textX.get(ruler);
    }

    @Test
    public void draggingRulerLineMovesItAndItsCmLabel() throws Exception {
        RulerView ruler = new RulerView(activity);
        // With an exact 1000 × 1600 size, layout puts the lines at x = 600 and y = 1200, as the
        // next asserts check.
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 1000, 1600);
        assertEquals(600f, ruler.lineX, 0f);
        assertEquals(1200f, ruler.lineY, 0f);

        // Grab the vertical line (within 20 px) far from the horizontal one.
        drag(ruler, 610, 100, 300, 100);
        // The press at x = 610 is 10 px from the vertical line, so that line follows the drag to
        // 300 and the horizontal line stays put.
        assertEquals(300f, ruler.lineX, 0f);
        assertEquals(1200f, ruler.lineY, 0f);
        // The (float) cast comes before the division by 10, so one decimal survives. For example,
        // if 300 / UNIT_MM were 118.1, it rounds to 118 and gives "11.8cm". Integer division would
        // give "11.0cm".
        assertEquals((float) Math.round(300 / ruler.UNIT_MM) / 10 + "cm", label(ruler));

        // A press away from both lines moves nothing.
        drag(ruler, 500, 500, 800, 900);
        // The press at (500, 500) is 100 px from x = 600 and 700 px from y = 1200, beyond the grab
        // distance of both lines, so neither line nor the label changes.
        assertEquals(300f, ruler.lineX, 0f);
        assertEquals(1200f, ruler.lineY, 0f);
        assertEquals((float) Math.round(300 / ruler.UNIT_MM) / 10 + "cm", label(ruler));
    }

    private static Bitmap draw(View view, int width, int height) {
        // EXACTLY specs override whatever size the view would prefer, so the same view can be
        // drawn at different sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * NATIVE mode makes Robolectric rasterize real pixels, so getPixel sees what the view drew.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void prizeWheelDrawsTheSameAroundTheCentreOfATallView() {
        MyView wheel = new MyView(activity, null);
        Bitmap square = draw(wheel, 700, 700);
        // The tall view is 1000 px high, so a centred 700 px square starts at (1000 − 700) / 2 =
        // 150. Cropping rows 150–849 should match the square drawing.
        Bitmap tall = Bitmap.createBitmap(draw(wheel, 700, 1000), 0, 150, 700, 700);
        int differ = 0;
        for (int y = 0; y < 700; y++) {
            for (int x = 0; x < 700; x++) {
                differ += square.getPixel(x, y) == tall.getPixel(x, y) ? 0 : 1;
            }
        }
        // Rotating about another centre moves a few edge pixels; misplaced labels move thousands.
        assertTrue(differ + " pixels differ", differ < 100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeWheelMadeInCodeDrawsItsFirstColourAtTheTop() {
        Bitmap wheel = draw(new WheelThemeView(activity), 200, 200);
        assertEquals(UtilConstants.Wheel.defaultThemeColor[0].intValue(), wheel.getPixel(100, 30));
    }

    @Test
    public void settingTimerDialogCapsInputAt60AndConfirmsIt() {
        List<String> confirmed = new ArrayList<>();
        // Each value the dialog confirms is appended to the list, so the test sees both what was
        // passed and how many times.
        SettingTimerDialog dialog = new SettingTimerDialog(activity, "设置", confirmed::add);
        dialog.show();
        EditText input = dialog.findViewById(R.id.set_time_input);
        // The cap takes effect as soon as the text is set: "75" already reads back as "60" before
        // any button is pressed.
        input.setText("75");
        assertEquals("60", input.getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        // Confirming passes the capped text once and leaves the dialog open. Only close_img
        // dismisses it.
        assertEquals(List.of("60"), confirmed);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.close_img).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countDownEndDialogShowsTimeAndReportsItsButtons() {
        List<String> calls = new ArrayList<>();
        CountDownEndDialog dialog = new CountDownEndDialog(activity, "25分钟",
                new CountDownEndDialog.CountDownEndDialogClick() {
                    @Override
                    public void onCancleClick() {
                        calls.add("cancel");
                    }

                    @Override
                    public void onConfirmClick() {
                        calls.add("confirm");
                    }
                });
        dialog.show();
        // The dialog puts a fixed prefix before the time string it was given.
        assertEquals("已专注：25分钟",
                ((TextView) dialog.findViewById(R.id.has_time)).getText().toString());

        dialog.findViewById(R.id.confirm_button).performClick();
        // Confirm reports only onConfirmClick and does not dismiss the dialog.
        assertEquals(List.of("confirm"), calls);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.close_img).performClick();
        // Closing reports onCancleClick after the earlier confirm and dismisses the dialog.
        assertEquals(List.of("confirm", "cancel"), calls);
        assertFalse(dialog.isShowing());
    }
}
