/*
 * Provides one callback object that can stand in for many platform and library callback
 * interfaces, with the int kind fixed at construction choosing the branch each callback method
 * takes. A caller creates an instance with a kind and hands it to an API that expects one of the
 * implemented interfaces. When that API calls back, the matching method switches on kind and
 * forwards to a static handler in an activity, fragment, Firebase registrar or helper class. Each
 * method reads kind on its own, so 4 selects the target SDK version in extract but the UI executor
 * in create. Methods without a switch behave the same for every kind, and kind is the instance's
 * only state.
 */
package callbacks;

import cookies.CookieSnapshot;
import cookies.SnapshotListener;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.rsdp.snapapp.activities.MainActivity;
import com.rsdp.snapapp.activities.newUi.MainActivityNewUi;
import com.rsdp.snapapp.fragments.DownloadMainFragment;

import io.reactivex.exceptions.UndeliverableException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

import functions.LongConsumers;
import functions.LongFunctions;
import functions.LongPredicates;
import functions.LongToDoubleFunctions;
import functions.LongToIntFunctions;
import functions.LongUnaryOperators;
import functions.ObjDoubleConsumers;
import functions.ObjIntConsumers;
import functions.ObjLongConsumers;
import functions.Predicates;
import functions.ToDoubleBiFunctions;
import functions.ToDoubleFunctions;
import functions.ToIntBiFunctions;
import functions.ToIntFunctions;
import functions.ToLongBiFunctions;
import functions.ToLongFunctions;

/**
 * Overloads such as apply, accept, test and applyAsLong are told apart only by their parameter
 * types, so each implemented interface reaches its own method even where the names repeat.
 */
public final class SwitchingCallback implements ResultHandler, handlers.Callback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, events.Listener, OnFailureListener, SnapshotListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, ActivityResultCallback, OnUserEarnedRewardListener, IOConsumer, ComponentFactory, FailableLongConsumer, FailableLongFunction, FailableLongPredicate, FailableLongToDoubleFunction, FailableLongToIntFunction, FailableLongUnaryOperator, FailableObjDoubleConsumer, FailableObjIntConsumer, FailableObjLongConsumer, FailablePredicate, FailableToDoubleBiFunction, FailableToDoubleFunction, FailableToIntBiFunction, FailableToIntFunction, FailableToLongBiFunction, FailableToLongFunction {
    /**
     * Final, so an instance's behaviour is fixed once built; no range is checked, and a value a
     * given switch does not list takes that switch's default branch.
     */
    public final int kind;

    public SwitchingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object o) {
        // The result is cast to Map whatever the kind, so a non-Map result throws
        // ClassCastException before the activity handler runs, while a null result passes the cast
        // and is forwarded as null.
        MainActivityNewUi.onPermissionsResult((Map) o);
    }

    @Override
    public void handleList(CookieSnapshot cookieSnapshot, ArrayList arrayList) {
        // Only kind 17 routes the list to MainActivity; any other kind, including 0, goes to
        // MainActivityNewUi. Java takes default only when no case matches, so placing it first
        // changes nothing.
        switch (kind) {
            default:
                MainActivityNewUi.onListReceived(cookieSnapshot, arrayList);
                break;
            case 17:
                MainActivity.onListReceived(cookieSnapshot, arrayList);
                break;
        }
    }

    @Override
    public String extract(Context context) {
        // Branches that cannot read their value return an empty string instead of null.
        switch (kind) {
            case 4:
            {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return "";
            }
            case 5:
            {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // minSdkVersion is read only from API 24 (N), so on older devices this branch
                // returns an empty string even when applicationInfo is present.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return String.valueOf(applicationInfo.minSdkVersion);
                }
                return "";
            }
            case 6:
            {
                // Features are checked in a fixed order and the first match wins, so a device
                // reporting both television and watch yields "tv". The embedded check runs only
                // from API 26 (O); a phone with none of the four features gets the empty string.
                String string = "";
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    string = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    string = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    string = "auto";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    string = "embedded";
                }
                return string;
            }
            default:
            {
                // A null installer name yields an empty string; otherwise the name is passed
                // through FirebaseCommonRegistrar.safeValue before being returned.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.safeValue(installerPackageName);
                }
                return "";
            }
        }
    }

    @Override
    public int countLength(Editable editable) {
        // A null Editable counts as length 0 instead of throwing; otherwise the plain character
        // count is returned, so "abc" gives 3.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public void accept(long value) {
        // Like the other one-line forwarders in this class, this ignores kind and hands the value
        // straight to a static helper in the functions package.
        LongConsumers.accept(value);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kinds 0 to 9 each pick one Firebase component, and any other kind, negative ones
        // included, builds the sessions component. Kinds 1 to 4 ignore componentContainer
        // entirely.
        switch (kind) {
            case 0:
                return AbtRegistrar.buildComponent(componentContainer);
            case 1:
                return ExecutorsRegistrar.aux.get();
            case 2:
                return ExecutorsRegistrar.ahx.get();
            case 3:
                return ExecutorsRegistrar.Ahx.get();
            case 4:
                return UiExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.buildComponent(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.buildComponent(componentContainer);
            case 7:
                return FirebaseMessagingRegistrar.buildComponent(componentContainer);
            case 8:
                return FirebasePerfRegistrar.buildComponent(componentContainer);
            case 9:
                return DefaultUserAgentPublisher.buildComponent(componentContainer);
            default:
                return FirebaseSessionsRegistrar.buildComponent(componentContainer);
        }
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        // Both branches call the same helper with this instance first and the argument second, so
        // the combined predicate does not depend on kind; the other composition methods below
        // follow the same pattern.
        switch (kind) {
            case 0:
                return LongPredicates.and(this, failableLongPredicate);
            default:
                return LongPredicates.and(this, failableLongPredicate);
        }
    }

    @Override
    public IOConsumer andThen(IOConsumer iOConsumer) {
        // The chain is built from this instance and the given IOConsumer, so what runs first is
        // this instance's accept(Object), whose behaviour does depend on kind.
        switch (kind) {
            case 0:
                return consumers.ConsumerChains.andThen(this, iOConsumer);
            default:
                return consumers.ConsumerChains.andThen(this, iOConsumer);
        }
    }

    @Override
    public Object apply(long value) {
        return LongFunctions.apply(value);
    }

    @Override
    public double applyAsDouble(long value) {
        return LongToDoubleFunctions.applyAsDouble(value);
    }

    @Override
    public int applyAsInt(long value) {
        return LongToIntFunctions.applyAsInt(value);
    }

    @Override
    public long applyAsLong(long value) {
        // Only kind 6 takes LongUnaryOperators.applyAsLong; since each method reads kind
        // independently, an instance built as kind 6 for create, the installations component,
        // would also land here if used as an operator.
        switch (kind) {
            case 6:
                return LongUnaryOperators.applyAsLong(value);
            default:
                return LongUnaryOperators.applyAsLongDefault(value);
        }
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // An absolute corner size is replaced by a ClampedCornerSize of the same size, so absolute
        // 16 becomes clamped 16. Other CornerSize types are returned unchanged, and so is null,
        // because instanceof is false for null.
        if (cornerSize instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) cornerSize;
            cornerSize = new ClampedCornerSize(absoluteCornerSize.size);
        }
        return cornerSize;
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        // The composed operator is built from this instance and the argument; the same helper is
        // used for every kind.
        switch (kind) {
            case 0:
                return LongUnaryOperators.compose(this, failableLongUnaryOperator);
            default:
                return LongUnaryOperators.compose(this, failableLongUnaryOperator);
        }
    }

    @Override
    public FailableLongPredicate negate_2() {
        // Java cannot overload two no-argument methods that differ only in return type, so the
        // long-predicate negation carries its own name here, separate from negate() below.
        switch (kind) {
            case 0:
                return LongPredicates.negate(this);
            default:
                return LongPredicates.negate(this);
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Kind 19 reports the form failure to MainActivity; all other kinds report it to
        // MainActivityNewUi.
        switch (kind) {
            default:
                MainActivityNewUi.onConsentFormLoadFailed(formError);
                break;
            case 19:
                MainActivity.onConsentFormLoadFailed(formError);
                break;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Same split as form-load failures, but here kind 18 is the one that routes to
        // MainActivity.
        switch (kind) {
            default:
                MainActivityNewUi.onConsentInfoUpdateFailed(formError);
                break;
            case 18:
                MainActivity.onConsentInfoUpdateFailed(formError);
                break;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Runs the same way for every kind: the stack trace goes to standard error first, then the
        // current value of IdStore.ids is printed after it.
        exc.printStackTrace();
        System.err.println("failedloadidss falier = " + store.IdStore.ids);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kinds 26 and 24 reach two different new-UI reward handlers; any other kind credits the
        // reward through DownloadMainFragment.
        switch (kind) {
            case 26:
                MainActivityNewUi.onAlternateRewardEarned(rewardItem);
                break;
            case 24:
                MainActivityNewUi.onRewardEarned(rewardItem);
                break;
            default:
                DownloadMainFragment.onRewardEarned(rewardItem);
                break;
        }
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        switch (kind) {
            case 0:
                return LongPredicates.or(this, failableLongPredicate);
            default:
                return LongPredicates.or(this, failableLongPredicate);
        }
    }

    @Override
    public boolean test(long value) {
        // Only kind 2 uses LongPredicates.test; every other kind evaluates testDefault.
        switch (kind) {
            case 2:
                return LongPredicates.test(value);
            default:
                return LongPredicates.testDefault(value);
        }
    }

    @Override
    public Object then(Task task) {
        // The task's outcome is not read, so the continuation yields the boxed Integer 403 for
        // kind 9 and -1 for any other kind, whatever the task produced.
        switch (kind) {
            case 9:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void accept(Object obj, double d) {
        ObjDoubleConsumers.accept(obj, d);
    }

    @Override
    public FailablePredicate and(FailablePredicate failablePredicate) {
        switch (kind) {
            case 0:
                return Predicates.and(this, failablePredicate);
            default:
                return Predicates.and(this, failablePredicate);
        }
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer failableLongConsumer) {
        switch (kind) {
            case 0:
                return LongConsumers.andThen(this, failableLongConsumer);
            default:
                return LongConsumers.andThen(this, failableLongConsumer);
        }
    }

    @Override
    public Object apply(Object obj) {
        // The default casts to PerfMetric and returns its protobuf bytes; kind 8 encodes a
        // CrashlyticsReport as JSON and returns its UTF-8 bytes; kind 11 protobuf-encodes a
        // messaging event. An object of the wrong type throws ClassCastException.
        switch (kind) {
            default:
                return ((PerfMetric) obj).toByteArray();
            case 8:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                return CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            case 11:
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
                ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.ENCODER;
                // The encoder writes into an in-memory stream; if it throws IOException the
                // exception is dropped, and whatever bytes were written by then are returned,
                // possibly an empty array.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    protobufEncoder.encode(byteArrayOutputStream, messagingClientEventExtension);
                } catch (IOException unused) {
                    // Ignore error of type java.io.IOException
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public double applyAsDouble(Object obj) {
        return ToDoubleFunctions.applyAsDouble(obj);
    }

    @Override
    public int applyAsInt(Object obj) {
        return ToIntFunctions.applyAsInt(obj);
    }

    @Override
    public long applyAsLong(Object obj) {
        return ToLongFunctions.applyAsLong(obj);
    }

    @Override
    public FailablePredicate negate() {
        // Negation of the object predicate, built from this instance, with the same helper used
        // for every kind.
        switch (kind) {
            case 0:
                return Predicates.negate(this);
            default:
                return Predicates.negate(this);
        }
    }

    @Override
    public FailablePredicate or(FailablePredicate failablePredicate) {
        switch (kind) {
            case 0:
                return Predicates.or(this, failablePredicate);
            default:
                return Predicates.or(this, failablePredicate);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Only kind 11 uses Predicates.test; all other kinds fall to testDefault.
        switch (kind) {
            case 11:
                return Predicates.test(obj);
            default:
                return Predicates.testDefault(obj);
        }
    }

    @Override
    public void accept(Object obj, int i) {
        ObjIntConsumers.accept(obj, i);
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        // Builds a chain in which this operator is passed first to the helper; the result does not
        // vary with kind.
        switch (kind) {
            case 0:
                return LongUnaryOperators.andThen(this, failableLongUnaryOperator);
            default:
                return LongUnaryOperators.andThen(this, failableLongUnaryOperator);
        }
    }

    @Override
    public double applyAsDouble(Object obj, Object other) {
        // Two-argument forwarder that ignores kind; the int and long variants after it do the same
        // with their own helpers.
        return ToDoubleBiFunctions.applyAsDouble(obj, other);
    }

    @Override
    public int applyAsInt(Object obj, Object other) {
        return ToIntBiFunctions.applyAsInt(obj, other);
    }

    @Override
    public long applyAsLong(Object obj, Object other) {
        return ToLongBiFunctions.applyAsLong(obj, other);
    }

    @Override
    public void accept(Object obj, long value) {
        ObjLongConsumers.accept(obj, value);
    }

    @Override
    public Task then(Object obj) {
        // Each branch casts obj, so an object of the other branch's type throws
        // ClassCastException. The returned task is already complete with a null result, so a
        // chained continuation can run at once.
        switch (kind) {
            case 13:
                ConfigContainer configContainer = (ConfigContainer) obj;
                return Tasks.forResult(null);
            default:
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult(null);
        }
    }

    @Override
    public void accept(Object obj) {
        // The default closes the stream through IOUtils.closeQuietly, which swallows any
        // IOException thrown by close; kinds 15 and 21 instead treat obj as an RxJava error.
        switch (kind) {
            default:
                IOUtils.closeQuietly((ThresholdingOutputStream) obj);
                break;
            case 15:
                Throwable throwable = (Throwable) obj;
                // RxJava wraps errors it cannot deliver in UndeliverableException, so the cause is
                // unwrapped before filtering. A null cause is logged as null, because instanceof
                // is false for null.
                if (throwable instanceof UndeliverableException) {
                    throwable = throwable.getCause();
                }
                // InterruptedException is dropped silently; any other throwable is logged at error
                // level, and neither path rethrows, so the caller continues normally.
                if (!(throwable instanceof InterruptedException)) {
                    Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", throwable);
                    break;
                }
                break;
            // Same unwrapping and filtering as kind 15.
            case 21:
                Throwable splashThrowable = (Throwable) obj;
                if (splashThrowable instanceof UndeliverableException) {
                    splashThrowable = splashThrowable.getCause();
                }
                if (!(splashThrowable instanceof InterruptedException)) {
                    Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", splashThrowable);
                    break;
                }
                break;
        }
    }
}
