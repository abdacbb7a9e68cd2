// Stand-in for Glide's RequestManagerRetriever: one manager for the application and one per activity.
package com.bumptech.glide.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import imaging.AppRequestManager;

import java.util.Map;
import java.util.WeakHashMap;

public class RequestManagerRetriever {
    private AppRequestManager applicationManager;
    private final Map<FragmentActivity, AppRequestManager> activityManagers = new WeakHashMap<>();

    public synchronized AppRequestManager get(Context context) {
        // Every context gets this one manager here; Glide rejects null and routes activity
        // contexts to per-activity managers.
        if (applicationManager == null) {
            applicationManager = new AppRequestManager(context.getApplicationContext());
        }
        return applicationManager;
    }

    public synchronized AppRequestManager get(FragmentActivity activity) {
        return activityManagers.computeIfAbsent(activity, AppRequestManager::new);
    }
}
