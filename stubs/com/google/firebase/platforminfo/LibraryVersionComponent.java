// Stand-in for Firebase's LibraryVersionComponent: its version extractor.
package com.google.firebase.platforminfo;

import android.content.Context;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Context context);
    }
}
