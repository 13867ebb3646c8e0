/*
 * Maps one argument to one result, with kind fixed at construction. invoke() casts p1 to the type
 * the chosen case needs, so an argument of the wrong type throws ClassCastException. Kinds 0 to 24
 * each have a case, and any other value takes the map-entry formatter at the end. Most cases
 * forward to a static call, but 17 returns the argument itself, 18 returns whether it is null, and
 * 23 returns I5.y_2.a after the cast.
 */
package app.dispatch

import com.google.android.gms.appset.AppSetIdInfo
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.inmobi.media.B1_2
import com.inmobi.media.I2_2
import com.inmobi.media.Mh
import com.inmobi.media.Og
import com.inmobi.media.Rf
import com.inmobi.media.Ue
import com.inmobi.media.Yg
import com.inmobi.media.Zg
import com.inmobi.media.bk
import com.inmobi.media.f6_2
import com.inmobi.media.gi
import com.inmobi.media.oi
import com.inmobi.media.t7_2
import com.inmobi.media.y3
import com.yandex.div.internal.parser.JsonParsers

import f6.i_2

import java.lang.ref.WeakReference

import org.json.JSONObject

// Single-argument function whose behaviour is chosen by kind.
class MappingFunction(@JvmField val kind: Int) : W5.l_2 {
    override fun invoke(p1: Any?): Any? {
        val obj = p1
        return when (kind) {
            0 -> B1_2.a(obj as AppSetIdInfo?) as Any?
            1 -> Mh.a(obj as I2_2?) as Any?
            2 -> Og.a(obj as String?) as Any?
            3 -> Og.b(obj as String?) as Any?
            4 -> Rf.a(obj as WeakReference<*>?)
            5 -> Ue.a(obj as Map.Entry<*, *>?)
            6 -> Yg.a(obj as Zg?)
            7 -> bk.a(obj as I2_2?)
            // Casts to a non-null Int, so a null argument throws here.
            8 -> f6_2.a(obj as Int)
            // Kinds 9, 11 and 12 all take an oi but call gi.c, gi.b and gi.a; kind 10 reaches a
            // different gi.a overload through the JSONObject type.
            9 -> gi.c(obj as oi?)
            10 -> gi.a(obj as JSONObject?)
            11 -> gi.b(obj as oi?)
            12 -> gi.a(obj as oi?)
            13 -> t7_2.a(obj as gi?)
            14 -> y3.a(obj as I2_2?)
            15 -> FirebaseSessionsComponent.MainModule.Companion.c(obj as W.c_2?)
            16 -> {
                val iterable = obj as i_2
                iterable.iterator()
            }
            17 -> obj
            18 -> obj == null
            19 -> JsonParsers.b(obj)
            20 -> {
                // as? yields null instead of throwing when the element is not a j6.z_2.
                val element = obj as M5.g_2?
                element as? j6.z_2
            }
            21 -> {
                val kClass = obj as e6.c_2
                // Tries a.a_2.L first; only when that returns null and y6.Z_2.g(kClass) is true is
                // u6.e_2 built from the class, else the result is null.
                a.a_2.L(kClass) ?: if (y6.Z_2.g(kClass)) u6.e_2(kClass) else null
            }
            22 -> {
                val kClass = obj as e6.c_2
                val serializer = a.a_2.L(kClass) ?: if (y6.Z_2.g(kClass)) u6.e_2(kClass) else null
                // Resolves the class the same way as kind 21, then passes a non-null result to
                // L6.d_2.Z and returns null unchanged.
                serializer?.let { L6.d_2.Z(it) }
            }
            23 -> {
                obj as w6.a_2
                I5.y_2.a
            }
            24 -> {
                // Declares the descriptors of the JSON element kinds.
                val builder = obj as w6.a_2
                val property1 = ImpressionTypeParser(27)
                w6.a_2.a(builder, "JsonPrimitive", z6.r_2(property1))
                val property0 = ImpressionTypeParser(28)
                w6.a_2.a(builder, "JsonNull", z6.r_2(property0))
                val property12 = ImpressionTypeParser(29)
                w6.a_2.a(builder, "JsonLiteral", z6.r_2(property12))
                val property11 = z6.p_2(0)
                w6.a_2.a(builder, "JsonObject", z6.r_2(property11))
                val property = z6.p_2(1)
                w6.a_2.a(builder, "JsonArray", z6.r_2(property))
                I5.y_2.a
            }
            else -> {
                // Builds the key, then ':', then the value, in that order; StringBuilder appends a
                // null value as the text null.
                val entry = obj as Map.Entry<*, *>
                val key = entry.key as String?
                val value = entry.value as z6.n_2?
                return StringBuilder().apply {
                    A6.V.a(this, key)
                    append(':')
                    append(value)
                }.toString()
            }
        }
    }
}
