// Stand-in for Firebase's ComponentRegistrar (firebase-common, not served with these names).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
