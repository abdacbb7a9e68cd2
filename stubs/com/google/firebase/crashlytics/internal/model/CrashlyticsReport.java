// Stand-in for Crashlytics' CrashlyticsReport: one string.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    public final String value;

    public CrashlyticsReport(String value) {
        this.value = value;
    }
}
