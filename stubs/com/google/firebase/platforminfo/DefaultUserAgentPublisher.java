// Stand-in for Firebase's DefaultUserAgentPublisher: aux builds its component, here a plain instance.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static Object aux(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
