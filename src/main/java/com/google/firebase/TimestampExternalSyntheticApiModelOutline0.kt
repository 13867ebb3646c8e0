/*
 * Forwards each call straight to one platform or Material Components method or constructor, so a
 * caller reaches that API through a single static function. The functions share no state and need
 * no call order, and each returns exactly what the wrapped call returns. Callers must only use
 * them on platform releases that provide the wrapped classes.
 */
package com.google.firebase

import android.media.MediaCodecInfo
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.TrackChangeEvent
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout

import java.util.Comparator
import java.util.PriorityQueue

/** Static wrappers around newer platform APIs. */
class `Timestamp$$ExternalSyntheticApiModelOutline0` {
    companion object {
        @JvmStatic
        fun createPerformancePoint(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
            return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
        }

        @JvmStatic
        fun createNetworkEventBuilder(): NetworkEvent.Builder {
            return NetworkEvent.Builder()
        }

        @JvmStatic
        fun createPlaybackErrorEventBuilder(): PlaybackErrorEvent.Builder {
            return PlaybackErrorEvent.Builder()
        }

        @JvmStatic
        fun createTrackChangeEventBuilder(trackType: Int): TrackChangeEvent.Builder {
            // trackType is passed on unchecked, so the framework builder decides which values it
            // accepts.
            return TrackChangeEvent.Builder(trackType)
        }

        @JvmStatic
        fun getRootWindowInsets(snackbarBaseLayout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
            // Returns null while the layout is not attached to a window.
            return snackbarBaseLayout.getRootWindowInsets()
        }

        @JvmStatic
        fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
            return textInputLayout.getAutofillId()
        }

        @JvmStatic
        fun createPriorityQueue(comparator: Comparator<in Any?>): PriorityQueue<Any?> {
            // The queue starts empty and the comparator alone orders its elements. PriorityQueue
            // still rejects null elements, despite the Any? type.
            return PriorityQueue<Any?>(comparator)
        }

        @JvmStatic
        fun noOp() {
        }

        @JvmStatic
        fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, isCluster: Boolean) {
            // When isCluster is true, the app bar becomes a keyboard navigation cluster, so its
            // children are grouped as one stop for cluster-jump navigation.
            appBarLayout.setKeyboardNavigationCluster(isCluster)
        }

        @JvmStatic
        fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
            // Fills viewStructure with this layout's autofill data and passes flags through
            // unchanged.
            textInputLayout.onProvideAutofillStructure(viewStructure, flags)
        }

        @JvmStatic
        fun noOpSecond() {
        }

        @JvmStatic
        fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
            // Same pass-through as above, but for the virtual autofill structure.
            textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
        }

        @JvmStatic
        fun noOpThird() {
        }
    }
}
