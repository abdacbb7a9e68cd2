// Stand-in for Firebase's DefaultUserAgentPublisher: buildComponent builds its component, here a plain instance.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static Object buildComponent(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
