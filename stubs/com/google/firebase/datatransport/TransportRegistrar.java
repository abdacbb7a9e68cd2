// Stand-in for Firebase's TransportRegistrar: aux builds its component, here a plain instance.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object aux(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
