// Stand-in for androidx.work's content-uri trigger.
package androidx.work

import android.net.Uri

data class YhZ_2(val uri: Uri, val isTriggeredForDescendants: Boolean)
