// Stand-in for Firebase's FirebasePerfRegistrar: aux builds its component, here a plain instance.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebasePerfRegistrar();
    }
}
