// Stand-in for Firebase's TransportRegistrar: buildComponent builds its component, here a plain instance.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object buildComponent(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
