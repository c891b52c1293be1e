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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    public final List<String> created = new ArrayList<>();

    @Test
    public void startShowsDetectThenHistory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(MyApplication.mFirebaseRemoteConfig.settings.developerModeEnabled);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentDetect);
        activity.findViewById(R.id.btnHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HistoryFragment);
    }

    @Test
    public void preferencesWriteReadClear() {
        Robolectric.setupActivity(MainActivity.class);
        Login_Prefrences.write("user", "an");
        assertEquals("an", Login_Prefrences.read("user", "none"));
        assertEquals("none", Login_Prefrences.read("absent", "none"));
        Login_Prefrences.Clear_Pref();
        assertEquals("none", Login_Prefrences.read("user", "none"));
    }

    @SafeVarargs
    public final Component<StringBuilder> component(final String name, int instantiation, List<Dependency> dependencies,
                                                    Class<? super StringBuilder>... interfaces) {
        return new Component<StringBuilder>(new ComponentFactory<StringBuilder>() {
            @Override
            public StringBuilder create(ComponentContainer container) {
                created.add(name);
                return new StringBuilder(name);
            }
        }, instantiation, dependencies, interfaces);
    }

    public zzf runtime(Component<?>... components) {
        return new zzf(ForkJoinPool.commonPool(), Collections.<ComponentRegistrar>emptyList(), components);
    }

    @Test
    public void componentRuntimeRules() {
        List<Dependency> none = Collections.emptyList();
        try {
            runtime(component("needs", Component.LAZY, Arrays.asList(new Dependency(Integer.class, true)), CharSequence.class));
            fail();
        } catch (MissingDependencyException expected) {
        }
        zzf lazy = runtime(component("lazy", Component.LAZY, none, CharSequence.class, Appendable.class),
                component("always", Component.ALWAYS_EAGER, none, Serializable.class),
                component("default", Component.EAGER_IN_DEFAULT_APP, none, Comparable.class));
        lazy.zza(false);
        assertEquals(Arrays.asList("always"), created);
        assertSame(lazy.get(CharSequence.class), lazy.get(Appendable.class));
        assertEquals(Arrays.asList("always", "lazy"), created);
        created.clear();
        runtime(component("always", Component.ALWAYS_EAGER, none, Serializable.class),
                component("default", Component.EAGER_IN_DEFAULT_APP, none, Comparable.class)).zza(true);
        assertEquals(Arrays.asList("always", "default"), created);
    }
}
