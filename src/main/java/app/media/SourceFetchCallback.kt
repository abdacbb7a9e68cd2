/*
 * HttpCall's worker thread calls onResponse or onFailure, and both post their outcome through
 * onMainThread, so the WebServiceCallback runs only on the main thread. Each constructor leaves
 * the other role's fields null, so calling a method of the other role fails at its !!.
 */
package app.media

import android.content.Context
import android.os.Handler
import androidx.lifecycle.ViewModelStoreOwner
import callback.ResultCallback
import com.rsdp.snapapp.webservices.WebServiceCallback
import model.Cookie
import network.HttpCall
import okhttp3.Response
import org.json.JSONObject
import viewmodel.ViewModelInitializers
import java.io.IOException

/**
 * Two uses under one name: a view-model provider for a store owner, and the callback of a
 * stream-source request.
 */
class SourceFetchCallback private constructor(
        private val owner: ViewModelStoreOwner?,
        private val factory: ViewModelInitializers?,
        private val context: Context?,
        private val callBack: ResultCallback?,
        val url: String?,
        val kind: Int) {

    constructor(owner: ViewModelStoreOwner, factory: ViewModelInitializers) : this(owner, factory, null, null, null, 0)

    constructor(context: Context, callBack: ResultCallback, url: String, kind: Int) : this(null, null, context, callBack, url, kind)

    // the model stored under key when it is a modelClass, else a new one stored there
    fun <T> get(modelClass: Class<T>, key: String): T {
        val store = owner!!.viewModelStore
        val stored = store[key]
        // isInstance is false for null, so a missing key and a model of another class both lead to
        // a new model, which replaces the stored value.
        if (modelClass.isInstance(stored)) {
            return modelClass.cast(stored)
        }
        val model = factory!!.create(modelClass)
        store[key] = model
        return model
    }

    // reads {"data":{"sources":[{"src":..,"label":..}]}} and hands the sources on
    fun onResponse(call: HttpCall, response: Response) {
        val sources = ArrayList<Cookie>()
        // A missing data object or sources array gives null here, so the loop runs zero times and
        // onNoSource follows.
        val data = JSONObject(String(response.body.byteStream().readBytes())).optJSONObject("data")
        val array = data?.optJSONArray("sources")
        for (i in 0 until (array?.length() ?: 0)) {
            val source = array!!.getJSONObject(i)
            val cookie = Cookie()
            cookie.url = source.getString("src")
            cookie.name = source.getString("label")
            sources.add(cookie)
        }
        onMainThread {
            if (sources.isEmpty()) it.onNoSource() else it.onSourcesFound(sources, true)
        }
        // Runs right after posting, possibly before the main thread has handled the result. The
        // list is already built, so the body is no longer read.
        MediaHelper.closeResponseBody(response, call)
    }

    fun onFailure(call: HttpCall, e: IOException) {
        onMainThread { it.onNoSource() }
    }

    private fun onMainThread(action: (WebServiceCallback) -> Unit) {
        Handler(context!!.mainLooper).post { action(callBack as WebServiceCallback) }
    }
}
