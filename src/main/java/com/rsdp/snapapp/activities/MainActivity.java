/*
 * Static handlers keep the latest source list and log consent errors, with their code and message,
 * under the class's tag. The list is a shared static, so each call replaces the previous list for
 * every reader.
 */
package com.rsdp.snapapp.activities;

import android.util.Log;

import com.google.android.ump.FormError;

import cookies.CookieSnapshot;

import java.util.ArrayList;

/**
 * The handlers of the first screen that SwitchingCallback calls.
 */
public class MainActivity {
    public static ArrayList sources;

    public static void onListReceived(CookieSnapshot cookieSnapshot, ArrayList list) {
        sources = list;
    }

    public static void onConsentFormLoadFailed(FormError formError) {
        Log.w("MainActivity", "consent form: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    public static void onConsentInfoUpdateFailed(FormError formError) {
        Log.w("MainActivity", "consent info: " + formError.getErrorCode() + " " + formError.getMessage());
    }
}
