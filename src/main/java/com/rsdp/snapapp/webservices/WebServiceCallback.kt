/*
 * SourceFetchCallback casts its ResultCallback to this type and calls one of these two methods on
 * the main thread.
 */
package com.rsdp.snapapp.webservices

import callback.ResultCallback
import model.Cookie

/**
 * Gets the sources found for a page; the app's screen implements it.
 */
interface WebServiceCallback : ResultCallback {

    // fromApi is true when the sources came from the stream-source API
    fun onSourcesFound(sources: ArrayList<Cookie>, fromApi: Boolean)

    fun onNoSource()
}
