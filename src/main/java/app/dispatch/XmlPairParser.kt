/*
 * Holds a parser, a Kl helper and two x_2 scopes for a deferred call to one of two Kl.a overloads.
 * Both constructors take the same four types, and only their parameter order tells them apart and
 * fixes kind. invoke() passes the arguments in the same order the chosen constructor received
 * them.
 */
package app.dispatch

import com.inmobi.media.Kl

import org.xmlpull.v1.XmlPullParser

// Deferred parse step; the constructor used decides the argument order of the parser entry.
class XmlPairParser : W5.a_2 {
    @JvmField
    val kind: Int
    @JvmField
    val parser: XmlPullParser?
    @JvmField
    val helper: Kl?
    @JvmField
    val leftScope: kotlin.jvm.internal.x_2?
    @JvmField
    val rightScope: kotlin.jvm.internal.x_2?

    constructor(
        parser: XmlPullParser?,
        helper: Kl?,
        leftScope: kotlin.jvm.internal.x_2?,
        rightScope: kotlin.jvm.internal.x_2?
    ) {
        kind = 1
        this.parser = parser
        this.helper = helper
        this.leftScope = leftScope
        this.rightScope = rightScope
    }

    constructor(
        parser: XmlPullParser?,
        leftScope: kotlin.jvm.internal.x_2?,
        helper: Kl?,
        rightScope: kotlin.jvm.internal.x_2?
    ) {
        kind = 0
        this.parser = parser
        this.leftScope = leftScope
        this.helper = helper
        this.rightScope = rightScope
    }

    /**
     * Kind 0 puts leftScope before helper; kind 1 puts helper first.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Kl.a(parser, leftScope, helper, rightScope)
            else -> Kl.a(parser, helper, leftScope, rightScope)
        }
    }
}
