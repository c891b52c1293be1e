// Stand-in for Firebase's Provider (firebase-common, not served with these names).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
