// Stand-in for Firebase Messaging's MessagingClientEventExtension: one string.
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public final String value;

    public MessagingClientEventExtension(String value) {
        this.value = value;
    }
}
