// Stand-in for Remote Config's ConfigContainer.
package com.google.firebase.remoteconfig.internal;

/**
 * Empty here, while Remote Config's ConfigContainer holds the fetched configs and their fetch
 * time.
 */
public class ConfigContainer {
}
