// Stand-in for Firebase's FirebaseInstallationsRegistrar: buildComponent builds its component, here a plain instance.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object buildComponent(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
