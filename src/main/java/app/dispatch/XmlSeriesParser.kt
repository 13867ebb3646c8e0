/*
 * Captures six values and, on each invoke(), passes them unchanged and in constructor order to a
 * single Kl.a overload, returning its result.
 */
package app.dispatch

import com.inmobi.media.Kl

import kotlin.jvm.internal.B_2

import org.xmlpull.v1.XmlPullParser

// Deferred parse step over the captured parser state.
class XmlSeriesParser(
    @JvmField val parser: XmlPullParser?,
    @JvmField val scope: kotlin.jvm.internal.x_2?,
    @JvmField val helper: Kl?,
    @JvmField val leftRef: B_2?,
    @JvmField val rightRef: B_2?,
    items: ArrayList<*>?
) : W5.a_2 {
    @JvmField
    val items: List<*>? = items

    override fun invoke(): Any? {
        return Kl.a(parser, scope, helper, leftRef, rightRef, items)
    }
}
