/*
 * Routes many framework and library callbacks through one class: each instance holds a target
 * object and a kind number, and every interface method switches on kind to cast the target and
 * hand the call to a static helper on it. Only the interface method matching an instance's kind is
 * meaningful, since the same number can mean different targets in different methods and each
 * switch falls back to its default branch for any unlisted kind. A target of the wrong type for
 * its branch fails with a ClassCastException at the cast. Two branches carry their own logic: a
 * gzip JSON POST that turns the HTTP outcome into a response with a wait time, and a cursor-to-map
 * grouping of metadata rows.
 */
package app.dispatch;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cct.CctTransportBackend;
import cctmodel.LogResponse;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.scrollview.CanScrollVerticallyDelegate;
import cn.com.broadlink.unify.app.account.add_device.fragment.NearByDeviceFragment;
import cn.com.broadlink.unify.app.account.add_device.fragment.SelectCategoryFragment;
import cn.com.broadlink.unify.app.account.fragment.AccountPhoneSignUpFragment;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.main.fragment.HomePageUpdateFragment;
import cn.com.broadlink.unify.app.main.fragment.MeFragment;
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.app.product.view.adapter.DeviceCategoryAdapter;
import cn.com.broadlink.unify.app.product.view.fragment.AirConditionerFragment;
import cn.com.broadlink.unify.app.product.view.fragment.HeatPumpFragment;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;
import cn.com.broadlink.unify.app.scene2.adapter.SceneMeListAdapter;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logging;
import persistence.ClientHealthMetricsStore;
import persistence.EffectRecord;
import persistence.EventStore;
import runtime.EventRegistrar;
import scheduling.Uploader;
import scheduling.WorkInitializer;
import synchronization.SynchronizationGuard;
import transport.Transformer;

import org.json.JSONException;

/**
 * Shared callback object: each interface call is routed to the target
 * selected by {@code kind}.
 */
public final class ActionDispatcher implements ActivityResultCallback, CanScrollVerticallyDelegate, ObservableOnSubscribe,
        DeviceCategoryAdapter.OnItemClickListener, SceneMeListAdapter.OnEnableListener, Predicate, BiConsumer,
        SynchronizationGuard.CriticalSection, EffectRecord.Function, Deferred.DeferredHandler, Continuation, Transformer,
        BLBaseRecyclerAdapter.OnClickListener {
    /**
     * Chooses the branch in every dispatching method; it is read again on each call and never
     * changes after construction.
     */
    public final int kind;
    /**
     * The object each call is forwarded to, cast to whatever type the branch chosen by kind
     * expects.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Activity-result routing: kind 1 and 2 go to the two sign-up or device fragments, and every
     * other kind, including 0 and negatives, lands on MeFragment.
     */
    private void onNativeResult(Object p0) {
        switch (this.kind) {
            case 1: {
                NearByDeviceFragment fragment = (NearByDeviceFragment) this.target;
                NearByDeviceFragment.handleActivityResult(fragment, (ActivityResult) p0);
                return;
            }
            case 2: {
                AccountPhoneSignUpFragment fragment = (AccountPhoneSignUpFragment) this.target;
                AccountPhoneSignUpFragment.handleActivityResult(fragment, (ActivityResult) p0);
                return;
            }
            default: {
                MeFragment fragment = (MeFragment) this.target;
                MeFragment.handleActivityResult(fragment, (ActivityResult) p0);
                return;
            }
        }
    }

    /**
     * Ignores kind entirely, so any instance used as a scroll delegate must hold a
     * HomePageUpdateFragment.
     */
    private boolean onScrollVertically(int p0) {
        HomePageUpdateFragment target = (HomePageUpdateFragment) this.target;
        return HomePageUpdateFragment.canScrollContentVertically(target, p0);
    }

    /**
     * Kind 20 forwards the provider to the native-component proxy; any other kind treats the
     * target as the remote-config listener and passes it to the remote-config proxy's helper.
     */
    private void onLifecycle(Provider p0) {
        switch (this.kind) {
            case 20: {
                CrashlyticsNativeComponentDeferredProxy registry = (CrashlyticsNativeComponentDeferredProxy) this.target;
                CrashlyticsNativeComponentDeferredProxy.a(registry, p0);
                return;
            }
            default: {
                CrashlyticsRemoteConfigListener registry = (CrashlyticsRemoteConfigListener) this.target;
                RemoteConfigDeferredProxy.a(registry, p0);
                return;
            }
        }
    }

    /**
     * Position-only click routing: kinds 0 to 6 each select one screen, and anything else, such as
     * 7 or 99, is handled as SceneDeviceHeatSelectActivity.
     */
    private void onItemClick(int p0) {
        switch (this.kind) {
            case 0: {
                NearByDeviceFragment registrar = (NearByDeviceFragment) this.target;
                NearByDeviceFragment.onListItemClick(registrar, p0);
                return;
            }
            case 1: {
                SelectCategoryFragment registrar = (SelectCategoryFragment) this.target;
                SelectCategoryFragment.onListItemClick(registrar, p0);
                return;
            }
            case 2: {
                FamilyListActivity registrar = (FamilyListActivity) this.target;
                FamilyListActivity.onListItemClick(registrar, p0);
                return;
            }
            case 3: {
                MeFragment registrar = (MeFragment) this.target;
                MeFragment.onListItemClick(registrar, p0);
                return;
            }
            case 4: {
                NotificationCenterActivity registrar = (NotificationCenterActivity) this.target;
                NotificationCenterActivity.onListItemClick(registrar, p0);
                return;
            }
            case 5: {
                SceneAirDetailActivity registrar = (SceneAirDetailActivity) this.target;
                SceneAirDetailActivity.onListItemClick(registrar, p0);
                return;
            }
            case 6: {
                SceneAirDeviceSelectActivity registrar = (SceneAirDeviceSelectActivity) this.target;
                SceneAirDeviceSelectActivity.onListItemClick(registrar, p0);
                return;
            }
            default: {
                SceneDeviceHeatSelectActivity registrar = (SceneDeviceHeatSelectActivity) this.target;
                SceneDeviceHeatSelectActivity.onListItemClick(registrar, p0);
                return;
            }
        }
    }

    /**
     * Kind 5 emits privacy settings from the presenter; every other kind expects a device object
     * as target and lets the set-name presenter emit the result for it.
     */
    private void onObserverAction(ObservableEmitter p0) {
        switch (this.kind) {
            case 5: {
                PrivacySettingPresenter target = (PrivacySettingPresenter) this.target;
                PrivacySettingPresenter.emitPrivacySetting(target, p0);
                return;
            }
            default: {
                BLDNADevice target = (BLDNADevice) this.target;
                FindDeviceSetNamePresenter.emitDeviceResult(target, p0);
                return;
            }
        }
    }

    private void onActionSwitch(SceneTimerDB p0, boolean p1) {
        SceneMeUpdateFragment target = (SceneMeUpdateFragment) this.target;
        SceneMeUpdateFragment.onTimerEnable(target, p0, p1);
    }

    /**
     * The target here is a shared AtomicBoolean flag rather than a screen, handed to the filter
     * helper alongside each tested string.
     */
    private boolean onTest(String p0) {
        AtomicBoolean target = (AtomicBoolean) this.target;
        return SceneDetailPresenter.matchesFilter(target, p0);
    }

    /**
     * Receives the list and the error of one result together and passes both on unchanged, so the
     * helper decides which of the two is present.
     */
    private void onRxAccept(List p0, Throwable p1) {
        SceneDeviceSelectPresenter target = (SceneDeviceSelectPresenter) this.target;
        SceneDeviceSelectPresenter.onDeviceListResult(target, p0, p1);
    }

    @Override
    public void handle(Provider p0) {
        onLifecycle(p0);
    }

    /**
     * Reaches the same position-only switch as the private onItemClick, so the kind values 0 to 6
     * apply here too.
     */
    @Override
    public void onClick(int p0) {
        onItemClick(p0);
    }

    /**
     * Unlike the position-only variant, kind 7 here means the air-conditioner fragment and any
     * other kind the heat-pump fragment.
     */
    @Override
    public void onItemClick(View p0, int p1) {
        switch (this.kind) {
            case 7: {
                AirConditionerFragment target = (AirConditionerFragment) this.target;
                AirConditionerFragment.onCategoryItemClick(target, p0, p1);
                return;
            }
            default: {
                HeatPumpFragment target = (HeatPumpFragment) this.target;
                HeatPumpFragment.onCategoryItemClick(target, p0, p1);
                return;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter p0) {
        onObserverAction(p0);
    }

    @Override
    public void onEnable(SceneTimerDB p0, boolean p1) {
        onActionSwitch(p0, p1);
    }

    /**
     * The element must be a String; any other type throws a ClassCastException before the filter
     * runs.
     */
    @Override
    public boolean test(Object p0) {
        return onTest((String) p0);
    }

    @Override
    public boolean canScrollVertically(int p0) {
        return onScrollVertically(p0);
    }

    @Override
    public void accept(Object p0, Object p1) {
        onRxAccept((List) p0, (Throwable) p1);
    }

    /**
     * Work run inside a synchronization guard; the returned value is what the guarded section
     * yields, null for the two side-effect-only branches.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 13:
                ((Uploader) this.target).clientHealthMetricsStore.resetClientMetrics();
                return null;
            case 14:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 15:
                // Returns whatever cleanUp reports, which the guard then passes back to its
                // caller.
                return ((EventStore) this.target).cleanUp();
            default: {
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Reschedules every active context loaded from the store, passing 1 as the second
                // argument each time; an empty result schedules nothing.
                for (EventRegistrar context : initializer.eventStore.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onActivityResult(Object p0) {
        onNativeResult(p0);
    }

    /**
     * Kind 12 sends an HTTP request, kind 19 groups cursor rows into the target map, and every
     * other kind hands a session event to the logger's helper.
     */
    @Override
    public Object apply(Object p0) {
        // The catch is needed because sendRequest declares IOException while apply declares no
        // checked exceptions.
        try {
            switch (this.kind) {
                case 12:
                    return sendRequest((CctTransportBackend) this.target, (CctTransportBackend.HttpRequest) p0);
                case 19:
                    return collectMetadata((Map) this.target, (Cursor) p0);
                default:
                    return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) p0);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, unchecked or checked alike; sneakyThrow
            // only appears to return so the compiler accepts this throw.
            throw sneakyThrow(thrown);
        }
    }

    // Posts the gzip-compressed JSON payload and maps the outcome to a response.
    private static CctTransportBackend.HttpResponse sendRequest(CctTransportBackend backend,
            CctTransportBackend.HttpRequest request) throws IOException {
        URL url = request.url;
        String tag = Logging.getTag("CctTransportBackend");
        // Level 4 is Log.INFO, so the URL is logged only when that tag is enabled at INFO or
        // below.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // Connecting may take up to 30 seconds, while the read timeout comes from the backend so
        // each backend can set its own.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically; a 301, 302 or 307 is returned further down
        // with its target so the caller can resend.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a non-null key.
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream finishes and writes its trailer
        // before the connection's stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }
        // An I/O failure here is not caught locally and reaches the caller through apply's
        // rethrow.
        int responseCode = connection.getResponseCode();
        Integer code = responseCode;
        String statusTag = Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", code));
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // The Location header is parsed into the response's redirect URL; the wait time stays zero
        // for redirects.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 code is passed through as-is, for example a 503 yields code 503, no
        // redirect and zero wait.
        if (responseCode != 200) {
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        // The body is decompressed only when the server labels it gzip; otherwise the raw stream
        // is read directly.
        try (InputStream inputStream = connection.getInputStream();
                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream)
                        : inputStream) {
            // Only nextRequestWaitMillis is taken from the parsed body, so a 200 whose body says
            // 5000 returns code 200, no redirect and a 5000 ms wait.
            long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
            return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
        }
    }

    // Groups metadata rows (id, key, value) by their id.
    private static Object collectMetadata(Map target, Cursor p0) {
        // Reads until the cursor runs out, starting from its current position, and leaves closing
        // the cursor to the caller.
        while (p0.moveToNext()) {
            long key = p0.getLong(0);
            // Keys are boxed Long values from column 0; for rows (5,a,x), (5,b,y), (7,a,z) the map
            // ends as 5 to {(a,x),(b,y)} and 7 to {(a,z)}.
            Set set = (Set) target.get(key);
            if (set == null) {
                set = new HashSet<>();
                target.put(key, set);
            }
            // Columns 1 and 2 supply the key and value of each record; the result lives in the
            // mutated map, and the method itself returns null.
            set.add(new EffectRecord.Metadata(p0.getString(1), p0.getString(2)));
        }
        return null;
    }

    /**
     * Task continuation routing: kinds 22, 23 and 24 pick the coordinator, latch and Runnable
     * helpers, and any other kind treats the target as a SuccessContinuation.
     */
    @Override
    public Object then(Task p0) throws InterruptedException, ExecutionException, JSONException {
        switch (this.kind) {
            case 22:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, p0);
            case 23:
                return Utils.a((CountDownLatch) this.target, p0);
            case 24:
                return CrashlyticsWorker.a((Runnable) this.target, p0);
            default:
                return CrashlyticsWorker.c((SuccessContinuation) this.target, p0);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, T is inferred as RuntimeException at the call site so the compiler
        // asks for no throws clause, yet the cast does nothing at runtime and the original
        // throwable propagates; the method never returns normally.
        throw (T) thrown;
    }
}
