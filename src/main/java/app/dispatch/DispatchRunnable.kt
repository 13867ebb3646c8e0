/*
 * Holds two object references and one int for a later run(), which casts thisRef and extra back to
 * the types its branch needs, so a kind paired with values of the wrong type throws
 * ClassCastException only when run() executes. The three constructors take the same values in
 * different orders: the first fixes kind at 1 and the other two take kind from the caller.
 * position is passed on unchanged, serving as request code, size, code, flag or percentage
 * depending on the branch.
 */
package app.dispatch

import A0.F_2

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.Ki
import com.inmobi.media.a2_2
import com.inmobi.media.gi
import com.inmobi.media.la
import com.vungle.ads.internal.util.l_2
import com.yandex.mobile.ads.impl.ba1
import com.yandex.mobile.ads.impl.y91

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several deferred callbacks; kind selects which one and how the captured values are used.
class DispatchRunnable : Runnable {
    /**
     * Kinds 0 through 10 each have their own case in run(); any other value, including a negative
     * one, runs the last case.
     */
    @JvmField
    val kind: Int
    @JvmField
    val thisRef: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val position: Int

    constructor(thisRef: gi?, extra: la?, position: Int) {
        kind = 1
        this.thisRef = thisRef
        this.extra = extra
        this.position = position
    }

    constructor(extra: Any?, position: Int, thisRef: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.position = position
        this.thisRef = thisRef
    }

    constructor(extra: Any?, thisRef: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.thisRef = thisRef
        this.position = position
    }

    override fun run() {
        when (kind) {
            // Passes extra first and thisRef second, the reverse of the order kind 1 uses.
            0 -> a2_2.a(extra as a2_2?, thisRef as gi?, position)
            1 -> la.a(thisRef as gi?, extra as la?, position)
            2 -> {
                // Deferred activity-result delivery: hand the result to a live callback or keep it pending.
                val registry: f.h_2 = extra as androidx.activity.m_2
                val result = thisRef as M.g_2
                val resultData = result.a
                val i = position
                // position is the lookup key into registry.a; when it maps to no string, the
                // result is dropped and nothing else changes.
                val str = registry.a.get(i) as String?
                if (str != null) {
                    val entry = registry.e.get(str) as f.d_2?
                    if ((entry?.a) == null) {
                        registry.g.remove(str)
                        registry.f_3.put(str, resultData)
                    } else if (registry.d.remove(str)) {
                        (entry.a as f.a_2).a(resultData)
                    }
                }
            }
            3 -> {
                // Wraps the send failure into a result intent.
                val registry: f.h_2 = extra as androidx.activity.m_2
                val exception = thisRef as IntentSender.SendIntentException
                // Result code 0 is Activity.RESULT_CANCELED; the exception travels as a
                // Serializable extra under the fixed key.
                registry.a(
                    position, 0,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
            4 -> {
                val size = position
                val items = thisRef as Collection<*>?
                val placer = extra as MaxAdPlacer?
                MaxAdPlacer.b(placer, size, items)
            }
            5 -> {
                val bitmap = thisRef as Bitmap?
                val code = position
                val listener = extra as l_2?
                com.vungle.ads.internal.util.k_2.a(listener, bitmap, code)
            }
            6 -> {
                // Delivers the event to every holder that has not been released.
                val candidates = extra as CopyOnWriteArraySet<n0.l_2>
                // A CopyOnWriteArraySet iterator walks a snapshot, so holders that a listener adds
                // or removes during this loop do not change the current pass.
                for (holder in candidates) {
                    if (!holder.d) {
                        val flag: Int = position
                        // -1 means no flag: holder.b.a is skipped but the listener still runs.
                        if (flag != -1) {
                            holder.b.a(flag)
                        }
                        // Set before the listener is invoked, so it stays set even if the
                        // invocation throws.
                        holder.c = true
                        val listener = holder.a
                        (thisRef as n0.j).invoke(listener)
                    }
                }
            }
            7 -> {
                val tracker = extra as Ki
                tracker.onGreatestScrollPercentageIncreased(position, thisRef as Bundle?)
            }
            8 -> {
                val h = ((extra as W7.h_2).d as t0.W_2).h
                val result = thisRef as Pair<*, *>
                val first = result.first as Int?
                val second = result.second as F_2?
                h.e(first, second, position)
            }
            9 -> {
                val size = position
                val items = thisRef as y91?
                val snapshot = extra as CopyOnWriteArraySet<*>?
                ba1.a(snapshot, size, items)
            }
            10 -> {
                val source = extra as w0.l_2
                val target = thisRef as w0.m_2
                target.e(source.a, source.b, position)
            }
            else -> {
                val obj = thisRef
                val sink = (extra as p1.y_2).c as w1.b_2
                sink.a(position, obj as Serializable?)
            }
        }
    }
}
