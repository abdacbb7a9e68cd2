/*
 * Gathers unrelated helpers in one object: pulling links out of HTML, keeping cookie lists,
 * deleting and copying media-store files, finding an image's type from a marked stream, building
 * saved-state handles, turning stored int codes into other int codes, and checking arguments. The
 * only mutable state here is webView and webService, which reloadSource reads.
 * createSavedStateHandle looks values up by the three CreationExtras keys declared below and gets
 * its shared handle map through savedStateHandlesVM. getImageType and getOrientation wrap streams
 * that cannot mark, so that each parser can reread the same header bytes. Apart from these links,
 * the methods stand alone and need no call order.
 */
package app.media

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner

import androidx.work.Constraints.ContentUriTrigger

import callback.ResultCallback

import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser.ImageType

import com.rsdp.snapapp.webservices.WebServiceCallback

import continuation.ContinuationImpl
import continuation.CreatableContinuation

import functions.SuspendFunction

import imaging.AppRequestManager

import interceptor.LoggingLevel

import intrinsics.CoroutineSingletons

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.regex.Pattern

import kotlin.coroutines.Continuation

import kotlinx.coroutines.internal.Symbol

import model.Cookie

import network.HttpCall
import network.RequestBuilder

import okhttp3.OkHttpClient
import okhttp3.Response

import parser.ImageParser
import parser.ImageParserFinder

import platform.VersionHolder

import pool.ImageTypeReader

import reflection.MethodHolder

import savedstate.SavedStateRegistryOwner

import stream.RecyclableBufferedInputStream

import viewmodel.ClassKey
import viewmodel.CreationExtras
import viewmodel.ViewModelInitializers

/**
 * Frequently used helper functions.
 */
object MediaHelper {

    /**
     * Read by reloadSource, which casts it to WebServiceCallback to report the sources it found or
     * that none was found.
     */
    var webService: ResultCallback? = null

    /**
     * Cleared by reloadSource; when it is null the blanking step is skipped and the callback still
     * runs.
     */
    var webView: WebView? = null

    /**
     * createSavedStateHandle needs a value under this key and under viewModelStoreOwnerKey, or it
     * throws.
     */
    val savedStateRegistryOwnerKey = CreationExtras.Key()

    val viewModelStoreOwnerKey = CreationExtras.Key()

    /**
     * Optional: a missing value leaves defaultArgs null when the handle is created.
     */
    val defaultArgsKey = CreationExtras.Key()

    val emptyStringArray: Array<String> = arrayOf()

    val nullSymbol = Symbol("NULL")

    /**
     * [addSuppressedException]
     * add exception object
     */
    fun addSuppressedException(e: Throwable, exception: Throwable) {
        // Skipped when both are the same object, since a throwable cannot suppress itself.
        if (e !== exception) {
            val version = VersionHolder.sdkVersion
            // An unknown version (null) is treated like KitKat or later and takes the direct call.
            if (version == null || version >= Build.VERSION_CODES.KITKAT) {
                e.addSuppressed(exception)
            } else {
                // Older versions go through a stored reflective method, and nothing happens when
                // that method is null.
                MethodHolder.addSuppressedMethod?.invoke(e, exception)
            }
        }
    }

    //save into sharedPreference with key value
    fun savePreference(context: Context, key: String, value: Boolean) {
        val sharedPrefs = context.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        // apply() commits the change in memory at once and writes to disk in the background, so
        // this returns without waiting for the disk.
        editor.putBoolean(key, value).apply()
    }

    // stores the surrounding text and the selection in the editor extras
    fun setSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
        // Extras may be null on a fresh EditorInfo, so a bundle is made before anything is stored
        // in it.
        if (info.extras == null) {
            info.extras = Bundle()
        }
        // A copy of the text is stored, and a null text is stored as a null value under the same
        // key, so that key still ends up set.
        val builder = if (text != null) SpannableStringBuilder(text) else null
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
    }

    /**
     * [extractDownloadLink]
     * Parse link using regular expression and extract download link from html
     */
    fun extractDownloadLink(html: String?, hd: Boolean): String? {
        if (html != null) {
            val hdKey = "id=\"hdlink\""
            val sdKey = "id=\"sdlink\""
            // Only the text after the chosen marker is searched. It is cut at "download=" and the
            // first href inside is taken. Example: id="hdlink" href="a?x=1&amp;y=2" download=
            // gives a?x=1&y=2.
            val i = if (hd) {
                html.indexOf(hdKey)
            } else {
                html.indexOf(sdKey)
            }
            if (i == -1) return null
            val link = if (hd) {
                html.substring(i + hdKey.length)
            } else {
                html.substring(i + sdKey.length)
            }
            // Returns null too when no "download=" follows the marker.
            val end = link.indexOf("download=")
            if (end == -1) return null
            val dl = link.substring(0, end)
            // The lazy group stops at the first closing quote, so only the first href value in the
            // cut text is returned.
            val p = Pattern.compile("href=\"(.*?)\"")
            val m = p.matcher(dl)
            if (m.find()) {
                // The escaped ampersands of the HTML are turned back into plain ones so the link
                // can be used as a URL.
                return m.group(1).replace("&amp;", "&")
            }
        }
        return null
    }

    // extract video url from Html.
    fun extractVideoUrl(html: String): String? {
        // The lazy group ends at the first double quote. Because '.' doesn't match a line break,
        // the quote must be on the same line as the prefix.
        val p = Pattern.compile("https:\\/\\/video-downloads(.*?)\"", Pattern.MULTILINE)
        val m = p.matcher(html)
        return if (m.find()) m.group(0).replace("\"", "") else null
    }

    /**
     * [logError]
     * used to log error message
     */
    fun logError(message: String) {
        Log.e("cloudflare", message)
    }

    /**
     * [listOf]
     * convert passed object to list
     */
    fun <T> listOf(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList()

    /**
     * [singletonListOf]
     * create list with passed object only
     */
    fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

    /**
     * [lastIndex]
     * check the end index of  list
     */
    fun <T> List<T>.lastIndex(): Int = this.size - 1

    /**
     * toIndex is an exclusive end, so it may equal size; only a larger value throws.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    // throw Exception If index overflows
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Pairs the spec's id with its generation, so different generations of the same id give
     * different values.
     */
    fun generationalId(spec: WorkSpec): WorkGenerationalId {
        return WorkGenerationalId(spec.id, spec.generation)
    }

    /**
     * [filterValidCookies]
     * keeps the entries whose name starts with a digit or is empty, sorted in reverse order
     */
    fun filterValidCookies(cookies: ArrayList<Cookie>?): ArrayList<Cookie>? {
        // A null or empty list gives null, not an empty list.
        if (cookies != null && cookies.size > 0) {
            val filterdcookie: ArrayList<Cookie> = ArrayList<Cookie>()
            for (mcookie in cookies) {
                // In MULTILINE mode ^ and $ match at each line break, so a name passes when any of
                // its lines starts with a digit followed only by letters, digits, hyphens,
                // whitespace or commas. Example: "1a-b" passes, "a1" does not.
                val pattern = Pattern.compile("^[0-9][A-Za-z0-9-\\s,]*$",
                        Pattern.MULTILINE)
                val m = pattern.matcher(mcookie.name)
                if (m.find() || mcookie.name.isEmpty()) {
                    filterdcookie.add(mcookie)
                }
            }
            // Sorted in reverse of the cookies' natural order, so the list Cookie's own comparison
            // puts last comes first.
            Collections.sort(filterdcookie, Collections.reverseOrder())
            return filterdcookie
        }
        return null
    }

    /**
     *  check existence of cookies from list of cookies and add one if doesn't exists in list
     */
    fun addCookie(cookie: String?, name: String?, cookies: ArrayList<Cookie>) {
        // checking first
        for (mcookie in cookies) {
            // Names are compared without regard to case, so "SID" blocks adding "sid", and nothing
            // is added.
            if (mcookie.name.equals(name, ignoreCase = true)) return
        }
        // Only the url must be non-null here, so a cookie can be added with a null name.
        if (cookie != null) {
            val newCookie = Cookie()
            newCookie.url = cookie
            newCookie.name = name
            val cookieManager = CookieManager.getInstance()
            cookieManager.getCookie(cookie)
            cookies.add(newCookie)
        }
    }

    // this is used to check for existence of cookies
    fun addUniqueCookie(cookie: String?, name: String?, cookies: ArrayList<Cookie>) {
        // checking first
        for (mcookie in cookies) {
            if (mcookie.name.equals(name, ignoreCase = true)) return
        }
        // Unlike addCookie, both name and url must be non-null before the cookie is added.
        if (name != null && cookie != null) {
            val newCookie = Cookie()
            newCookie.url = cookie
            newCookie.name = name
            cookies.add(newCookie)
        }
    }

    // clears the web view and passes the page url on as the only source
    fun reloadSource(pageUrl: String?) {
        // The view is blanked first whether or not a url is given.
        webView?.loadUrl("about:blank")
        if (pageUrl != null) {
            val cookies = ArrayList<Cookie>()
            val browserSessionCookie = Cookie()
            browserSessionCookie.url = pageUrl
            // The page url goes out as a single source named "Normal", passed with the flag false.
            browserSessionCookie.name = "Normal"
            cookies.add(browserSessionCookie)
            (webService as WebServiceCallback).onSourcesFound(cookies, false)
        } else (webService as WebServiceCallback).onNoSource()
    }

    /**
     * Built from the application context rather than the activity, so the manager is not tied to
     * this activity.
     */
    fun glideForApplication(activity: Activity): AppRequestManager {
        val applicationContext = activity.applicationContext
        return Glide.getRetriever(applicationContext).get(applicationContext)
    }

    /**
     * Uses the activity itself, unlike glideForApplication.
     */
    fun glideWith(activity: FragmentActivity): AppRequestManager {
        return Glide.getRetriever(activity).get(activity)
    }

    // asks the user to delete the media file at the given path ("v" video, "i" image, else audio)
    fun requestDelete(activity: FragmentActivity, path: String, type: String) {
        val selectionArgs = arrayOf(File(path).absolutePath)
        // Finds the media-store row whose _data column equals the file's absolute path.
        val cursor: Cursor? = activity.contentResolver
                .query(MediaStore.Files.getContentUri("external"), arrayOf("_id"), "_data=?", selectionArgs, null)
        // Stays 0 when no row matches. When rows match, the loop keeps the id of the last one.
        var id = 0L
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = java.lang.Long.parseLong(cursor.getString(cursor.getColumnIndex("_id")))
            }
            cursor.close()
        }
        val uris = ArrayList<Uri>()
        // The id is put into the video, image or audio collection by type code; any code other
        // than "v" or "i" means audio.
        uris.add(when (type) {
            "v" -> ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id)
            "i" -> ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id)
            else -> ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), id)
        })
        // The system delete dialog exists only from Android R onward; on older versions nothing is
        // deleted and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pendingIntent: PendingIntent = MediaStore.createDeleteRequest(activity.contentResolver, uris)
            try {
                // The user's answer comes back to the activity's onActivityResult with request
                // code 123.
                activity.startIntentSenderForResult(pendingIntent.intentSender, 123, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                Log.d("error", "" + e.localizedMessage)
            }
        }
    }

    // copies the given content uri into Download/VideoDownloader and lets the media scanner know
    fun copyToDownloads(activity: Activity, source: String) {
        // The target keeps the source's last path segment as its file name, under
        // Download/VideoDownloader on external storage.
        val target = Environment.getExternalStorageDirectory().absolutePath + "/Download/VideoDownloader/" +
                File(source).name
        val uri = Uri.fromFile(File(target))
        try {
            val input = activity.contentResolver.openInputStream(Uri.parse(source))
            val output = activity.contentResolver.openOutputStream(uri, "w")
            // Copies in 1024-byte chunks until read returns a count of 0 or less; -1 marks the end
            // of the stream.
            val buffer = ByteArray(1024)
            while (true) {
                val read = input!!.read(buffer)
                if (read <= 0) {
                    break
                }
                output!!.write(buffer, 0, read)
            }
            input!!.close()
            output!!.flush()
            output.close()
            // The scan broadcast lets the media scanner pick up the new file so that it shows in
            // the media store.
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            intent.data = uri
            activity.sendBroadcast(intent)
        } catch (e: Exception) {
            // Any failure, a null stream included, is only printed, so the caller is not told
            // whether the copy worked.
            e.printStackTrace()
        }
    }

    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics, not those of an app context, and drops any fraction: 10
        // dp at density 2.5 gives 25, 3 dp at 1.5 gives 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    // returns the preferences of the app rating dialog
    fun getRatePrefs(context: Context): SharedPreferences {
        // onLaterButtonClicked reads and writes this preferences file.
        return context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
    }

    /**
     * Resets the remind time to now and the launch count to 0, and sets the later flag, then
     * raises the later-click counter in a second edit.
     */
    fun onLaterButtonClicked(context: Context) {
        Log.v("awesome_app_rating",
                "Later button was clicked or dialog was canceled. Update remind timestamp and set launch times to 0.")
        val editor = getRatePrefs(context).edit()
        editor.putLong("timestamp", System.currentTimeMillis())
        editor.putInt("launch_times", 0)
        editor.putBoolean("dialog_show_later", true)
        editor.apply()
        // The count key is not touched by the first edit, so this reads the stored count: 2 before
        // the call becomes 3.
        val clicks = getRatePrefs(context).getInt("number_of_later_button_clicks", 0)
        val clicksEditor = getRatePrefs(context).edit()
        val newClicks = clicks + 1
        clicksEditor.putInt("number_of_later_button_clicks", newClicks)
        clicksEditor.apply()
        val logMessage = "Increased number of later button clicks by 1. It's now $newClicks."
        Log.v("awesome_app_rating", logMessage)
    }

    // create continuation
    fun createContinuation(value: Any?, completion: Continuation<Any?>, suspendFunction: SuspendFunction): Continuation<*> {
        // Only works when the function is also a CreatableContinuation; any other type makes the
        // cast throw ClassCastException.
        return (suspendFunction as CreatableContinuation).create(value, completion)
    }

    //  returns the first result of the finder that isn't -1
    @Throws(IOException::class)
    fun findImageParserIndex(parsers: List<ImageParser>, imageParserFinder: ImageParserFinder): Int {
        val size = parsers.size
        var i = 0
        while (i < size) {
            // Parsers are tried in list order, and the first result that isn't -1 ends the search,
            // so later parsers are never called.
            val index = imageParserFinder.find(parsers[i])
            if (index != -1) {
                return index
            }
            i++
        }
        return -1
    }

    /**
     * Reads a value from the stream with the given parsers, -1 if none of them finds one.
     */
    @Throws(IOException::class)
    fun getOrientation(imageTypeReader: ImageTypeReader, inputStream: InputStream?, parsers: List<ImageParser>): Int {
        // A null stream gives -1 without calling any parser.
        return if (inputStream == null) {
            -1
        } else {
            // Streams that cannot mark are wrapped in a buffered stream that can, so the parsers
            // can go back to the start.
            val toRestore: InputStream = if (inputStream.markSupported()) inputStream
            else RecyclableBufferedInputStream(inputStream, imageTypeReader)
            // Marks the start with read limit 5242880 so that bytes read after this point can be
            // reset back to it.
            toRestore.mark(5242880)
            // Each parser gets a header reader built over the same marked stream, with the value
            // 8.
            findImageParserIndex(parsers, ImageTypeHeaderReader(8, toRestore, imageTypeReader))
        }
    }

    /**
     * This function iterates over list of image parsers and calls parse method on them
     * and returns first function that doesn't returns imagetype.unknown as result of that
     * function.
     */
    @Throws(IOException::class)
    fun getImageType(imageTypeReader: ImageTypeReader, inputStream: InputStream?, parsers: List<ImageParser>): ImageType {
        // A null stream is reported as UNKNOWN rather than being handed to the parsers.
        return if (inputStream == null) ImageType.UNKNOWN else {
            val toRestore: InputStream = if (inputStream.markSupported()) inputStream
            else RecyclableBufferedInputStream(inputStream, imageTypeReader)

            // the stream is reset to this mark after each parser
            toRestore.mark(5242880)
            for (parser in parsers) {
                try {
                    // Parsers are tried in list order, and the first type other than UNKNOWN is
                    // returned.
                    val type = parser.getType(toRestore)
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                } finally {
                    // Runs even when a parser throws or returns, so the next parser and the caller
                    // both start at the mark.
                    toRestore.reset()
                }
            }
            ImageType.UNKNOWN
        }
    }

    /**
     * Shifts 0 to 4 up by one (2 gives 3). 5 maps to 6 only on Android R and later; 5 on older
     * versions and every other value throw IllegalArgumentException.
     */
    fun Int.toNetworkType(): Int {
        return when (this) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && this == 5) 6
            else throw IllegalArgumentException("Could not convert $this to NetworkType")
        }
    }

    /**
     * Only 0 and 1 are accepted, giving 1 and 2; any other value throws.
     */
    fun Int.toOutOfQuotaPolicy(): Int {
        return when (this) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
        }
    }

    /**
     * Same mapping as toOutOfQuotaPolicy: 0 to 1, 1 to 2, anything else throws.
     */
    fun Int.toBackoffPolicy(): Int {
        return when (this) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
        }
    }

    /**
     * The comparison is case-sensitive, so "get" or "head" count as needing a body.
     */
    fun requiresBody(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }

    // 0 stands for null, the other values are shifted down by one
    fun Int.stateToIndex(): Int {
        // 1 to 6 map to 0 to 5 (4 gives 3). Values above 6 or below 0 throw
        // NoWhenBranchMatchedException.
        when (this) {
            0 -> throw NullPointerException()
            1 -> return 0
            2 -> return 1
            3 -> return 2
            4 -> return 3
            5 -> return 4
            6 -> return 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * 0 to 5 map to 1 to 6 (3 gives 4), the reverse direction of stateToIndex; any other value
     * throws.
     */
    fun Int.toState(): Int {
        return when (this) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> throw IllegalArgumentException("Could not convert $this to State")
        }
    }

    /**
     * turns an expected size into a hash map capacity; negative values are returned as they are
     */
    fun growCapacity(capacity: Int): Int {
        // Values 0 to 2 just add one. Larger ones are divided by the 0.75 load factor plus one and
        // cut to an int: 12 gives 17, so twelve entries fit without a resize. Values of 0x40000000
        // or more give Int.MAX_VALUE.
        return when {
            capacity < 0 -> capacity
            capacity < 3 -> capacity + 1
            capacity < 0x40000000 -> (capacity / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Needs both the content scheme and the MediaStore authority; a null uri gives false.
     */
    fun isMediaStoreUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && MediaStore.AUTHORITY == uri.authority
    }

    // intercept coroutine
    fun Continuation<Any?>.unwrapIntercepted(): Continuation<Any?> {
        // Only ContinuationImpl can hold an intercepted continuation; others are returned as they
        // are.
        if (this !is ContinuationImpl) return this
        // Falls back to the receiver when no interceptor has wrapped it.
        return intercepted() ?: this
    }

    /**
     * The order must be strict: equal levels also throw, so 1, 1, 3 fails on the first check.
     */
    fun checkZoomLevels(minimumZoom: Float, mediumZoom: Float, maximumZoom: Float) {
        if (minimumZoom >= mediumZoom) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        }
        if (mediumZoom >= maximumZoom) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    /**
     * Throws NullPointerException rather than IllegalArgumentException, with a fixed message.
     */
    fun checkArgumentNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    /**
     * The message comes first and is used only when the condition is false.
     */
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    // reads the serialized content uri triggers; read errors leave the set as far as it got
    fun byteArrayToTriggers(bytes: ByteArray): LinkedHashSet<ContentUriTrigger> {
        // A LinkedHashSet keeps the triggers in read order and keeps only one of any equal
        // triggers.
        val triggers = LinkedHashSet<ContentUriTrigger>()
        // An empty array stands for no triggers, so no stream is opened.
        if (bytes.isEmpty()) {
            return triggers
        }
        ByteArrayInputStream(bytes).use { byteStream ->
            try {
                ObjectInputStream(byteStream).use { input ->
                    val count = input.readInt()
                    // Expects an int count, then for each trigger a UTF uri string and a boolean
                    // flag, in that order. A count of zero or less reads nothing more.
                    repeat(count) {
                        val uri = Uri.parse(input.readUTF())
                        val flag = input.readBoolean()
                        triggers.add(ContentUriTrigger(uri, flag))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return triggers
    }

    /**
     * Only reads the suspended marker and discards it; nothing is returned or changed.
     */
    fun touchCoroutineSuspended() {
        CoroutineSingletons.COROUTINE_SUSPENDED
    }

    fun checkFrame(frame: Continuation<*>) {
        // intentionally empty
    }

    /**
     * Keeps only the first entry in insertion order and drops the rest. An empty map makes next()
     * throw NoSuchElementException.
     */
    fun <K, V> LinkedHashMap<K, V>.toSingletonMap(): Map<K, V> {
        val entry = entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    /**
     * Gives the handle for the view model key in the extras, reusing one already made for that
     * key.
     */
    fun createSavedStateHandle(extras: CreationExtras): SavedStateHandle {
        val values = extras.map
        // The registry owner, the store owner and the view model key are required and each throws
        // IllegalArgumentException when missing; defaultArgs may be absent.
        val registryOwner = values[savedStateRegistryOwnerKey] as SavedStateRegistryOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
        val storeOwner = values[viewModelStoreOwnerKey] as ViewModelStoreOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
        val defaultArgs = values[defaultArgsKey] as Bundle?
        val key = values[CreationExtras.Key.VIEW_MODEL_KEY] as String?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
        // The registry must already have a SavedStateHandlesProvider registered, or this throws
        // IllegalStateException.
        val provider = registryOwner.savedStateRegistry.getSavedStateProvider() as? SavedStateHandlesProvider
                ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
        // The handle map lives in a view model of the store owner, so handles made for one key are
        // shared by later calls with the same owner.
        val handles = savedStateHandlesVM(storeOwner).handles
        // A handle already stored for this key is reused. Otherwise the bundle under key is taken
        // out of provider.restoredState and removed, so it is never restored twice. restoredState is
        // set to null once it is empty.
        var handle = handles[key]
        if (handle == null) {
            // Restores first so that restoredState holds the saved bundles before one is looked
            // up.
            provider.performRestore()
            val restoredState = provider.restoredState?.getBundle(key)
            provider.restoredState?.remove(key)
            if (provider.restoredState?.isEmpty == true) {
                provider.restoredState = null
            }
            handle = SavedStateHandle.createHandle(restoredState, defaultArgs)
            handles[key] = handle
        }
        return handle
    }

    /**
     * Builds a factory with a single initializer for SavedStateHandlesVM.
     */
    fun savedStateHandlesVM(owner: ViewModelStoreOwner): SavedStateHandlesVM {
        val initializers = ArrayList<ClassKey>()
        initializers.add(ClassKey(SavedStateHandlesVM::class.java))
        val factory = ViewModelInitializers(*initializers.toTypedArray())
        // The view model is fetched under a fixed key string, through a SourceFetchCallback built
        // from the owner and that factory.
        return SourceFetchCallback(owner, factory)
                .get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
    }

    /**
     * Checks for name plus ".jpg" in the images folder under public Downloads.
     */
    fun isImageDownloaded(name: String): Boolean {
        val fileName = name + ".jpg"
        Log.e("tag1", "file name is $fileName")
        val dir = File(Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_DOWNLOADS + "/InstaStory/images/")
        // Makes the folder when it is missing, so even a check creates folders on storage.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // True only when the exact file name exists; the file's size or content is not checked.
        return File(dir.toString() + "/" + fileName).exists()
    }

    /**
     * Same check as isImageDownloaded with ".mp4" in the videos folder, and it also makes that
     * folder when it is missing.
     */
    fun isVideoDownloaded(name: String): Boolean {
        val fileName = name + ".mp4"
        Log.e("tag1", "file name is $fileName")
        val dir = File(Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_DOWNLOADS + "/InstaStory/videos/")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir.toString() + "/" + fileName).exists()
    }

    // closes the body source unless the call hands the raw response on (type 4)
    fun closeResponseBody(response: Response?, call: HttpCall) {
        if (call.responseType != 4 && response != null) {
            val body = response.body
            // A missing response, body or stream leaves nothing to close.
            if (body != null && body.byteStream() != null) {
                // Errors while closing are ignored, so this never throws to the caller.
                try {
                    body.byteStream().close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Requests the stream source of the given url using okhttp
     */
    fun requestSource(context: Context, url: String, callBack: ResultCallback) {
        // Each call builds a new client with the logging interceptor at level 1.
        val loggingInterceptor = LoggingLevel(1)
        val builder = OkHttpClient.Builder()
        builder.interceptor = loggingInterceptor
        val client = OkHttpClient(builder)
        val matcher = Pattern.compile("[-\\w]{12,}").matcher(url)
        val fileCode = if (matcher.find()) matcher.group() else null
        // The file code goes into the query string with an empty token.
        val url_ = "https://uptostream.com/api/streaming/source/get?token=&file_code=$fileCode"

        //Build request
        val requestBuilder = RequestBuilder(url_)
        requestBuilder.client = client
        val call = HttpCall(requestBuilder)
        // The reply is handled by a SourceFetchCallback that gets the caller's callback, the
        // original url and 20.
        call.enqueue(SourceFetchCallback(context, callBack, url, 20))
    }
}
