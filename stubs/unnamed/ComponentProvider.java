// Stand-in for Firebase's obfuscated lazy provider (firebase-common): makes the instance once, on the first get().
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

public final class ComponentProvider<T> implements Provider<T> {
    public final ComponentFactory<T> factory;
    public final ComponentContainer container;
    public T instance;

    public ComponentProvider(ComponentFactory<T> factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    @Override
    public synchronized T get() {
        if (instance == null) {
            instance = factory.create(container);
        }
        return instance;
    }
}
