/*
 * Captures a pull parser, a Kl helper, a list and two state values so a later invoke() can call
 * one of two Kl.a overloads. kind is not passed in: the constructor taking a B_2 and two lists
 * sets 1, and the one taking two x_2 scopes sets 0. stateA and stateB are stored loosely typed and
 * cast back in invoke() to what their constructor accepted.
 */
package app.dispatch

import com.inmobi.media.Kl

import java.io.Serializable

import kotlin.jvm.internal.B_2

import org.xmlpull.v1.XmlPullParser

// Deferred parse step; the constructor used decides which parser entry runs.
class XmlBranchParser : W5.a_2 {
    @JvmField
    val kind: Int
    @JvmField
    val parser: XmlPullParser?
    @JvmField
    val helper: Kl?
    @JvmField
    val items: List<*>?
    @JvmField
    val stateA: Serializable?
    @JvmField
    val stateB: Any?

    constructor(parser: XmlPullParser?, helper: Kl?, items: ArrayList<*>?, stateA: B_2?, stateB: ArrayList<*>?) {
        kind = 1
        this.parser = parser
        this.helper = helper
        this.items = items
        this.stateA = stateA
        this.stateB = stateB
    }

    constructor(
        parser: XmlPullParser?,
        helper: Kl?,
        stateA: kotlin.jvm.internal.x_2?,
        stateB: kotlin.jvm.internal.x_2?,
        items: ArrayList<*>?
    ) {
        kind = 0
        this.parser = parser
        this.helper = helper
        this.stateA = stateA
        this.stateB = stateB
        this.items = items
    }

    /**
     * items goes last for kind 0 but third for kind 1, matching each overload's parameter order.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Kl.a(
                parser,
                helper,
                stateA as kotlin.jvm.internal.x_2?,
                stateB as kotlin.jvm.internal.x_2?,
                items
            )
            else -> Kl.a(parser, helper, items, stateA as B_2?, stateB as List<*>?)
        }
    }
}
