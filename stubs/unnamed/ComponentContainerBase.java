// Stand-in for Firebase's obfuscated container base (firebase-common): get() through getProvider().
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

public abstract class ComponentContainerBase implements ComponentContainer {
    @Override
    public <T> T get(Class<T> anInterface) {
        Provider<T> provider = getProvider(anInterface);
        return provider == null ? null : provider.get();
    }
}
