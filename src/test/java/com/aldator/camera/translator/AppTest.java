/*
 * Robolectric tests for start-up and shared services. One test checks that the main screen first
 * shows FragmentDetect and that the History button switches to HistoryFragment. Another checks
 * Login_Prefrences write, read and clear. A third checks the component runtime zzf: a missing
 * required dependency, eager versus lazy creation, and one instance shared by all interfaces a
 * component provides.
 */
package com.aldator.camera.translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldator.camera.translator.view.activity.MainActivity;
import com.aldator.camera.translator.view.fragment.main.FragmentDetect;
import com.aldator.camera.translator.view.fragment.main.HistoryFragment;
import com.google.firebase.components.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Records each instance's toString as its factory runs, in order, so the runtime tests can see
     * when components are created.
     */
    public final List<String> created = new ArrayList<>();

    @Test
    public void startShowsDetectThenHistory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Expects start-up to have applied Remote Config settings with developer mode off.
        assertFalse(MyApplication.mFirebaseRemoteConfig.settings.developerModeEnabled);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentDetect);
        activity.findViewById(R.id.btnHistory).performClick();
        // The fragment replace commits asynchronously, so the main looper must run before the
        // container holds HistoryFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HistoryFragment);
    }

    @Test
    public void preferencesWriteReadClear() {
        Robolectric.setupActivity(MainActivity.class);
        Login_Prefrences.write("user", "an");
        assertEquals("an", Login_Prefrences.read("user", "none"));
        // A key that was never written yields the given default.
        assertEquals("none", Login_Prefrences.read("absent", "none"));
        // After clearing, even the written key reads back as the default.
        Login_Prefrences.Clear_Pref();
        assertEquals("none", Login_Prefrences.read("user", "none"));
    }

    /**
     * Wraps a fixed instance in a component built from the given builder; its factory returns that
     * same object and logs it to created each time it runs.
     */
    public final <T> Component<T> component(final T instance, Component.Builder<T> builder) {
        return builder.factory(new ComponentFactory<T>() {
            @Override
            public T create(ComponentContainer container) {
                created.add(instance.toString());
                return instance;
            }
        }).build();
    }

    public zzf runtime(Component<?>... components) {
        // Builds a runtime straight from the components with no registrars, using the common
        // ForkJoinPool as executor.
        return new zzf(ForkJoinPool.commonPool(), Collections.<ComponentRegistrar>emptyList(), components);
    }

    @Test
    public void componentRuntimeRules() {
        // Expects construction itself to throw, because the required Integer dependency has no
        // provider.
        try {
            runtime(component("needs", Component.builder(String.class).add(Dependency.required(Integer.class))));
            fail();
        } catch (MissingDependencyException expected) {
        }
        // Registers three components: a lazy one exposed under three types, an always-eager one,
        // and one eager only in the default app.
        zzf lazy = runtime(component(new StringBuilder("lazy"), Component.builder(StringBuilder.class, CharSequence.class, Appendable.class)),
                component("always", Component.builder(String.class).alwaysEager()),
                component(new StringBuffer("default"), Component.builder(StringBuffer.class).eagerInDefaultApp()));
        // false means not the default app, so only the always-eager component is expected to be
        // created.
        lazy.initializeEagerComponents(false);
        assertEquals(Arrays.asList("always"), created);
        // Either interface of the lazy component creates it once and both lookups return the same
        // object, so created gains one "lazy" entry.
        assertSame(lazy.get(CharSequence.class), lazy.get(Appendable.class));
        assertEquals(Arrays.asList("always", "lazy"), created);
        created.clear();
        // With true (default app), both eager kinds are expected to be created, in this order.
        runtime(component("always", Component.builder(String.class).alwaysEager()),
                component(new StringBuffer("default"), Component.builder(StringBuffer.class).eagerInDefaultApp())).initializeEagerComponents(true);
        assertEquals(Arrays.asList("always", "default"), created);
    }
}
