package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.ComponentContainerBase;
import unnamed.ComponentInstanceFactory;
import unnamed.ComponentProvider;
import unnamed.EventDispatcher;

public final class zzf extends ComponentContainerBase {

    public final Map<Class<?>, ComponentProvider<?>> b = new HashMap<>();
    public final EventDispatcher c;
    public final List<Component<?>> a;

    public zzf(
            Executor defaultExecutor, Iterable<ComponentRegistrar> componentRegistrars, Component<?>... components) {
        c = new EventDispatcher(defaultExecutor);
        List<Component<?>> componentList = new ArrayList<>();

        componentList.add(Component.of(c, EventDispatcher.class, Subscriber.class, Publisher.class));
        for (ComponentRegistrar registrar : componentRegistrars) {
            componentList.addAll(registrar.getComponents());
        }
        Collections.addAll(componentList, components);
        this.a = Collections.unmodifiableList(Component$1.a(componentList));

        for (Component<?> component : this.a) {
            a(component);
        }
        a();
    }

    public final <T> void a(Component<T> component) {
        ComponentProvider<T> provider = new ComponentProvider<T>(component.zzc(), new ComponentInstanceFactory(component, this));
        for (Class<? super T> anInterface : component.zza()) {
            b.put(anInterface, provider);
        }
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> anInterface) {
        Preconditions.checkNotNull(anInterface, "Null interface requested.");
        @SuppressWarnings("unchecked")
        Provider<T> result = (Provider<T>) b.get(anInterface);
        return result;
    }

    public final void zza(boolean defaultAppCreated) {
        for (Component<?> component : a) {
            if (component.zze()
                    || (component.zzf() && defaultAppCreated)) {

                get(component.zza().iterator().next());
            }
        }
        c.start();
    }

    public final void a() {
        for (Component<?> component : a) {
            for (final Dependency dependency : component.zzb()) {
                if (dependency.zzb() && !b.containsKey(dependency.zza())) {
                    throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", component, dependency.zza()));
                }
            }
        }
    }
}
