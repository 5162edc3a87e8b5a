/*
 * Checks each listed view binding against its layout. The static inflate method is called by
 * reflection, and every public instance field, one per view with an id, must be non-null. A
 * binding that no longer matches its layout, or a view that fails to inflate, fails the test with
 * the class and field name.
 */
package com.lornedex.answer.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.lornedex.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllViews() throws Exception {
        // Custom and Material views in these layouts need an AppCompat theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Only the bindings listed here are checked, so a new layout needs its binding added.
        Class<?>[] bindings = {
                ActivityAboutBinding.class, ActivityAddDecisionBinding.class,
                ActivityAnswerResultBinding.class, ActivityDecisionListBinding.class,
                ActivityFeedBackBinding.class, ActivityMainBinding.class,
                LayoutRuleBinding.class, SettingTimerDialogBinding.class,
                TestItemLayoutBinding.class, WheelThemeItemBinding.class};
        for (Class<?> type : bindings) {
            // inflate is static, so invoke gets a null receiver.
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            assertNotNull(type.getSimpleName() + " root", root);
            for (Field field : type.getFields()) {
                // Static public fields are skipped; only the instance's view fields are checked.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
