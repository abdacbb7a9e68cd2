// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: a report as a one-field JSON object.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.json.JSONObject;

public class CrashlyticsReportJsonTransform {
    public static final CrashlyticsReportJsonTransform CRASHLYTICS_REPORT_JSON_ENCODER = new CrashlyticsReportJsonTransform();

    public String encode(CrashlyticsReport report) {
        return "{\"value\":" + JSONObject.quote(report.value) + "}";
    }
}
