// Stand-in for Firebase's Dependency (firebase-common, not served with these names): an interface a component needs.
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> anInterface;
    public final boolean required;

    public Dependency(Class<?> anInterface, boolean required) {
        this.anInterface = anInterface;
        this.required = required;
    }

    public Class<?> zza() {
        return anInterface;
    }

    public boolean zzb() {
        return required;
    }
}
