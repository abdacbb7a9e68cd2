// Stand-in for Crashlytics' report sender: ahx is its JSON transform.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

public class DataTransportCrashlyticsReportSender {
    public static final CrashlyticsReportJsonTransform ahx = CrashlyticsReportJsonTransform.aux;
}
