/*
 * Stores three untyped values and kind. invoke() casts them for its target: kinds 0 and 1 call
 * Kl.a overloads that differ only in the third argument's type, and any other kind calls e_2.a.
 */
package app.dispatch

import com.inmobi.media.Hg
import com.inmobi.media.Kl
import com.inmobi.media.M0_2

import org.xmlpull.v1.XmlPullParser

// Deferred call with three captured values; kind selects the target.
class XmlTripleParser(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : W5.a_2 {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Kl.a(first as XmlPullParser?, second as Kl?, third as kotlin.jvm.internal.z_2?)
            1 -> Kl.a(first as XmlPullParser?, second as Kl?, third as List<*>?)
            else -> com.inmobi.media.e_2.a(first as W5.a_2?, second as M0_2?, third as Hg?)
        }
    }
}
