// Stand-in for Firebase's event subscriber (firebase-common, not served with these names).
package com.google.firebase.events;

public interface Subscriber {
}
