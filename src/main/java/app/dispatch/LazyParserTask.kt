package app.dispatch

import com.inmobi.media.Kl

import org.xmlpull.v1.XmlPullParser

// Deferred parse step; kind selects which parser entry is called.
class LazyParserTask(
    @JvmField val parser: XmlPullParser?,
    @JvmField val helper: Kl?,
    @JvmField val scope: kotlin.jvm.internal.x_2?,
    @JvmField val kind: Int
) : W5.a_2 {
    /**
     * Kind 0 calls Kl.b; every other kind calls Kl.a with the same three captured values.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Kl.b(parser, helper, scope)
            else -> Kl.a(parser, helper, scope)
        }
    }
}
