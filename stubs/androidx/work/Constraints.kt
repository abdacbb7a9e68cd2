// Stand-in for androidx.work's Constraints: only its content-uri trigger.
package androidx.work

import android.net.Uri

class Constraints {
    data class ContentUriTrigger(val uri: Uri, val isTriggeredForDescendants: Boolean)
}
