/*
 * Robolectric tests pin what the MediaHelper helpers return and what they change: preferences,
 * EditorInfo extras, a WebView, intents, files, logs, view-model state and calls to a local
 * stream-source server. Each test calls helpers directly and checks results or side effects, often
 * the edge cases: null, empty, out of range or a throwing collaborator. Some helpers read settable
 * MediaHelper properties such as webView and webService, so a test sets these itself. Asynchronous
 * paths are driven by idling the main looper, since SourceFetchCallback posts its results there.
 */
package app.media

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.media.MediaHelper.lastIndex
import app.media.MediaHelper.stateToIndex
import app.media.MediaHelper.toBackoffPolicy
import app.media.MediaHelper.toNetworkType
import app.media.MediaHelper.toOutOfQuotaPolicy
import app.media.MediaHelper.toSingletonMap
import app.media.MediaHelper.toState
import app.media.MediaHelper.unwrapIntercepted
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.rsdp.snapapp.webservices.WebServiceCallback
import continuation.ContinuationImpl
import continuation.CreatableContinuation
import functions.SuspendFunction
import host.MediaStoreProvider
import host.StreamSourceServer
import model.Cookie
import network.HttpCall
import network.RequestBuilder
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowLog
import parser.ImageParser
import pool.ImageTypeReader
import savedstate.SavedStateRegistry
import savedstate.SavedStateRegistryOwner
import viewmodel.CreationExtras
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class MediaHelperTest {

    /**
     * The Robolectric application, used wherever a helper needs only a Context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    // a WebServiceCallback that records what it was given
    class Sources : WebServiceCallback {
        // These stay null until a call arrives, so the polling loop in the source test can tell
        // "no answer yet" from an answer.
        var found: ArrayList<Cookie>? = null
        var fromApi: Boolean? = null
        var none = false

        override fun onSourcesFound(sources: ArrayList<Cookie>, fromApi: Boolean) {
            found = sources
            this.fromApi = fromApi
        }

        override fun onNoSource() {
            none = true
        }
    }

    /**
     * The cookie's url is built from its name, so tests can check order and identity by name
     * alone.
     */
    private fun cookie(name: String): Cookie {
        val cookie = Cookie()
        cookie.url = "https://cdn.example/$name"
        cookie.name = name
        return cookie
    }

    @Test
    fun addSuppressedExceptionAddsOthersButNeverItself() {
        val error = IllegalStateException("outer")
        val other = IOException("inner")
        MediaHelper.addSuppressedException(error, other)
        // Adding error to itself must neither throw nor add anything, leaving other as the only
        // suppressed entry.
        MediaHelper.addSuppressedException(error, error)
        assertEquals(listOf<Throwable>(other), error.suppressed.toList())
    }

    @Test
    fun savePreferenceWritesThePrefsFile() {
        MediaHelper.savePreference(context, "dark_mode", true)
        // The value is read back through the named preferences file directly, which pins the file
        // the helper writes to.
        assertTrue(context.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE).getBoolean("dark_mode", false))
    }

    @Test
    fun laterButtonResetsTheReminderAndCountsClicks() {
        // After two clicks the counter must reach 2, while the launch count is reset to 0 and a
        // positive timestamp is stored.
        MediaHelper.onLaterButtonClicked(context)
        MediaHelper.onLaterButtonClicked(context)
        val prefs = MediaHelper.getRatePrefs(context)
        assertTrue(prefs.getLong("timestamp", 0) > 0)
        assertEquals(0, prefs.getInt("launch_times", -1))
        assertTrue(prefs.getBoolean("dialog_show_later", false))
        assertEquals(2, prefs.getInt("number_of_later_button_clicks", 0))
    }

    @Test
    fun setSurroundingTextKeepsSpansAndSelection() {
        val info = EditorInfo()
        val text = SpannableString("hello world")
        text.setSpan(StyleSpan(1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Head 2 and end 5 are stored as given, and the span on 0..5 must survive into the stored
        // copy.
        MediaHelper.setSurroundingText(info, text, 2, 5)
        val stored = info.extras.getCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT") as Spanned
        assertEquals("hello world", stored.toString())
        assertEquals(1, stored.getSpans(0, stored.length, StyleSpan::class.java).size)
        assertEquals(2, info.extras.getInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD"))
        assertEquals(5, info.extras.getInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END"))

        // Null text leaves nothing under the text key.
        MediaHelper.setSurroundingText(info, null, 0, 0)
        assertNull(info.extras.getCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT"))
    }

    @Test
    fun extractsLinksAfterTheirMarkers() {
        val html = "<a id=\"sdlink\" href=\"https://cdn.example/sd.mp4\" download=\"s\">" +
                "<a id=\"hdlink\" href=\"https://cdn.example/hd.mp4?a=1&amp;b=2\" download=\"h\">"
        // The hd link's &amp; comes back as &, so the returned url is unescaped.
        assertEquals("https://cdn.example/hd.mp4?a=1&b=2", MediaHelper.extractDownloadLink(html, true))
        assertEquals("https://cdn.example/sd.mp4", MediaHelper.extractDownloadLink(html, false))
        // Asking for hd when only an sd link exists gives null, not the sd link.
        assertNull(MediaHelper.extractDownloadLink("<a id=\"sdlink\" href=\"x\" download=\"s\">", true))
        assertNull(MediaHelper.extractDownloadLink(null, true))
        // An hdlink with no download attribute after its href also gives null.
        assertNull(MediaHelper.extractDownloadLink("<a id=\"hdlink\" href=\"x\">", true))
        assertEquals("https://video-downloads.example/v.mp4",
                MediaHelper.extractVideoUrl("<source src=\"https://video-downloads.example/v.mp4\">"))
        // A source on another host gives null.
        assertNull(MediaHelper.extractVideoUrl("<source src=\"https://other.example/v.mp4\">"))
    }

    @Test
    fun logErrorLogsUnderCloudflare() {
        MediaHelper.logError("challenge failed")
        // Exactly one ERROR entry must appear under the helper's tag, with the message unchanged.
        val log = ShadowLog.getLogsForTag("cloudflare").single()
        assertEquals(Log.ERROR, log.type)
        assertEquals("challenge failed", log.msg)
    }

    @Test
    fun listAndIndexHelpers() {
        assertEquals(listOf("a", "b"), MediaHelper.listOf("a", "b"))
        assertTrue(MediaHelper.listOf<String>().isEmpty())
        assertEquals(listOf("a"), MediaHelper.singletonListOf("a"))
        assertEquals(2, listOf(1, 2, 3).lastIndex())
        // A toIndex equal to size passes; only a larger toIndex throws, with the exact message
        // below.
        MediaHelper.checkToIndex(3, 3)
        assertEquals("toIndex (4) is greater than size (3).",
                assertThrows(IndexOutOfBoundsException::class.java) { MediaHelper.checkToIndex(4, 3) }.message)
        assertThrows(ArithmeticException::class.java) { MediaHelper.throwIndexOverflow() }
        // growCapacity passes a negative value through, grows 2 to 3 and 12 to 17, and caps
        // 0x40000000 at Int.MAX_VALUE.
        assertEquals(-1, MediaHelper.growCapacity(-1))
        assertEquals(3, MediaHelper.growCapacity(2))
        assertEquals(17, MediaHelper.growCapacity(12))
        assertEquals(Int.MAX_VALUE, MediaHelper.growCapacity(0x40000000))
        val map = linkedMapOf("first" to 1, "second" to 2)
        // toSingletonMap keeps only the first entry in iteration order, so this LinkedHashMap
        // gives "first"; an empty map throws.
        assertEquals(mapOf("first" to 1), map.toSingletonMap())
        assertThrows(NoSuchElementException::class.java) { LinkedHashMap<String, Int>().toSingletonMap() }
    }

    @Test
    fun workMappingsAndTheirThrows() {
        assertEquals(WorkGenerationalId("spec", 3), MediaHelper.generationalId(WorkSpec("spec", 3)))
        // Each of these mappings shifts its index up by one and rejects the first value past its
        // range with IllegalArgumentException.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), (0..5).map { it.toNetworkType() })
        assertThrows(IllegalArgumentException::class.java) { 6.toNetworkType() }
        assertEquals(listOf(1, 2), (0..1).map { it.toOutOfQuotaPolicy() })
        assertThrows(IllegalArgumentException::class.java) { 2.toOutOfQuotaPolicy() }
        assertEquals(listOf(1, 2), (0..1).map { it.toBackoffPolicy() })
        assertThrows(IllegalArgumentException::class.java) { 2.toBackoffPolicy() }
        // stateToIndex goes the other way, 1..6 to 0..5. Input 0 fails with a NullPointerException
        // and 7 with no matching when branch, unlike the IllegalArgumentException of the other
        // mappings.
        assertEquals(listOf(0, 1, 2, 3, 4, 5), (1..6).map { it.stateToIndex() })
        assertThrows(NullPointerException::class.java) { 0.stateToIndex() }
        assertThrows(NoWhenBranchMatchedException::class.java) { 7.stateToIndex() }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), (0..5).map { it.toState() })
        assertThrows(IllegalArgumentException::class.java) { 6.toState() }
    }

    @Test
    fun triggersAreReadBackFromTheirBytes() {
        // The bytes are laid out as the helper reads them: an int count, then for each trigger its
        // uri as UTF and a descendants flag.
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use {
            it.writeInt(2)
            it.writeUTF("content://media/external/video")
            it.writeBoolean(true)
            it.writeUTF("content://media/external/images")
            it.writeBoolean(false)
        }
        val triggers = MediaHelper.byteArrayToTriggers(bytes.toByteArray()).toList()
        assertEquals(Uri.parse("content://media/external/video"), triggers[0].uri)
        assertTrue(triggers[0].isTriggeredForDescendants)
        assertFalse(triggers[1].isTriggeredForDescendants)
        assertEquals(2, triggers.size)
        // No bytes at all give an empty result, not an error.
        assertTrue(MediaHelper.byteArrayToTriggers(ByteArray(0)).isEmpty())
        // a cut stream keeps what was read before the error
        assertEquals(1, MediaHelper.byteArrayToTriggers(bytes.toByteArray().copyOf(bytes.size() - 10)).size)
    }

    @Test
    fun cookiesAreFilteredAndAddedOncePerName() {
        // Normal is dropped and the rest come back in descending name order, the empty name last;
        // an empty or null list gives null.
        val kept = MediaHelper.filterValidCookies(arrayListOf(cookie("360p"), cookie("Normal"), cookie("720p"), cookie("")))!!
        assertEquals(listOf("720p", "360p", ""), kept.map { it.name })
        assertNull(MediaHelper.filterValidCookies(ArrayList()))
        assertNull(MediaHelper.filterValidCookies(null))

        val cookies = ArrayList<Cookie>()
        // addCookie skips a name already present, ignoring case, and a null url. addUniqueCookie
        // skips the same duplicate and a null name. So only a and e remain.
        MediaHelper.addCookie("https://a.example", "Session", cookies)
        MediaHelper.addCookie("https://b.example", "SESSION", cookies)
        MediaHelper.addCookie(null, "other", cookies)
        MediaHelper.addUniqueCookie("https://c.example", "session", cookies)
        MediaHelper.addUniqueCookie("https://d.example", null, cookies)
        MediaHelper.addUniqueCookie("https://e.example", "token", cookies)
        assertEquals(listOf("https://a.example", "https://e.example"), cookies.map { it.url })
    }

    @Test
    fun reloadSourceBlanksTheViewAndHandsThePageOn() {
        val webView = WebView(context)
        val sources = Sources()
        // reloadSource reads these two MediaHelper properties, so they must be set before it runs.
        MediaHelper.webView = webView
        MediaHelper.webService = sources
        // reloadSource loads about:blank into the set WebView and hands the page url back as one
        // source named Normal, with fromApi false.
        MediaHelper.reloadSource("https://page.example/watch")
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("Normal" to "https://page.example/watch"), sources.found!!.map { it.name to it.url })
        assertEquals(false, sources.fromApi)
        // A null page goes to onNoSource instead.
        MediaHelper.reloadSource(null)
        assertTrue(sources.none)
    }

    @Test
    fun glideManagersForTheApplicationAndEachActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The application manager is built on the application context, not the activity.
        assertSame(activity.application, MediaHelper.glideForApplication(activity).context)
        val manager = MediaHelper.glideWith(activity)
        assertSame(activity, manager.context)
        // A second call for the same activity returns the same manager instance.
        assertSame(manager, MediaHelper.glideWith(activity))
    }

    @Test
    fun requestDeleteAsksToDeleteTheStoredFile() {
        // A content provider registered under the media authority, holding the paths that
        // requestDelete is given.
        val store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        store.files.add("/sdcard/Download/a.mp4")
        // b.mp4 is added second, and the uri asserted below ends in 2.
        store.files.add("/sdcard/Download/b.mp4")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        MediaHelper.requestDelete(activity, "/sdcard/Download/b.mp4", "v")
        val request = shadowOf(activity).lastIntentSenderRequest
        // The request goes out as an intent-sender request with code 123, and its pending intent
        // carries the file's uri in clip_data.
        assertEquals(123, request.requestCode)
        val intent = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
        @Suppress("DEPRECATION")
        val clip = intent.getParcelableExtra<ClipData>("clip_data")!!
        assertEquals(Uri.parse("content://media/external/video/media/2"), clip.getItemAt(0).uri)
    }

    @Test
    fun requestSourceGetsTheSourcesOfTheFileCode() {
        // The local server answers the source request; it is built with the JVM's configured trust
        // store so the https call can connect.
        val server = StreamSourceServer(System.getProperty("javax.net.ssl.trustStore"), "changeit")
        try {
            server.addSource("abcdefghijkl", "https://cdn.example/720.mp4", "720p")
            server.addSource("abcdefghijkl", "https://cdn.example/360.mp4", "360p")
            val found = Sources()
            val missing = Sources()
            MediaHelper.requestSource(context, "https://uptostream.com/abcdefghijkl", found)
            // This page code has no sources on the server, so its callback must get onNoSource.
            MediaHelper.requestSource(context, "https://uptostream.com/zzzzzzzzzzzzzz", missing)
            // Both answers arrive on worker threads and are posted to the main looper. The loop
            // therefore sleeps, idles that looper to run the posted actions, and gives up after
            // ten seconds.
            val end = System.currentTimeMillis() + 10000
            while ((found.found == null || !missing.none) && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(listOf("720p" to "https://cdn.example/720.mp4", "360p" to "https://cdn.example/360.mp4"),
                    found.found!!.map { it.name to it.url })
            // fromApi is true on this path, unlike the reloadSource path.
            assertEquals(true, found.fromApi)
            assertTrue(missing.none)
        } finally {
            server.stop()
        }
    }

    @Test
    fun copyToDownloadsCopiesAndAnnouncesTheFile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val source = File(context.cacheDir, "clip.mp4")
        // A 3000-byte file whose bytes cycle through 0 to 255, so a truncated or shifted copy
        // would not compare equal.
        source.writeBytes(ByteArray(3000) { it.toByte() })
        val folder = File(android.os.Environment.getExternalStorageDirectory(), "Download/VideoDownloader")
        // The destination folder is created here, before the copy runs.
        folder.mkdirs()
        MediaHelper.copyToDownloads(activity, Uri.fromFile(source).toString())
        val target = File(folder, "clip.mp4")
        assertTrue(source.readBytes().contentEquals(target.readBytes()))
        // The copy is announced with a media-scanner broadcast whose data is the target file's
        // uri.
        val broadcast = shadowOf(activity.application).broadcastIntents.last()
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", broadcast.action)
        assertEquals(Uri.fromFile(target), broadcast.data)
    }

    @Test
    fun dpToPxUsesTheSystemDensity() {
        val density = Resources.getSystem().displayMetrics.density
        // The density is multiplied in and the result truncated; at density 1.5, 15 dp gives 22.5
        // and so 22.
        assertEquals((15 * density).toInt(), MediaHelper.dpToPx(15))
    }

    @Test
    fun continuationsAreCreatedAndUnwrapped() {
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        val created = Continuation<Unit>(EmptyCoroutineContext) {}
        val function = object : SuspendFunction, CreatableContinuation {
            override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
                assertEquals("value", value)
                return created
            }
        }
        // createContinuation must pass the value and completion to create and return its
        // continuation unchanged.
        assertSame(created, MediaHelper.createContinuation("value", completion, function))

        val wrapped = Continuation<Any?>(EmptyCoroutineContext) {}
        var interceptions = 0
        val interceptor = object : ContinuationInterceptor {
            override val key = ContinuationInterceptor
            @Suppress("UNCHECKED_CAST")
            override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
                // Counts calls, so the test can show that the wrapper is built only once.
                interceptions++
                return wrapped as Continuation<T>
            }
        }
        val impl = object : ContinuationImpl() {
            override val context: CoroutineContext = interceptor
            override fun resumeWith(result: Result<Any?>) {}
        }
        with(MediaHelper) {
            // Two unwraps of the ContinuationImpl return the same wrapper and reach the
            // interceptor once, through its cache; a plain continuation comes back as itself.
            assertSame(wrapped, impl.unwrapIntercepted())
            assertSame(wrapped, impl.unwrapIntercepted())
            assertSame(completion, completion.unwrapIntercepted())
        }
        assertEquals(1, interceptions)
        // These two only need to run without throwing.
        MediaHelper.touchCoroutineSuspended()
        MediaHelper.checkFrame(completion)
    }

    // reads the first byte, then answers with the given type and orientation
    class Parser(private val type: ImageType, private val orientation: Int) : ImageParser {
        val firstBytes = ArrayList<Int>()
        /**
         * Records whether the stream seen by getType supports mark.
         */
        var markable = false

        override fun getType(input: InputStream): ImageType {
            markable = input.markSupported()
            firstBytes.add(input.read())
            // RAW makes getType throw, to check that the stream is reset after a failing parser.
            if (type == ImageType.RAW) throw IOException("bad header")
            return type
        }

        override fun getOrientation(input: InputStream, reader: ImageTypeReader): Int {
            firstBytes.add(input.read())
            // A second read moves past the first byte, so the next parser sees 7 again only if the
            // stream was reset.
            input.read()
            return orientation
        }
    }

    @Test
    fun firstParserWithAnAnswerWinsAndEachStartsAtTheMark() {
        val reader = ImageTypeReader()
        val unsure = Parser(ImageType.UNKNOWN, -1)
        val png = Parser(ImageType.PNG, 6)
        val later = Parser(ImageType.JPEG, 3)
        // unsure answers UNKNOWN and -1, so the search goes on; png gives the first real answer,
        // so later is never asked.
        val parsers = listOf(unsure, png, later)
        // a stream without mark support gets wrapped
        val plain = object : FilterInputStream(ByteArrayInputStream(byteArrayOf(7, 8, 9))) {
            override fun markSupported() = false
        }
        assertEquals(ImageType.PNG, MediaHelper.getImageType(reader, plain, parsers))
        // png saw a stream that supports mark, so the plain stream reached it wrapped.
        assertTrue(png.markable)
        assertEquals(6, MediaHelper.getOrientation(reader, ByteArrayInputStream(byteArrayOf(7, 8, 9)), parsers))
        // unsure and png each read 7 in both searches, so every parser starts from the mark.
        assertEquals(listOf(7, 7), unsure.firstBytes)
        assertEquals(listOf(7, 7), png.firstBytes)
        assertTrue(later.firstBytes.isEmpty())

        // A null stream, or parsers that never give a real answer, yield UNKNOWN and -1.
        assertEquals(ImageType.UNKNOWN, MediaHelper.getImageType(reader, null, parsers))
        assertEquals(-1, MediaHelper.getOrientation(reader, null, parsers))
        assertEquals(ImageType.UNKNOWN, MediaHelper.getImageType(reader, ByteArrayInputStream(byteArrayOf(1)), listOf(unsure)))
        assertEquals(-1, MediaHelper.getOrientation(reader, ByteArrayInputStream(byteArrayOf(1)), emptyList()))

        // a parser that throws still leaves the stream at the mark, and the error goes on
        val input = ByteArrayInputStream(byteArrayOf(5, 6))
        assertThrows(IOException::class.java) { MediaHelper.getImageType(reader, input, listOf(Parser(ImageType.RAW, 0))) }
        assertEquals(5, input.read())
    }

    @Test
    fun bodyRulesAndMediaStoreUris() {
        // Only exact uppercase GET and HEAD need no body; lowercase get counts as needing one.
        assertFalse(MediaHelper.requiresBody("GET"))
        assertFalse(MediaHelper.requiresBody("HEAD"))
        assertTrue(MediaHelper.requiresBody("POST"))
        assertTrue(MediaHelper.requiresBody("get"))
        // A media store uri needs the content scheme and the media authority; the file scheme,
        // another authority or null all fail.
        assertTrue(MediaHelper.isMediaStoreUri(Uri.parse("content://media/external/video/media/4")))
        assertFalse(MediaHelper.isMediaStoreUri(Uri.parse("content://downloads/4")))
        assertFalse(MediaHelper.isMediaStoreUri(Uri.parse("file://media/4")))
        assertFalse(MediaHelper.isMediaStoreUri(null))
    }

    @Test
    fun argumentChecksThrowTheirMessages() {
        // The levels must rise strictly, min < medium < max. Equal neighbours fail with the
        // message of the first pair that breaks the rule.
        MediaHelper.checkZoomLevels(1f, 1.75f, 3f)
        assertTrue(assertThrows(IllegalArgumentException::class.java) { MediaHelper.checkZoomLevels(2f, 2f, 3f) }
                .message!!.startsWith("Minimum zoom has to be less than Medium zoom"))
        assertTrue(assertThrows(IllegalArgumentException::class.java) { MediaHelper.checkZoomLevels(1f, 3f, 3f) }
                .message!!.startsWith("Medium zoom has to be less than Maximum zoom"))
        // The not-null check throws NullPointerException with a fixed message, while checkArgument
        // throws IllegalArgumentException with the message it is given.
        MediaHelper.checkArgumentNotNull("x")
        assertEquals("Argument must not be null",
                assertThrows(NullPointerException::class.java) { MediaHelper.checkArgumentNotNull(null) }.message)
        MediaHelper.checkArgument("unused", true)
        assertEquals("bad size", assertThrows(IllegalArgumentException::class.java) { MediaHelper.checkArgument("bad size", false) }.message)
    }

    /**
     * An owner of both kinds, whose view-model store is a plain HashMap keyed by string.
     */
    class Owner(provider: Any?) : SavedStateRegistryOwner, ViewModelStoreOwner {
        override val savedStateRegistry = SavedStateRegistry(provider)
        private val store = HashMap<String, Any>()
        override fun getViewModelStore(): MutableMap<String, Any> = store
    }

    @Test
    fun savedStateHandlesComeFromTheRestoredStateOnce() {
        val restored = Bundle()
        restored.putBundle("screen", Bundle().apply { putString("query", "cats") })
        val provider = SavedStateHandlesProvider(restored)
        val owner = Owner(provider)
        val extras = CreationExtras()
        extras.map[MediaHelper.savedStateRegistryOwnerKey] = owner
        extras.map[MediaHelper.viewModelStoreOwnerKey] = owner
        // The defaults give query dogs and page 2; the restored bundle under the screen key must
        // win for query.
        extras.map[MediaHelper.defaultArgsKey] = Bundle().apply { putString("query", "dogs"); putInt("page", 2) }
        extras.map[CreationExtras.Key.VIEW_MODEL_KEY] = "screen"

        val handle = MediaHelper.createSavedStateHandle(extras)
        assertEquals(mapOf("query" to "cats", "page" to 2), handle.values)
        // The restored bundle is consumed: the provider's restored state is null after the first
        // handle.
        assertNull(provider.restoredState)
        // A second call with the same key returns the cached handle, and the holder view model is
        // one instance per owner.
        assertSame(handle, MediaHelper.createSavedStateHandle(extras))
        assertSame(MediaHelper.savedStateHandlesVM(owner), MediaHelper.savedStateHandlesVM(owner))

        // A new key finds no restored state left, so the handle holds just the default keys.
        extras.map[CreationExtras.Key.VIEW_MODEL_KEY] = "other"
        assertTrue(MediaHelper.createSavedStateHandle(extras).values.keys == setOf("query", "page"))

        // Dropping any one of the three required keys fails with the same message prefix.
        for (key in listOf(CreationExtras.Key.VIEW_MODEL_KEY, MediaHelper.viewModelStoreOwnerKey, MediaHelper.savedStateRegistryOwnerKey)) {
            val missing = CreationExtras()
            missing.map.putAll(extras.map)
            missing.map.remove(key)
            assertTrue(assertThrows(IllegalArgumentException::class.java) { MediaHelper.createSavedStateHandle(missing) }
                    .message!!.startsWith("CreationExtras must have a value"))
        }
        // An owner whose registry has no provider fails with IllegalStateException.
        extras.map[MediaHelper.savedStateRegistryOwnerKey] = Owner(null)
        assertThrows(IllegalStateException::class.java) { MediaHelper.createSavedStateHandle(extras) }
    }

    @Test
    fun downloadedOnceTheFileIsInItsFolder() {
        // A fresh name per run keeps files from earlier runs from making the first asserts pass.
        val name = "story" + System.nanoTime()
        assertFalse(MediaHelper.isImageDownloaded(name))
        assertFalse(MediaHelper.isVideoDownloaded(name))
        val folder = File(android.os.Environment.getExternalStorageDirectory(), "Download/InstaStory")
        // Images are looked for as the name plus .jpg under images, and videos as the name plus
        // .mp4 under videos, both in the folder above.
        File(folder, "images/$name.jpg").writeText("x")
        File(folder, "videos/$name.mp4").writeText("x")
        assertTrue(MediaHelper.isImageDownloaded(name))
        assertTrue(MediaHelper.isVideoDownloaded(name))
    }

    @Test
    fun closeResponseBodyClosesUnlessTypeFour() {
        var closed = 0
        // Counts closes without really closing, so the same body can be passed twice.
        val body = object : ByteArrayInputStream(ByteArray(1)) {
            override fun close() {
                closed++
            }
        }
        val call = HttpCall(RequestBuilder("https://page.example"))
        MediaHelper.closeResponseBody(Response(200, ResponseBody(body)), call)
        assertEquals(1, closed)
        // With responseType 4 the body is left open, and a null response is ignored, so the count
        // stays at 1.
        call.responseType = 4
        MediaHelper.closeResponseBody(Response(200, ResponseBody(body)), call)
        MediaHelper.closeResponseBody(null, call)
        assertEquals(1, closed)
    }
}
