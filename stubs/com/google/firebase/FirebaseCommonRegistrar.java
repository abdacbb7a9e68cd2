// Stand-in for Firebase's FirebaseCommonRegistrar: aux makes a value safe for a user agent.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String aux(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
