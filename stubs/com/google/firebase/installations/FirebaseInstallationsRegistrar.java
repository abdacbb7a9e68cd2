// Stand-in for Firebase's FirebaseInstallationsRegistrar: aux builds its component, here a plain instance.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
