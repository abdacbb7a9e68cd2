/*
 * Robolectric tests for SwitchingCallback, a single class whose integer constructor argument,
 * called the kind here, decides what each of its many callback methods does. Each test builds new
 * instances with chosen kinds and calls one interface method on them. It then checks either a
 * return value or a side effect. The side effects are static fields on MainActivity,
 * MainActivityNewUi and DownloadMainFragment, Robolectric's ShadowLog, a captured System.err, or
 * the shadowed package manager. Casting one instance to different functional interfaces shows
 * which adapter each kind answers with.
 */
package callbacks

import android.content.Context
import android.text.SpannableStringBuilder
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.ump.FormError
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.rsdp.snapapp.activities.MainActivity
import com.rsdp.snapapp.activities.newUi.MainActivityNewUi
import com.rsdp.snapapp.fragments.DownloadMainFragment
import cookies.CookieSnapshot
import io.reactivex.exceptions.UndeliverableException
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.lang3.function.FailableLongConsumer
import org.apache.commons.lang3.function.FailableLongPredicate
import org.apache.commons.lang3.function.FailableLongUnaryOperator
import org.apache.commons.lang3.function.FailablePredicate
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.ScheduledExecutorService

@RunWith(RobolectricTestRunner::class)
class SwitchingCallbackTest {

    /**
     * The Robolectric application; its applicationInfo and shadowed package manager supply the
     * values that extract reads.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A fixed reward of the given amount, so each onUserEarnedReward call below adds a known
     * number.
     */
    private fun reward(amount: Int) = object : RewardItem {
        override fun getAmount() = amount
        override fun getType() = "coins"
    }

    @Test
    fun permissionResultReachesTheNewScreen() {
        // Kind 3 takes the permission map. One denied entry, storage here, is expected to leave
        // permissionsGranted false, and the later all-true map sets it true, so each result
        // replaces the one before.
        SwitchingCallback(3).onActivityResult(mapOf("camera" to true, "storage" to false))
        assertFalse(MainActivityNewUi.permissionsGranted)
        SwitchingCallback(3).onActivityResult(mapOf("camera" to true, "storage" to true))
        assertTrue(MainActivityNewUi.permissionsGranted)
    }

    @Test
    fun listsGoToTheScreenOfTheirKind() {
        val first = arrayListOf("a", "b")
        val second = arrayListOf("c", "d")
        // Kind 17 is expected to store its list on MainActivity.sources and kind 0 on
        // MainActivityNewUi.sources; assertSame checks that the very list is stored, not a copy.
        SwitchingCallback(17).handleList(CookieSnapshot(), first)
        SwitchingCallback(0).handleList(CookieSnapshot(), second)
        assertSame(first, MainActivity.sources)
        assertSame(second, MainActivityNewUi.sources)
    }

    @Test
    fun extractsVersionsDeviceTypeAndInstaller() {
        // Kinds 4 and 5 give the target and minimum SDK as decimal strings; kinds 6 and 7 give an
        // empty string while no device feature or installer is set.
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), SwitchingCallback(4).extract(context))
        assertEquals(context.applicationInfo.minSdkVersion.toString(), SwitchingCallback(5).extract(context))
        assertEquals("", SwitchingCallback(6).extract(context))
        assertEquals("", SwitchingCallback(7).extract(context))
        val packageManager = shadowOf(context.packageManager)
        // With only automotive set, kind 6 answers auto; once watch is set as well it answers
        // watch, so watch is expected to be checked before automotive.
        packageManager.setSystemFeature("android.hardware.type.automotive", true)
        assertEquals("auto", SwitchingCallback(6).extract(context))
        packageManager.setSystemFeature("android.hardware.type.watch", true)
        assertEquals("watch", SwitchingCallback(6).extract(context))
        // Kind 7 is expected to turn spaces and slashes into underscores: com.store app/beta
        // becomes com.store_app_beta.
        context.packageManager.setInstallerPackageName(context.packageName, "com.store app/beta")
        assertEquals("com.store_app_beta", SwitchingCallback(7).extract(context))
    }

    @Test
    fun countLengthCountsNullAsZero() {
        assertEquals(5, SwitchingCallback(0).countLength(SpannableStringBuilder("hello")))
        // A null text counts as 0 instead of failing; hello counts 5.
        assertEquals(0, SwitchingCallback(0).countLength(null))
    }

    @Test
    fun createBuildsTheComponentOfEachKind() {
        // Each kind mapped to the class that create(null) must return; kind 30 expects the same
        // class as kind 10.
        val expected = mapOf(0 to AbtRegistrar::class.java, 5 to TransportRegistrar::class.java,
                6 to FirebaseInstallationsRegistrar::class.java, 7 to FirebaseMessagingRegistrar::class.java,
                8 to FirebasePerfRegistrar::class.java, 9 to DefaultUserAgentPublisher::class.java,
                10 to FirebaseSessionsRegistrar::class.java, 30 to FirebaseSessionsRegistrar::class.java)
        for ((kind, type) in expected) {
            assertEquals(type, SwitchingCallback(kind).create(null).javaClass)
        }
        // Kinds 1 to 3 give three distinct scheduled executors. Asking kind 1 again from a new
        // instance returns the first one, so these executors are shared across instances rather
        // than made on each call.
        val executors = (1..3).map { SwitchingCallback(it).create(null) as ScheduledExecutorService }
        assertEquals(3, executors.toSet().size)
        assertSame(executors[0], SwitchingCallback(1).create(null))
        // Kind 4 hands back the UiExecutor singleton itself.
        assertSame(UiExecutor.INSTANCE, SwitchingCallback(4).create(null))
    }

    @Test
    fun failableAdaptersGiveTheirValuesAndCombineBothSides() {
        // As a long predicate, kind 2 is false and kind 0 is true for any input; and, or and
        // negate_2 combine them as boolean logic, for example true and false gives false.
        val never = SwitchingCallback(2) as FailableLongPredicate<Throwable>
        val always = SwitchingCallback(0) as FailableLongPredicate<Throwable>
        assertFalse(never.test(1))
        assertTrue(always.test(1))
        assertFalse(always.and(never).test(1))
        assertTrue(never.or(always).test(1))
        assertFalse(always.negate_2().test(1))
        assertTrue(never.negate_2().test(1))

        // As an object predicate, kind 11 is false and kind 0 is true.
        val no = SwitchingCallback(11) as FailablePredicate<Any, Throwable>
        val yes = SwitchingCallback(0) as FailablePredicate<Any, Throwable>
        assertFalse(no.test("x"))
        assertTrue(yes.test("x"))
        assertFalse(yes.and(no).test("x"))
        assertTrue(no.or(yes).test("x"))
        assertTrue(no.negate().test("x"))

        // Kind 6 returns its input and kind 0 returns 0. compose runs its argument first, so
        // zero.compose(plusOne) on 7 gives 0 after 8. andThen runs its argument after, so 0 plus 1
        // gives 1. identity.compose(plusOne) gives 8.
        val identity = SwitchingCallback(6) as FailableLongUnaryOperator<Throwable>
        val zero = SwitchingCallback(0) as FailableLongUnaryOperator<Throwable>
        val plusOne = FailableLongUnaryOperator<Throwable> { it + 1 }
        assertEquals(7L, identity.applyAsLong(7))
        assertEquals(0L, zero.applyAsLong(7))
        assertEquals(0L, zero.compose(plusOne).applyAsLong(7))
        assertEquals(1L, zero.andThen(plusOne).applyAsLong(7))
        assertEquals(8L, identity.compose(plusOne).applyAsLong(7))

        // Kind 0's consumer runs before the chained one, which records the long 4 in boxed form,
        // so the list holds 4L.
        val seen = ArrayList<Any>()
        (SwitchingCallback(0) as FailableLongConsumer<Throwable>).andThen(FailableLongConsumer<Throwable> { seen.add(it) }).accept(4)
        assertEquals(listOf<Any>(4L), seen)

        // Kind 0's other adapters all give null or zero, whatever the argument.
        val callback = SwitchingCallback(0)
        assertNull(callback.apply(3L))
        assertEquals(0.0, callback.applyAsDouble(3L), 0.0)
        assertEquals(0, callback.applyAsInt(3L))
        assertEquals(0.0, callback.applyAsDouble("a"), 0.0)
        assertEquals(0, callback.applyAsInt("a"))
        assertEquals(0L, callback.applyAsLong("a" as Any))
        assertEquals(0.0, callback.applyAsDouble("a", "b"), 0.0)
        assertEquals(0, callback.applyAsInt("a", "b"))
        assertEquals(0L, callback.applyAsLong("a", "b"))
    }

    @Test
    fun absoluteCornerSizesComeBackClamped() {
        // An AbsoluteCornerSize comes back as a ClampedCornerSize whose target is its size, 12
        // here; any other corner size is returned as the same instance.
        val clamped = SwitchingCallback(0).apply(AbsoluteCornerSize(12f) as CornerSize)
        assertEquals(12f, (clamped as ClampedCornerSize).target, 0f)
        val other = ClampedCornerSize(3f)
        assertSame(other, SwitchingCallback(0).apply(other as CornerSize))
    }

    @Test
    fun consentFailuresAreLoggedByTheScreenOfTheirKind() {
        // Kind 19's form-load failures and kind 18's info-update failures log under MainActivity,
        // and the swapped pairings log under MainActivityNewUi. Each message holds the error code
        // and then the message, for example 1 form.
        SwitchingCallback(19).onConsentFormLoadFailure(FormError(1, "form"))
        SwitchingCallback(18).onConsentInfoUpdateFailure(FormError(2, "info"))
        assertEquals(2, ShadowLog.getLogsForTag("MainActivity").size)
        assertTrue(ShadowLog.getLogsForTag("MainActivity")[0].msg.contains("1 form"))
        assertTrue(ShadowLog.getLogsForTag("MainActivityNewUi").isEmpty())
        SwitchingCallback(18).onConsentFormLoadFailure(FormError(3, "form"))
        SwitchingCallback(19).onConsentInfoUpdateFailure(FormError(4, "info"))
        assertEquals(2, ShadowLog.getLogsForTag("MainActivityNewUi").size)
        assertTrue(ShadowLog.getLogsForTag("MainActivityNewUi")[1].msg.contains("4 info"))
    }

    @Test
    fun onFailurePrintsTheTraceAndTheIds() {
        // The ids list is static, so it is cleared first to make the printed list exactly [ad-7].
        store.IdStore.ids.clear()
        store.IdStore.ids.add("ad-7")
        val err = System.err
        val captured = ByteArrayOutputStream()
        // System.err is swapped for an autoflushing buffer, and the finally block restores it even
        // if onFailure throws, so later output goes to the real stream.
        System.setErr(PrintStream(captured, true))
        try {
            SwitchingCallback(0).onFailure(IllegalStateException("load failed"))
        } finally {
            System.setErr(err)
        }
        val text = captured.toString()
        assertTrue(text.contains("IllegalStateException: load failed"))
        // The expected line is matched literally, followed by the list in its toString form.
        assertTrue(text.contains("failedloadidss falier = [ad-7]"))
    }

    @Test
    fun rewardsAreCreditedByKind() {
        // Totals are read first because these static fields may already hold earlier credits. Each
        // kind must add its reward to its own field; for example, kind 24 adds 5 to
        // MainActivityNewUi.rewardAmount.
        val main = MainActivityNewUi.rewardAmount
        val alternate = MainActivityNewUi.alternateRewardAmount
        val fragment = DownloadMainFragment.rewardAmount
        SwitchingCallback(24).onUserEarnedReward(reward(5))
        SwitchingCallback(26).onUserEarnedReward(reward(7))
        SwitchingCallback(25).onUserEarnedReward(reward(11))
        assertEquals(main + 5, MainActivityNewUi.rewardAmount)
        assertEquals(alternate + 7, MainActivityNewUi.alternateRewardAmount)
        assertEquals(fragment + 11, DownloadMainFragment.rewardAmount)
    }

    @Test
    fun continuationsAnswerByKindAndCheckTheType() {
        // The task's result plays no part: kind 9 answers 403 and kind 1 answers -1 for any task.
        val task: Task<*> = Tasks.forResult("ignored")
        assertEquals(403, SwitchingCallback(9).then(task))
        assertEquals(-1, SwitchingCallback(1).then(task))
        // Casting to Any picks the then overload that takes a plain value, which returns a task
        // with a null result. Kind 13 casts its value to ConfigContainer, so a FetchResponse makes
        // it throw ClassCastException, while kind 1 accepts a FetchResponse.
        assertNull(SwitchingCallback(13).then(ConfigContainer() as Any).result)
        assertNull(SwitchingCallback(1).then(ConfigFetchHandler.FetchResponse() as Any).result)
        assertThrows(ClassCastException::class.java) { SwitchingCallback(13).then(ConfigFetchHandler.FetchResponse() as Any) }
    }

    @Test
    fun transformsEncodeByKind() {
        // The expected bytes are 0x0A, then the text length as one byte, then the text's bytes;
        // metric gives 0x0A, 6 and six letters. toByte keeps the length right only for texts
        // shorter than 128 bytes.
        val bytes = { text: String -> byteArrayOf(0x0A, text.length.toByte()) + text.toByteArray() }
        assertArrayEquals(bytes("metric"), SwitchingCallback(0).apply(PerfMetric("metric") as Any) as ByteArray)
        // Kind 8 writes the report as JSON with a value field and escapes the inner quotes.
        assertArrayEquals("{\"value\":\"crash \\\"a\\\"\"}".toByteArray(),
                SwitchingCallback(8).apply(CrashlyticsReport("crash \"a\"") as Any) as ByteArray)
        assertArrayEquals(bytes("event"), SwitchingCallback(11).apply(MessagingClientEventExtension("event") as Any) as ByteArray)
        // Kind 0 expects a PerfMetric, so a CrashlyticsReport fails the cast.
        assertThrows(ClassCastException::class.java) { SwitchingCallback(0).apply(CrashlyticsReport("x") as Any) }
    }

    @Test
    fun acceptUnwrapsAndLogsErrorsOrClosesTheStream() {
        // Kinds 15 and 21 unwrap an UndeliverableException and log its cause under
        // configureRxJavaErrorHandler; an InterruptedException, wrapped or bare, is not logged.
        // Each kind therefore adds one entry, two in all.
        for (kind in listOf(15, 21)) {
            val cause = IllegalStateException("kind $kind")
            SwitchingCallback(kind).accept(UndeliverableException(cause) as Any)
            SwitchingCallback(kind).accept(UndeliverableException(InterruptedException()) as Any)
            SwitchingCallback(kind).accept(InterruptedException() as Any)
            assertSame(cause, ShadowLog.getLogsForTag("configureRxJavaErrorHandler").last().throwable)
        }
        assertEquals(2, ShadowLog.getLogsForTag("configureRxJavaErrorHandler").size)

        // close sets a flag, so the chained consumer can see whether kind 0 closed the stream
        // first.
        var closed = false
        val target = object : ByteArrayOutputStream() {
            override fun close() {
                closed = true
            }
        }
        // Kind 0 as an IOConsumer closes the ThresholdingOutputStream, and in commons-io that
        // closes the stream its getter returns, here target. seen records the flag afterwards, so
        // true means the close came first.
        val seen = ArrayList<Boolean>()
        (SwitchingCallback(0) as IOConsumer<Any>).andThen { seen.add(closed) }.accept(ThresholdingOutputStream(0, {}, { target }))
        assertEquals(listOf(true), seen)
    }
}
