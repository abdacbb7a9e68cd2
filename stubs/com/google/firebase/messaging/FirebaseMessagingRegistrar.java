// Stand-in for Firebase's FirebaseMessagingRegistrar: buildComponent builds its component, here a plain instance.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public static Object buildComponent(ComponentContainer container) {
        return new FirebaseMessagingRegistrar();
    }
}
