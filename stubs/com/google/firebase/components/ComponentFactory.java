// Stand-in for Firebase's ComponentFactory (firebase-common, not served with these names).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
