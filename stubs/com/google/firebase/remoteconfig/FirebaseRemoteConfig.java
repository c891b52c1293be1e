// Stand-in for Firebase Remote Config (firebase-config, not served; its server can't be had): keeps its settings.
package com.google.firebase.remoteconfig;

import android.os.AsyncTask;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.zzf;

import java.util.Collections;
import java.util.List;

public class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig instance;
    public FirebaseRemoteConfigSettings settings;

    /**
     * Unlike Firebase, which resolves the instance from the default FirebaseApp and throws when
     * none is initialized, this stub builds its own component runtime.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            zzf runtime = new zzf(AsyncTask.THREAD_POOL_EXECUTOR, Collections.singletonList(new ComponentRegistrar() {
                @Override
                public List<Component<?>> getComponents() {
                    return Collections.<Component<?>>singletonList(Component.builder(FirebaseRemoteConfig.class).factory(new ComponentFactory<FirebaseRemoteConfig>() {
                        @Override
                        public FirebaseRemoteConfig create(ComponentContainer container) {
                            return new FirebaseRemoteConfig();
                        }
                    }).build());
                }
            }));
            runtime.initializeEagerComponents(true);
            instance = runtime.get(FirebaseRemoteConfig.class);
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }
}
