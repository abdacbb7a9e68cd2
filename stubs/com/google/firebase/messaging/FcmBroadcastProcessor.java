// Stand-in for Firebase Messaging's FcmBroadcastProcessor: ahx is its lock.
package com.google.firebase.messaging;

public class FcmBroadcastProcessor {
    public static final Object ahx = new Object();
}
