/*
 * Holds a url and an optional client; HttpCall reads both when it runs.
 */
package network

import okhttp3.OkHttpClient

class RequestBuilder(val url: String) {
    var client: OkHttpClient? = null
}
