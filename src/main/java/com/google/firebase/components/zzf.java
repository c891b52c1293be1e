/*
 * Builds a dependency container from an event bus, the components of each registrar, and any extra
 * components passed in. The constructor gathers them into one list, runs cycle detection on it,
 * and freezes it. It then registers each component as a lazily created provider keyed by every
 * interface that component provides, and fails at once if a required dependency has no provider.
 * Instances are created on first request, except that initializeEagerComponents builds the eager
 * ones and then lets the event bus publish.
 */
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

    public final Map<Class<?>, Lazy<?>> lazyInstanceMap = new HashMap<>();
    public final EventBus eventBus;
    public final List<Component<?>> components;

    public zzf(
            Executor defaultExecutor, Iterable<ComponentRegistrar> componentRegistrars, Component<?>... components) {
        eventBus = new EventBus(defaultExecutor);
        List<Component<?>> componentList = new ArrayList<>();

        // The event bus goes in first as a ready instance under EventBus, Subscriber and
        // Publisher, so other components can declare it as a dependency.
        componentList.add(Component.of(eventBus, EventBus.class, Subscriber.class, Publisher.class));
        for (ComponentRegistrar registrar : componentRegistrars) {
            componentList.addAll(registrar.getComponents());
        }
        Collections.addAll(componentList, components);
        CycleDetector.detect(componentList);
        this.components = Collections.unmodifiableList(componentList);

        for (Component<?> component : this.components) {
            register(component);
        }
        // Validation runs only after every component is registered, because it checks the keys of
        // lazyInstanceMap.
        validateDependencies();
    }

    public final <T> void register(final Component<T> component) {
        // Each factory receives its own RestrictedComponentContainer wrapping this container,
        // instead of this container itself.
        final ComponentContainer container = new RestrictedComponentContainer(component, this);
        Lazy<T> provider = new Lazy<T>(new Provider<T>() {
            @Override
            public T get() {
                return component.getFactory().create(container);
            }
        });
        // All the interfaces a component provides share one Lazy object. If a later component
        // provides the same interface, HashMap.put overwrites the earlier mapping.
        for (Class<? super T> anInterface : component.getProvidedInterfaces()) {
            lazyInstanceMap.put(anInterface, provider);
        }
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> anInterface) {
        Preconditions.checkNotNull(anInterface, "Null interface requested.");
        @SuppressWarnings("unchecked")
        Provider<T> result = (Provider<T>) lazyInstanceMap.get(anInterface);
        return result;
    }

    @Override
    public final <T> Provider<Set<T>> setOfProvider(Class<T> anInterface) {
        return new Lazy<Set<T>>(Collections.<T>emptySet());
    }

    public final void initializeEagerComponents(boolean defaultAppCreated) {
        for (Component<?> component : components) {
            if (component.isAlwaysEager()
                    || (component.isEagerInDefaultApp() && defaultAppCreated)) {

                get(component.getProvidedInterfaces().iterator().next());
            }
        }
        // This runs after the eager loop, so eager instances already exist when the bus starts
        // publishing.
        eventBus.enablePublishingAndFlushPending();
    }

    public final void validateDependencies() {
        for (Component<?> component : components) {
            for (final Dependency dependency : component.getDependencies()) {
                // Optional dependencies are skipped. A required one counts as satisfied if any
                // component registered its interface.
                if (dependency.isRequired() && !lazyInstanceMap.containsKey(dependency.getInterface())) {
                    throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", component, dependency.getInterface()));
                }
            }
        }
    }
}
