/*
 * Messages go to the debug log under the OkHttp tag; a level of 0 or less drops them.
 */
package interceptor

import android.util.Log

/**
 * Logs the lines of a call when level is above 0 (1: one line each way).
 */
class LoggingLevel(val level: Int) {

    fun log(message: String) {
        if (level > 0) {
            Log.d("OkHttp", message)
        }
    }
}
