// Stand-in for Remote Config's ConfigFetchHandler: its fetch response.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /**
     * Empty here, while Remote Config's FetchResponse carries the fetch status and the fetched
     * configs.
     */
    public static class FetchResponse {
    }
}
