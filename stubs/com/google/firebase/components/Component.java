// Stand-in for Firebase's Component (firebase-common, not served with these names): what a component provides, needs and how it is made.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Component<T> {
    public static final int LAZY = 0;
    public static final int ALWAYS_EAGER = 1;
    public static final int EAGER_IN_DEFAULT_APP = 2;

    public final Set<Class<? super T>> interfaces;
    public final List<Dependency> dependencies;
    public final ComponentFactory<T> factory;
    public final int instantiation;

    @SafeVarargs
    public Component(ComponentFactory<T> factory, int instantiation, List<Dependency> dependencies, Class<? super T>... interfaces) {
        this.factory = factory;
        this.instantiation = instantiation;
        this.dependencies = dependencies;
        this.interfaces = new LinkedHashSet<Class<? super T>>(Arrays.asList(interfaces));
    }

    @SafeVarargs
    public static <T> Component<T> of(T value, Class<? super T>... interfaces) {
        return new Component<T>(new Value<T>(value), LAZY, Collections.<Dependency>emptyList(), interfaces);
    }

    public Set<Class<? super T>> zza() {
        return interfaces;
    }

    public List<Dependency> zzb() {
        return dependencies;
    }

    public ComponentFactory<T> zzc() {
        return factory;
    }

    public boolean zze() {
        return instantiation == ALWAYS_EAGER;
    }

    public boolean zzf() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    public static final class Value<T> implements ComponentFactory<T> {
        public final T value;

        public Value(T value) {
            this.value = value;
        }

        @Override
        public T create(ComponentContainer container) {
            return value;
        }
    }
}
