// Stand-in for Glide: its one request-manager retriever.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public static RequestManagerRetriever getRetriever(Context context) {
        // Ignores the context; Glide's rejects a null one.
        return retriever;
    }
}
