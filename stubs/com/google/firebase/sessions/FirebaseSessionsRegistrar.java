// Stand-in for Firebase's FirebaseSessionsRegistrar: buildComponent builds its component, here a plain instance.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public static Object buildComponent(ComponentContainer container) {
        return new FirebaseSessionsRegistrar();
    }
}
