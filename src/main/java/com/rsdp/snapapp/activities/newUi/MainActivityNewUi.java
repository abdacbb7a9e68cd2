/*
 * Static state fed by handlers: the latest source list, whether a permission request came back
 * with no refusal, and two running reward totals. The totals only grow, by each item's amount, and
 * nothing here resets them; consent errors are only logged. Every field is a shared static, so all
 * callers see and change the same values.
 */
package com.rsdp.snapapp.activities.newUi;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.FormError;

import cookies.CookieSnapshot;

import java.util.ArrayList;
import java.util.Map;

/**
 * The handlers of the new main screen that SwitchingCallback calls.
 */
public class MainActivityNewUi {
    public static ArrayList sources;
    public static boolean permissionsGranted;
    public static int rewardAmount;
    public static int alternateRewardAmount;

    public static void onListReceived(CookieSnapshot cookieSnapshot, ArrayList list) {
        sources = list;
    }

    public static void onConsentFormLoadFailed(FormError formError) {
        Log.w("MainActivityNewUi", "consent form: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    public static void onConsentInfoUpdateFailed(FormError formError) {
        Log.w("MainActivityNewUi", "consent info: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    // granted when no permission was refused
    public static void onPermissionsResult(Map<String, Boolean> result) {
        // An empty result map counts as granted, since it contains no false.
        permissionsGranted = !result.containsValue(false);
    }

    public static void onRewardEarned(RewardItem rewardItem) {
        rewardAmount += rewardItem.getAmount();
    }

    public static void onAlternateRewardEarned(RewardItem rewardItem) {
        alternateRewardAmount += rewardItem.getAmount();
    }
}
