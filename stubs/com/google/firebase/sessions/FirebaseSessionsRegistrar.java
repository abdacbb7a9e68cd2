// Stand-in for Firebase's FirebaseSessionsRegistrar: aux builds its component, here a plain instance.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebaseSessionsRegistrar();
    }
}
