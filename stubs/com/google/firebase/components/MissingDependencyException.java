// Stand-in for Firebase's MissingDependencyException (firebase-common, not served with these names).
package com.google.firebase.components;

public class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
