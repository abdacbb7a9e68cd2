// Stand-in for Firebase's AbtRegistrar: buildComponent builds its component, here a plain instance.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static Object buildComponent(ComponentContainer container) {
        // Ignores the container; Firebase builds an AbtComponent from it.
        return new AbtRegistrar();
    }
}
