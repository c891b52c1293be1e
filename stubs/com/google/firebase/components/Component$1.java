// Stand-in for Firebase's component sorter (firebase-common, not served with these names): each component after those it requires.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Component$1 {
    public static List<Component<?>> a(List<Component<?>> components) {
        Map<Class<?>, Component<?>> providers = new HashMap<>();
        for (Component<?> component : components) {
            for (Class<?> anInterface : component.zza()) {
                providers.put(anInterface, component);
            }
        }
        List<Component<?>> sorted = new ArrayList<>();
        for (Component<?> component : components) {
            visit(component, providers, new HashSet<Component<?>>(), sorted);
        }
        return sorted;
    }

    public static void visit(Component<?> component, Map<Class<?>, Component<?>> providers, Set<Component<?>> path, List<Component<?>> sorted) {
        if (sorted.contains(component)) {
            return;
        }
        if (!path.add(component)) {
            throw new IllegalStateException("Dependency cycle at " + component);
        }
        for (Dependency dependency : component.zzb()) {
            Component<?> provider = providers.get(dependency.zza());
            if (dependency.zzb() && provider != null) {
                visit(provider, providers, path, sorted);
            }
        }
        path.remove(component);
        sorted.add(component);
    }
}
