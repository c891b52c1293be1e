// Stand-in for Firebase's event publisher (firebase-common, not served with these names).
package com.google.firebase.events;

public interface Publisher {
}
