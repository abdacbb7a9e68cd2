// Stand-in for Glide: its one request-manager retriever, with one manager for the application and one per activity.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import imaging.AppRequestManager;

import java.util.Map;
import java.util.WeakHashMap;

public class Ahx_2 {
    private static final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public static RequestManagerRetriever Ahx(Context context) {
        return retriever;
    }

    public static class RequestManagerRetriever {
        private AppRequestManager applicationManager;
        private final Map<FragmentActivity, AppRequestManager> activityManagers = new WeakHashMap<>();

        public synchronized AppRequestManager Ahx(Context context) {
            if (applicationManager == null) {
                applicationManager = new AppRequestManager(context.getApplicationContext());
            }
            return applicationManager;
        }

        public synchronized AppRequestManager ahx(FragmentActivity activity) {
            return activityManagers.computeIfAbsent(activity, AppRequestManager::new);
        }
    }
}
