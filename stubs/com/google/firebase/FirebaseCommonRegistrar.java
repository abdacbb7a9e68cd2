// Stand-in for Firebase's FirebaseCommonRegistrar: safeValue makes a value safe for a user agent.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
