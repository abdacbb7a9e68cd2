/*
 * Keeps one static running total, adding each earned reward item's amount.
 */
package com.rsdp.snapapp.fragments;

import com.google.android.gms.ads.rewarded.RewardItem;

public class DownloadMainFragment {
    public static int rewardAmount;

    public static void onRewardEarned(RewardItem rewardItem) {
        rewardAmount += rewardItem.getAmount();
    }
}
