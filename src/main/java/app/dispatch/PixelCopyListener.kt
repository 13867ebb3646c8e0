/*
 * Receives the PixelCopy result code and passes it, after the two captured values, to tg.a when
 * kind is 0 or to l_2.a for any other kind; both values are cast only when the copy finishes.
 */
package app.dispatch

import android.graphics.Bitmap
import android.view.PixelCopy

import com.inmobi.media.tg

// Forwards the pixel copy result to the handler selected by kind.
class PixelCopyListener(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val target: Any?
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        when (kind) {
            0 -> tg.a(callback as kotlin.jvm.internal.x_2?, target as tg?, result)
            else -> com.vungle.ads.internal.util.l_2.a(callback as W5.l_2?, target as Bitmap?, result)
        }
    }
}
