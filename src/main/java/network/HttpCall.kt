/*
 * enqueue connects to the request's url on a new thread, reads the status code, and hands the code
 * and body stream to the callback, or an IOException to onFailure. Both callbacks therefore run on
 * that worker thread. Logging happens only when the client's interceptor is a LoggingLevel.
 */
package network

import app.media.SourceFetchCallback
import interceptor.LoggingLevel
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpCall(val request: RequestBuilder) {

    // 4 hands the raw body on, so it is not closed after the callback
    var responseType: Int = 0

    // runs the GET on a new thread and gives the answer to the callback
    fun enqueue(callback: SourceFetchCallback) {
        Thread {
            val logger = request.client?.interceptor as? LoggingLevel
            try {
                logger?.log("--> GET ${request.url}")
                val connection = URL(request.url).openConnection() as HttpURLConnection
                val code = connection.responseCode
                logger?.log("<-- $code ${request.url}")
                // inputStream throws for error statuses, so those reach onFailure instead of
                // onResponse.
                callback.onResponse(this, Response(code, ResponseBody(connection.inputStream)))
            } catch (e: IOException) {
                callback.onFailure(this, e)
            }
        }.start()
    }
}
