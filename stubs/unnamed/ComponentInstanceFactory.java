// Stand-in for Firebase's obfuscated restricted container (firebase-common): a component's factory gets only its declared dependencies.
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public final class ComponentInstanceFactory extends ComponentContainerBase {
    public final Set<Class<?>> dependencies = new HashSet<>();
    public final ComponentContainer container;

    public ComponentInstanceFactory(Component<?> component, ComponentContainer container) {
        for (Dependency dependency : component.zzb()) {
            dependencies.add(dependency.zza());
        }
        this.container = container;
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> anInterface) {
        if (!dependencies.contains(anInterface)) {
            throw new IllegalArgumentException("Undeclared dependency " + anInterface);
        }
        return container.getProvider(anInterface);
    }
}
