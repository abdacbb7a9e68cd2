// Stand-in for Firebase's FirebasePerfRegistrar: buildComponent builds its component, here a plain instance.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static Object buildComponent(ComponentContainer container) {
        return new FirebasePerfRegistrar();
    }
}
