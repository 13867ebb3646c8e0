/*
 * Wraps one deferred call as a Runnable: a constructor stores a kind number, a target object and
 * two argument objects, and run() switches on the kind to cast those objects and pass them to one
 * fixed method. Most kinds only forward the objects to a single call. Kind 11 rebuilds a media
 * queue tracker from a built period list, and kinds 12, 13, 14 and 22 deliver session, load or
 * renderer events to analytics. Kinds 23, 24 and the default case drive upload, redirect and
 * failure steps of a network request, and every cast must match the kind or run() throws
 * ClassCastException.
 */
package com.mbridge.msdk.config.manager;

import source.LoadData;
import source.PeriodId;

import renderer.RendererEventDispatcher;

import model.AdPayload;

import android.content.Context;
import android.os.Trace;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.google.common.collect.ImmutableList;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.downloader.h_2;
import com.vungle.ads.internal.downloader.m_2;
import com.vungle.ads.internal.downloader.p_2;
import com.vungle.ads.internal.load.j;
import com.vungle.ads.internal.load.k_2;
import com.vungle.ads.internal.protos.g_2;
import com.vungle.ads.internal.util.x_2;
import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.ae3;
import com.yandex.mobile.ads.impl.ah1;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.ik;
import com.yandex.mobile.ads.impl.k80;
import com.yandex.mobile.ads.impl.kn1;
import com.yandex.mobile.ads.impl.ly;
import com.yandex.mobile.ads.impl.o01;
import com.yandex.mobile.ads.impl.qm1;
import com.yandex.mobile.ads.impl.rg1;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.wd3;
import com.yandex.mobile.ads.impl.wg1;
import com.yandex.mobile.ads.impl.yh1;
import com.yandex.mobile.ads.impl.zg1;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.I0_2;
import io.appmetrica.analytics.impl.a0_2;
import io.appmetrica.analytics.impl.r1_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.net.URI;
import java.util.List;

import common.PlayerControl;

import util.Platform;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

import player.ComponentListener;
import player.PeriodQueue;
import player.PlayerImpl;
import player.ReuseEvaluation;
import player.SourceList;

import analytics.EventCollector;
import analytics.EventTime;
import analytics.QueueTracker;
import analytics.SlotSpec;

import app.delegates.TaskRunner;

import session.SessionEventDispatcher;
import session.SessionEventListener;

import events.ListenerHolder;

import tracing.TraceUtil;

import cronet.CallbackError;
import cronet.CallbackInvoker;
import cronet.RequestImpl;
import cronet.ResponseInfoImpl;
import cronet.UploadSink;
import cronet.UploadSinkBase;
import cronet.UploadTask;

// Runs one of several deferred calls; the kind field b selects which one.
public final class b_2 implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 24 runs the default branch, which treats
     * the objects as a failed request's response info, exception and callback invoker.
     */
    public final int b;
    /**
     * Receiver or first argument of the forwarded call; every branch casts it to the type that its
     * kind expects.
     */
    public final Object d;
    /**
     * Second argument of the forwarded call; which argument slot it fills varies by kind.
     */
    public final Object c;
    /**
     * Third argument of the forwarded call; kind 7 passes it on uncast.
     */
    public final Object e;

    @Override // java.lang.Runnable
    public final void run() {
        Object arg = this.c;
        Object owner = this.d;
        Object extra = this.e;
        switch (this.b) {
            // Argument order differs between kinds, e.g. kind 1 passes extra before arg, while
            // kind 3 passes arg first.
            case 0:
                a_2.a((a_2) owner, (String) arg, (Context) extra);
                return;
            case 1:
                LoadOperationState.b((LoadOperationState) owner, (UnityAds.UnityAdsLoadError) extra, (String) arg);
                return;
            case 2:
                SdkProperties.a((IUnityAdsInitializationListener) owner, (UnityAds.UnityAdsInitializationError) extra, (String) arg);
                return;
            case 3:
                WebView.a((WebView) owner, (String) arg, (ValueCallback) extra);
                return;
            case 4:
                com.vungle.ads.x_2.d((g_2) owner, (String) arg, (x_2) extra);
                return;
            case 5:
                m_2.a((p_2) owner, (m_2) arg, (h_2) extra);
                return;
            case 6:
                j.b((k_2) owner, (AdPayload) arg, (com.vungle.ads.internal.network.p_2) extra);
                return;
            case 7:
                // The owner is cast to two types in turn, so it must be an instance of both for
                // this kind.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a((d_2) (com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2) owner, (String) arg, extra);
                return;
            case 8:
                I0_2.a((I0_2) owner, (PluginErrorDetails) extra, (String) arg);
                return;
            case 9:
                a0_2.a((a0_2) owner, (Context) extra, (AppMetricaLibraryAdapterConfig) arg);
                return;
            case 10:
                ((r1_2) owner).b((Context) extra, (AppMetricaConfig) arg);
                return;
            case 11:
                PeriodQueue periodQueue = (PeriodQueue) owner;
                // getClass() is called only to throw NullPointerException on a null value before
                // any tracker state changes.
                periodQueue.getClass();
                List list = ((ImmutableList.Builder) arg).build();
                EventCollector collector = periodQueue.analyticsCollector;
                PlayerControl player = collector.player;
                player.getClass();
                QueueTracker tracker = collector.queueTracker;
                tracker.getClass();
                // The tracker keeps its own immutable copy, so later changes to the builder do not
                // reach it.
                tracker.queue = ImmutableList.copyOf(list);
                // An empty list leaves playingPeriod and readingPeriod at their previous values,
                // and extra is then not read or null-checked.
                if (!list.isEmpty()) {
                    // The first entry is the playing period; e.g. a list [p0, p1, p2] sets
                    // playingPeriod to p0 and readingPeriod to extra.
                    tracker.playingPeriod = (PeriodId) list.get(0);
                    PeriodId readingPeriod = (PeriodId) extra;
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // currentPeriod is computed only while it is unset, so an existing value survives
                // later queue updates.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
                }
                // Runs last, after the queue and periods are assigned; the cast requires the
                // collector's player to be a PlayerImpl.
                tracker.updateTimelines(((PlayerImpl) player).getTimeline());
                return;
            case 12:
                ((SourceList) ((ListenerHolder) owner).owner).analyticsCollector.onSessionError((Integer) ((Pair) arg).first, (PeriodId) ((Pair) arg).second, (Exception) extra);
                return;
            case 13:
                ((SourceList) ((ListenerHolder) owner).owner).analyticsCollector.onLoadDataChanged((Integer) ((Pair) arg).first, (PeriodId) ((Pair) arg).second, (LoadData) extra);
                return;
            case 14:
                RendererEventDispatcher eventDispatcher = (RendererEventDispatcher) owner;
                eventDispatcher.getClass();
                int sdkLevel = Platform.sdkLevel;
                ComponentListener listener = eventDispatcher.listener;
                listener.getClass();
                int initFlag = PlayerImpl.initFlag;
                PlayerImpl playerImpl = listener.player;
                playerImpl.getClass();
                EventCollector eventCollector = playerImpl.analyticsCollector;
                // One EventTime instance is shared by the sendEvent call and the SlotSpec payload.
                EventTime eventTime = eventCollector.createEventTime();
                eventCollector.sendEvent(eventTime, 1009, new SlotSpec(eventTime, (androidx.media3.common.b_2) arg, (ReuseEvaluation) extra, 13));
                return;
            case 15:
                ((ac3) owner).b((vr0) arg, (k80) extra);
                return;
            case 16:
                ((ik) owner).b((vr0) arg, (k80) extra);
                return;
            case 17:
                kn1.a((kn1) owner, (Context) extra, (ly) arg);
                return;
            case 18:
                qm1.a((qm1) owner, (String) arg, (Throwable) extra);
                return;
            case 19:
                ((rg1) owner).a((o01) arg, (wg1) extra);
                return;
            case 20:
                yh1.a((yh1) owner, (ae3) arg, (wd3) extra);
                return;
            case 21:
                ((zg1) owner).a((ah1) arg, (fg1) extra);
                return;
            case 22:
                SessionEventDispatcher sessionDispatcher = (SessionEventDispatcher) owner;
                ((SessionEventListener) arg).onSessionError(sessionDispatcher.windowIndex, sessionDispatcher.periodId, (Exception) extra);
                return;
            case 23:
                UploadTask uploadTask = (UploadTask) extra;
                UploadSinkBase sinkBase = (UploadSinkBase) owner;
                sinkBase.getClass();
                // arg is cast to String for the section name; a null arg is concatenated as the
                // text null.
                TraceUtil.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + ((String) arg) + " running callback");
                try {
                    // The sink must also be an UploadSink to reach its request; a null request
                    // throws inside the outer try, so the trace section still ends.
                    RequestImpl uploadRequest = ((UploadSink) sinkBase).request;
                    uploadRequest.getClass();
                    try {
                        uploadTask.run();
                    } catch (Throwable error) {
                        uploadRequest.fail(new CallbackError("Exception received from UploadDataProvider", error));
                    }
                } catch (Throwable failure) {
                    // Any other throwable ends the trace section before being rethrown, and a
                    // failure in endSection is attached as suppressed so the first error is kept.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        failure.addSuppressed(suppressed);
                    }
                    throw failure;
                }
                // Reached only on the normal path, since the catch above always rethrows, so the
                // section ends exactly once.
                Trace.endSection();
                return;
            case 24:
                RequestImpl redirectRequest = (RequestImpl) owner;
                // Resolves arg against the current URL, e.g. current /a/b with arg c gives /a/c,
                // while an absolute arg replaces the URL; a malformed current URL makes URI.create
                // throw.
                String redirectUrl = URI.create(redirectRequest.currentUrl).resolve((String) arg).toString();
                redirectRequest.pendingRedirectUrl = redirectUrl;
                // The resolved URL is both stored as pending and appended, so the chain grows by
                // one entry per redirect.
                redirectRequest.urlChain.add(redirectUrl);
                // extra must be a ResponseInfoImpl, since it is cast before being handed to the
                // TaskRunner.
                redirectRequest.transitionState(2, 3, new TaskRunner(27, redirectRequest, (ResponseInfoImpl) (UrlResponseInfo) extra));
                return;
            default:
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) arg;
                CronetException cronetException = (CronetException) extra;
                CallbackInvoker invoker = (CallbackInvoker) owner;
                RequestImpl failedRequest = invoker.request;
                try {
                    // An Exception from the caller's onFailed is passed to onCallbackException and
                    // does not stop the cleanup below.
                    invoker.callback.onFailed(invoker.request, urlResponseInfo, cronetException);
                } catch (Exception e2) {
                    RequestImpl.onCallbackException(failedRequest, "onFailed", e2);
                }
                // Only Exception is caught above, so finish and the active-request decrement run
                // after onFailed returns or throws an Exception.
                invoker.finish();
                failedRequest.engine.activeRequests.decrementAndGet();
                return;
        }
    }

    /**
     * Stores the fields without checks, so type mismatches surface only when run() casts.
     */
    public b_2(Object owner, int kind, Object arg, Object extra) {
        this.b = kind;
        this.d = owner;
        this.c = arg;
        this.e = extra;
    }

    /**
     * Stores the same fields in a different parameter order; the boolean is not kept and has no
     * effect on run().
     */
    public b_2(Object owner, Object extra, Object arg, boolean ignored, int kind) {
        this.b = kind;
        this.d = owner;
        this.e = extra;
        this.c = arg;
    }
}
