// Stand-in for the consent SDK's UserMessagingPlatform: its form-load failure listener.
package com.google.android.ump;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
