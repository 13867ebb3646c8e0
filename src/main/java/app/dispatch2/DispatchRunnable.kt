/*
 * Packs one deferred call into a Runnable. The integer kind picks which call run() makes, and
 * target and argument supply that call's two operands, cast to the types that kind expects. Kinds
 * 1 to 3 act on the app's own ad manager: they update the premium flag or the native ad slots and
 * announce changes by local broadcast. Every other kind forwards the pair to a static helper
 * elsewhere. Nothing runs at construction, so the instance can be built on one thread and posted
 * to any executor or handler.
 */
package app.dispatch2

import ads_mobile_sdk.q92
import ads_mobile_sdk.sr2
import ads_mobile_sdk.v23
import ads_mobile_sdk.yo1

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import androidx.activity.A_2
import androidx.activity.ComponentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ads.AdLoadCallback
import ads.AdsManager

import com.anjlab.android.iab.v3.PurchaseInfo
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v_2
import com.ironsource.x5_2
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity

import java.util.concurrent.CountDownLatch

import l6.y_2

import settings.AppPreferences

/**
 * The fields are never changed after construction. If a kind's target or argument does not match
 * the casts in run(), the failure is a ClassCastException inside run(), not an error when the
 * object is built.
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds kind 1, storing the processor as target and the product id string as argument.
     */
    constructor(target: PurchaseProcessor, str: String, purchaseInfo: PurchaseInfo) : this(1, target, str)
    /**
     * Builds kind 4 with the parameters swapped: target holds the second parameter and argument
     * holds id, so run() passes them back as c(id, target).
     */
    constructor(id: String, target: String) : this(4, target, id)

    override fun run() {
        // Kinds 0 to 28 each have their own branch. Any other value, negative ones included,
        // reaches the else branch and needs a Map target and an x5_2 argument.
        when (kind) {
            0 -> (target as MessageHandler).handle(argument as String)
            1 -> {
                val manager = (target as PurchaseProcessor).handler as AdsManager
                // Only this one product id turns on the premium flag. For any other id the flag
                // keeps its value, but the manager is still reloaded and the close broadcast is
                // still sent.
                if ((argument as String) == "gartavio.android.tv.remote.control.premium") {
                    AppPreferences.getInstance(manager.context).put("isPremium", true)
                }
                // The reload comes after the flag is written and sits outside the try, so an
                // exception from it propagates and the broadcast is skipped.
                manager.reload()
                // Only failures while reading the context or sending the broadcast are swallowed.
                // A null context simply sends nothing.
                try {
                    val context = manager.context
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CLOSE_PREMIUM"))
                    }
                } catch (e: Exception) {
                    // a failed broadcast is ignored
                }
            }
            2 -> {
                val manager = (target as AdLoadCallback).adsManager
                // The previous ad is destroyed before the slot is overwritten. A null argument
                // destroys the old ad and leaves the slot empty.
                manager.searchNativeAd?.destroy()
                manager.searchNativeAd = argument as NativeAd?
                val context = manager.context
                if (context != null) {
                    // Only the search slot announces its update. Kind 3 below replaces its slot
                    // without any broadcast.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ADS_SEARCH_LOADED"))
                }
            }
            3 -> {
                val manager = (target as AdLoadCallback).adsManager
                manager.secondNativeAd?.destroy()
                manager.secondNativeAd = argument as NativeAd?
            }
            4 -> com.mbridge.msdk.config.component.common.util.c_2.c(argument as String, target as String)
            5 -> com.mbridge.msdk.config.component.pipeline.a_2.c(target as com.mbridge.msdk.config.component.pipeline.a_2, argument as com.mbridge.msdk.config.component.base.b_2)
            6 -> ComponentActivity.`_access$addObserverForBackInvoker`(target as ComponentActivity, argument as A_2)
            7 -> (target as sr2).b(argument as q92)
            // The target cast is to a nullable Int, so a null target passes it.
            8 -> v23.a(target as Int?, argument as Runnable)
            9 -> yo1.a(target as yo1, argument as String)
            10 -> AppLovinFullscreenActivity.e(target as AppLovinFullscreenActivity, argument as Long)
            11 -> AppLovinFullscreenActivity.f(target as AppLovinFullscreenActivity, argument as p2)
            12 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            13 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            14 -> com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            15 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2, argument as AppLovinNativeAdImpl)
            16 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            17 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService, argument as JobParameters)
            // The star-projected casts check only the raw listener and notification types, because
            // generic arguments are erased at run time.
            18 -> RemovalListeners.a(target as RemovalListener<*, *>, argument as RemovalNotification<*, *>)
            // As with kind 18, only the raw List type is checked, not its elements.
            19 -> UserMetadata.b(target as UserMetadata, argument as List<*>)
            20 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(target as y_2, argument as ConfigUpdate)
            21 -> IronSourceThreadManager.b(target as Runnable, argument as CountDownLatch)
            22 -> v_2.f(target as v_2, argument as String)
            23 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(target as com.mbridge.msdk.config.component.info.provider.subprovider.a_2, argument as com.mbridge.msdk.config.component.info.provider.listener.a_2)
            24 -> com.mbridge.msdk.config.component.info.provider.subprovider.e_2.b(target as com.mbridge.msdk.config.component.info.provider.subprovider.e_2, argument as com.mbridge.msdk.config.component.info.provider.listener.a_2)
            25 -> com.mbridge.msdk.config.component.info.provider.subprovider.e_2.a(target as com.mbridge.msdk.config.component.info.provider.subprovider.e_2, argument as Context)
            26 -> WeiCpt.g(target as WeiCpt, argument as com.mbridge.msdk.config.component.wei.model.a_2)
            27 -> com.mbridge.msdk.config.dynamic.utils.image.b_2.b(target as Array<Bitmap>, argument as ImageView)
            28 -> com.mbridge.msdk.config.dynamic.utils.image.b_2.i(target as ImageView, argument as com.mbridge.msdk.video.dynview.shape.a_2)
            else -> InlineStoreActivity.b(target as Map<*, *>, argument as x5_2)
        }
    }
}
