package network

import okhttp3.COK1_2

class RequestBuilder(val url: String) {
    var client: COK1_2? = null
}
