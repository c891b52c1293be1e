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
import java.util.Set;
import java.util.concurrent.Executor;

public final class zzf extends AbstractComponentContainer {

    public final Map<Class<?>, Lazy<?>> b = new HashMap<>();
    public final EventBus c;
    public final List<Component<?>> a;

    public zzf(
            Executor defaultExecutor, Iterable<ComponentRegistrar> componentRegistrars, Component<?>... components) {
        c = new EventBus(defaultExecutor);
        List<Component<?>> componentList = new ArrayList<>();

        componentList.add(Component.of(c, EventBus.class, Subscriber.class, Publisher.class));
        for (ComponentRegistrar registrar : componentRegistrars) {
            componentList.addAll(registrar.getComponents());
        }
        Collections.addAll(componentList, components);
        CycleDetector.detect(componentList);
        this.a = Collections.unmodifiableList(componentList);

        for (Component<?> component : this.a) {
            a(component);
        }
        a();
    }

    public final <T> void a(final Component<T> component) {
        final ComponentContainer container = new RestrictedComponentContainer(component, this);
        Lazy<T> provider = new Lazy<T>(new Provider<T>() {
            @Override
            public T get() {
                return component.getFactory().create(container);
            }
        });
        for (Class<? super T> anInterface : component.getProvidedInterfaces()) {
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

    @Override
    public final <T> Provider<Set<T>> setOfProvider(Class<T> anInterface) {
        return new Lazy<Set<T>>(Collections.<T>emptySet());
    }

    public final void zza(boolean defaultAppCreated) {
        for (Component<?> component : a) {
            if (component.isAlwaysEager()
                    || (component.isEagerInDefaultApp() && defaultAppCreated)) {

                get(component.getProvidedInterfaces().iterator().next());
            }
        }
        c.enablePublishingAndFlushPending();
    }

    public final void a() {
        for (Component<?> component : a) {
            for (final Dependency dependency : component.getDependencies()) {
                if (dependency.isRequired() && !b.containsKey(dependency.getInterface())) {
                    throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", component, dependency.getInterface()));
                }
            }
        }
    }
}
