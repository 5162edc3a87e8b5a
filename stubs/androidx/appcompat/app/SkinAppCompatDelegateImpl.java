// Stand-in for the skin-support library's AppCompat delegate: no skinning, just the plain AppCompat
// delegate, created once per activity and returned again on every later call.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            // Each delegate holds its activity, so the weak keys alone would never be freed:
            // entries of other, destroyed activities are dropped here.
            DELEGATES.keySet().removeIf(other -> other != activity && other.isDestroyed());
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }
}
