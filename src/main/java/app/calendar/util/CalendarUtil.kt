/*
 * Gathers unrelated helpers in one singleton object: calendar-cell checks and date keys, Compose
 * helpers for festival-day labels, a cached vector moon icon, and a packed-long date-time encoding
 * with get and with accessors. The recursive mapType turns a compiler type description into a JVM
 * name or descriptor, with help from getInternalName, requiresMangling and isUnderlyingInlineType.
 * drainTerminal and addError share an AtomicInteger and an error holder so that only one terminal
 * signal is emitted. The chunk helpers move bytes through linked, pooled chunks whose positions
 * sit in each chunk's b state: c - b bytes unread and a - c bytes free. Other pieces parse
 * unsigned decimal strings, build intents and yield a coroutine.
 */
package app.calendar.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.n2_2

import bw.d0_2
import bw.r_2

import bx.j_2

import com.google.android.gms.internal.ads.gp0
import com.google.android.gms.internal.ads.kn0
import com.google.android.gms.internal.ads.me0
import com.google.android.gms.internal.ads.no0
import com.google.android.gms.internal.ads.pn0
import com.google.android.gms.internal.ads.zo1
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalDataHelper
import com.velrobex.yunocalendar.model.Region

import dk.i_2

import e1.t0_2

import gu.m_2

import gv.o_2

import hu.x_2

import io.reactivex.exceptions.CompositeException

import java.io.EOFException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

import jv.e0_2
import jv.g0_2
import jv.u0_2
import jv.v0_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.serialization.encoding.Encoder

import l0.w5_2

import model.DayCellData

import pd.ba_2

import qs.b0_2

import qx.g2_2

import sn.q_2

import ts.u_2

import wd.m0_2
import wd.p0_2

import z1.z_2

import zw.a1_2
import zw.c0_2
import zw.f0_2
import zw.i1_2
import zw.t1_2

/**
 * As a Kotlin object it has a single instance, so the mutable fields moonAltNewIcon and pattern
 * are shared by every caller.
 */
object CalendarUtil : q_2, m0_2 {
    override fun zza_5(): Any? {
        p0_2.a
        return ba_2.b.zza().zzl()
    }

    var moonAltNewIcon: i1.c_2? = null

    /**
     * One shared zero-length array; with no elements, it cannot be changed through any reference.
     */
    val EMPTY_BYTES = ByteArray(0)

    var pattern: Pattern? = null

    fun isPackageEmpty(provider: e0_2, fqName: iw.c_2): Boolean {
        // A g0_2 provider answers directly through c. Any other provider gets its full fragment
        // list built by getPackageFragments, only to test whether the list is empty.
        return if (provider is g0_2) {
            provider.c(fqName)
        } else getPackageFragments(provider, fqName).isEmpty()
    }

    fun isSecureUrl(protocol: b0_2): Boolean {
        // The match is exact and case-sensitive, so only "https" and "wss" count: "HTTPS" or "ws"
        // give false.
        return protocol.a == "https" || protocol.a == "wss"
    }

    // 判断是否为今天
    fun isToday(data: DayCellData): Boolean {
        // The cell's date is copied into a Calendar and compared with today on YEAR and
        // DAY_OF_YEAR only. Calendar.MONTH is zero-based, which is why one is subtracted: a cell
        // month of 3 becomes 2. The time of day left over from getInstance does not matter for
        // these two fields.
        val today = Calendar.getInstance()
        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, data.day.getYear())
        date.set(Calendar.MONTH, data.day.getMonth() - 1)
        date.set(Calendar.DATE, data.day.getDay())
        return (date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
    }

    fun isUnderlyingInlineType(type: zw.e0_2) : Boolean {
        val typeParameter = type.U0().d() as? v0_2 ?: return false
        return requiresMangling(n2_2.m(typeParameter))
    }

    fun indexOf(iArr: IntArray, i: Int): Int {
        // Linear scan that returns the first matching position, so duplicates report their
        // earliest index. An empty array or a missing value gives -1.
        for (i2 in iArr.indices) {
            if (iArr[i2] == i) {
                return i2
            }
        }
        return -1
    }

    // canLoad 为真时加载视频，否则只提示视频
    fun loadOrCueVideo(player: yk.e_2, canLoad: Boolean, videoId: String, startSeconds: Float) {
        if (canLoad) {
            player.e(startSeconds, videoId)
        } else {
            player.d(startSeconds, videoId)
        }
    }

    // 将 Kotlin 类型映射为 JVM 类型，并回调写入泛型签名
    fun mapType(
        kotlinType: zw.e0_2,
        mode: bw.e0_2,
        writeGenericType: su.q_2
    ): Any? {
        // mapType recurses on rebuilt or unwrapped types, and each branch either returns a mapped
        // value or throws. Every class and primitive result is reported through writeGenericType
        // before it is returned, with the original kotlinType and the mode in effect.
        val factory = r_2.a
        val configuration = d0_2.a
        // When gv.f_2.i accepts the type, it is rebuilt before mapping. The rebuilt type keeps the
        // original value-parameter types, combines them with a type made from
        // continuationConstructor whose argument is the old return type, and takes nullableAnyType
        // as its return type.
        if (gv.f_2.i(kotlinType)) {
            gv.f_2.i(kotlinType)
            val builtIns = n2_2.l(kotlinType)
            val annotations = kotlinType.getAnnotations()
            val receiverType = gv.f_2.f(kotlinType)
            val contextReceiverTypes = gv.f_2.d(kotlinType)
            val valueParameters = gv.f_2.g(kotlinType)
            val parameterTypes = ArrayList<zw.e0_2>(hu.r_2.N(valueParameters, 10))
            for (projection in valueParameters as Iterable<i1_2>) {
                parameterTypes.add(projection.getType())
            }
            val attributes = a1_2.c
            val continuationConstructor = gv.p.a.l()
            gv.f_2.h(kotlinType)
            val returnType = x_2.m0(kotlinType.S0()).getType()
            val parameters = x_2.v0(
                f0_2.f(attributes, continuationConstructor, cm.a_2.D(n2_2.d(returnType)), false, null),
                parameterTypes
            )
            val nullableAnyType = n2_2.l(kotlinType).p()
            return mapType(
                gv.f_2.b(builtIns, annotations, receiverType, contextReceiverTypes, parameters, nullableAnyType, false)
                    .b1_3(kotlinType.V0()),
                mode,
                writeGenericType
            )
        }

        // A simple form is needed to read the type constructor. If there is none, the flexible
        // form is tried through W. If that also gives nothing, the forced i(...)!! throws instead
        // of going on with a null.
        var simpleType = ax.b_2.a_2.i(kotlinType)
        if (simpleType == null) {
            val flexibleType = ax.b_2.a_2.g(kotlinType)
            if (flexibleType != null) {
                simpleType = ax.b_2.a_2.W(flexibleType)
                if (simpleType == null) {
                    simpleType = ax.b_2.a_2.i(kotlinType)!!
                }
            } else {
                simpleType = ax.b_2.a_2.i(kotlinType)!!
            }
        }
        val typeConstructor = ax.b_2.a_2.g0(simpleType)
        var mapped: bw.q_2? = null
        // Primitive constructors map through factory.c. When P or the C check against sv.d0_2.p
        // holds, the result is replaced by the class type named by jvmPrimitiveType.o(), so such
        // uses are not left as raw primitives.
        if (ax.b_2.a_2.G(typeConstructor)) {
            val primitiveType = ax.b_2.a_2.t(typeConstructor)
            if (primitiveType != null) {
                val primitive = factory.c(primitiveType)
                mapped = primitive
                if (ax.b_2.a_2.P(kotlinType) || ax.b_2.a_2.C(kotlinType, sv.d0_2.p)) {
                    val jvmPrimitiveType = primitive.i
                    if (jvmPrimitiveType != null) {
                        mapped = bw.q_2.b_2(qw.b_2.c(jvmPrimitiveType.o()).e())
                    }
                }
            } else {
                val arrayElementType = ax.b_2.a_2.s(typeConstructor)
                if (arrayElementType != null) {
                    // Primitive arrays become a JVM array descriptor: the element's code from j()
                    // with "[" in front. A lookup miss in qw.c_2.o ends in an exception rather
                    // than a guessed descriptor.
                    val jvmPrimitiveType = qw.c_2.o.get(arrayElementType) as qw.c_2?
                    if (jvmPrimitiveType == null) {
                        qw.c_2.a(4)
                        throw NullPointerException()
                    }
                    mapped = r_2.a("[" + jvmPrimitiveType.j())
                } else if (ax.b_2.a_2.V(typeConstructor)) {
                    val classId = iv.c_2.g(ax.b_2.a_2.p(typeConstructor))
                    if (classId != null) {
                        // When mode.g is off and classId appears in iv.c_2.n, mapped stays null.
                        // The type then goes on to the descriptor-based path further down instead
                        // of being returned here.
                        if (!mode.g && iv.c_2.n.any { it.a == classId }) {
                            mapped = null
                        } else {
                            mapped = factory.b(qw.b_2.b(classId).e())
                        }
                    }
                }
            }
        }
        if (mapped != null) {
            // With mode.a set, a primitive result (the c_2 variant) is swapped for the class type
            // built from its o() name. Only then is the callback invoked.
            if (mode.a && mapped is bw.q_2.c_2) {
                val jvmPrimitiveType = mapped.i
                if (jvmPrimitiveType != null) {
                    mapped = bw.q_2.b_2(qw.b_2.c(jvmPrimitiveType.o()).e())
                }
            }
            writeGenericType.invoke(kotlinType, mapped, mode)
            return mapped
        }

        val constructor = kotlinType.U0()
        // A c0_2 constructor is mapped through its alternative type. A null alternative reports
        // constructor.b to configuration.f and then throws.
        if (constructor is c0_2) {
            val alternative = constructor.a
            if (alternative == null) {
                configuration.f(constructor.b)
                throw NullPointerException()
            }
            return mapType(n2_2.s(alternative), mode, writeGenericType)
        }
        val descriptor = constructor.d()
            ?: throw (UnsupportedOperationException("no descriptor for type constructor of $kotlinType"))
        // Types that j_2.f flags map to the fixed name "error/NonExistentClass". They are returned
        // without calling writeGenericType.
        if (j_2.f(descriptor)) {
            val errorType = factory.b("error/NonExistentClass")
            descriptor as jv.e_2
            return errorType
        }
        val isClass = descriptor is jv.e_2
        // An array class must carry exactly one type argument. An IN-variance element is mapped as
        // java/lang/Object.
        if (isClass && gv.k_2.z(kotlinType)) {
            if (kotlinType.S0().size != 1) {
                throw (UnsupportedOperationException("arrays must have one type argument"))
            }
            val memberProjection = kotlinType.S0()[0] as i1_2
            val memberType = memberProjection.getType()
            val elementType: Any?
            if (memberProjection.b() == t1_2.IN_VARIANCE) {
                elementType = factory.b("java/lang/Object")
            } else {
                val variance = memberProjection.b()
                val argumentMode: bw.e0_2
                // Unless mode.c is set, the argument's mode is picked by variance ordinal: 0 uses
                // mode.i, 1 uses mode.h, and any other uses mode.f, each falling back to mode
                // itself when null. The mapped element then gets a "[" prefix through factory.f.
                if (!mode.c) {
                    argumentMode = when (variance.ordinal) {
                        0 -> mode.i ?: mode
                        1 -> mode.h ?: mode
                        else -> mode.f ?: mode
                    }
                } else {
                    argumentMode = mode
                }
                elementType = mapType(memberType, argumentMode, writeGenericType)
            }
            return r_2.a("[" + factory.f(elementType))
        }
        if (isClass) {
            if (lw.j_2.b(descriptor) && !mode.b) {
                // When lw.j_2.b accepts the class and mode.b is off, the type is replaced by what
                // i_2.j yields from it. That type is mapped with a copy of mode whose second flag
                // is true, so this unwrapping cannot happen again in the recursive call.
                val underlyingType = i_2.j(kotlinType, HashSet()) as zw.e0_2?
                if (underlyingType != null) {
                    return mapType(
                        underlyingType,
                        bw.e0_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                        writeGenericType
                    )
                }
            }
            val classType: bw.q_2.b_2
            // When mode.c is set and gv.k_2.c matches o_2.a_2.P, factory.d() is used. Otherwise
            // the internal name is built from the class, or from its container b_5() when y()
            // returns 4.
            if (mode.c && gv.k_2.c(descriptor as jv.e_2, o_2.a_2.P)) {
                classType = factory.d()
            } else {
                var classDescriptor = descriptor as jv.e_2
                classDescriptor.a()
                if (classDescriptor.y() == 4) {
                    classDescriptor = classDescriptor.b_5() as jv.e_2
                }
                classType = factory.b(getInternalName(classDescriptor.a(), configuration))
            }
            writeGenericType.invoke(kotlinType, classType, mode)
            return classType
        }
        if (descriptor is v0_2) {
            // A type parameter maps as its n2_2.m bound, passed through n2_2.q when V0() holds.
            // The callback is replaced by hx.c_2.b_4, so the bound's mapping is not reported to
            // writeGenericType.
            val upperBound = n2_2.m(descriptor)
            return mapType(if (kotlinType.V0()) n2_2.q(upperBound) else upperBound, mode, hx.c_2.b_4)
        }
        // A u0_2 descriptor is followed through J() only when mode.j allows it. Anything else
        // reaching this point is rejected as unknown.
        if (descriptor !is u0_2 || !mode.j) {
            throw (UnsupportedOperationException("Unknown type $kotlinType"))
        }
        return mapType(descriptor.J(), mode, writeGenericType)
    }

    fun drainTerminal(
        actual: ot.c_2,
        wip: AtomicInteger,
        error: zt.b_2
    ) {
        // Only the caller that moves wip from 0 emits. Later callers, whether from here or from
        // addError, find a non-zero count and emit nothing, so at most one terminal signal goes to
        // actual.
        if (wip.getAndIncrement() == 0) {
            val err = error.j()
            if (err != null) {
                actual.onError(err)
            } else {
                actual.u()
            }
        }
    }

    fun addError(actual: ot.c_2, ex: Throwable, wip: AtomicInteger, error: zt.b_2) {
        var added: Boolean
        while (true) {
            // The error holder is updated by a CAS loop. If it already holds the sentinel
            // zt.c_2.a, the error is not added. Otherwise the first error is stored alone and
            // later ones are wrapped with the existing one in a CompositeException.
            val err = error.get()
            added = false
            if (err === zt.c_2.a) {
                break
            }
            val updated = if (err == null) ex else CompositeException(err, ex)
            // The CAS is retried while the holder still holds the value that was read. Once
            // another thread changes it, the outer loop reads again and rebuilds the combined
            // error.
            do {
                if (error.compareAndSet(err, updated)) {
                    added = true
                    break
                }
            } while (error.get() === err)
            if (added) {
                break
            }
        }

        // An added error is delivered only if this call wins the 0 transition on wip. An error
        // that could not be stored is handed to bu.a_2.b, so it is never silently dropped.
        if (added) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.j())
            }
        } else {
            bu.a_2.b(ex)
        }
    }

    fun getPackageFragments(provider: e0_2, fqName: iw.c_2): ArrayList<Any?> {
        // Starts from a fresh list each call, because collectPackageFragments appends to its
        // argument rather than replacing it.
        val result = ArrayList<Any?>()
        collectPackageFragments(provider, fqName, result)
        return result
    }

    fun readChunk(input: ct.p, minSize: Int): dt.a_2? {
        // A ct.a_2 input supplies its own chunk through w. An input that is itself a chunk is
        // returned only while it has unread bytes (c > b), and null otherwise.
        if (input is ct.a_2) {
            return input.w(minSize, input.o())
        }
        if (input is dt.a_2) {
            val state = input.b
            return if (state.c > state.b) input else null
        }
        var chunk: dt.a_2? = null
        // Otherwise a chunk is taken from the pool dt.a_2.j and filled from its write position c,
        // with up to a - c bytes, requiring at least minSize. If x0() reports the input exhausted,
        // no chunk is taken and null is returned.
        if (!input.x0()) {
            chunk = dt.a_2.j.j0() as dt.a_2
            val state = chunk.b
            val writePosition = state.c
            val readCount = input.i0(chunk.a, writePosition, 0L, minSize, state.a - writePosition).toInt()
            chunk.a(readCount)
            // A short fill of fewer than minSize bytes ends in an exception after kn0.J(minSize),
            // never in a partly filled result.
            if (readCount < minSize) {
                kn0.J(minSize)
                throw NullPointerException()
            }
        }
        return chunk
    }

    fun writeChunk(input: ct.p, current: dt.a_2): dt.a_2? {
        // Reusing the input itself as the chunk follows the same unread-bytes rule as readChunk.
        if (current === input) {
            val state = current.b
            return if (state.c > state.b) current else null
        }
        if (input is ct.a_2) {
            return input.g(current)
        }

        val state = current.b
        // The count passed to me0.i simplifies to current.c - state.a + state.b. For example,
        // current.c 4096, a 4088 and b 40 give 48.
        me0.i(input, current.c - (state.a - state.c) - (state.c - state.b))
        current.j()

        if (!input.x0()) {
            val freeState = current.b
            val writePosition = freeState.c
            val free = freeState.a - writePosition
            // At least one free byte (a - c) is required before reading again. The Int.MAX_VALUE
            // bound never lowers free, which is already an Int.
            if (1 > free) {
                throw IllegalArgumentException("Not enough free space in the destination buffer to write the specified minimum number of bytes: min = 1, free = " + (current.b.a - current.b.c) + ".")
            }
            val readCount = input.i0(current.a, writePosition, 0L, 1, if (Int.MAX_VALUE > free) free else Int.MAX_VALUE).toInt()
            current.a(readCount)

            // The chunk is kept only if the read produced bytes. Otherwise it goes back to the
            // pool dt.a_2.j and null signals the end.
            if (readCount > 0) {
                return current
            }
        }

        current.C(dt.a_2.j)
        return null
    }

    fun prepareReadBuffer(output: ct.r_2, minSize: Int, current: dt.a_2?): dt.a_2? {
        // A ct.c_2 output first gets a() when a buffer is already in hand, then supplies the next
        // buffer through r(minSize).
        if (output is ct.c_2) {
            if (current != null) {
                output.a()
            }
            return output.r(minSize)
        }
        var buffer = current
        // For other outputs, an existing buffer is passed to i0.a_2.o and then reused after j().
        // Without one, a new buffer comes from the pool dt.a_2.j.
        if (buffer != null) {
            i0.a_2.o(output, buffer)
            buffer.j()
        } else {
            buffer = dt.a_2.j.j0() as dt.a_2
        }
        return buffer
    }

    fun releaseChain(head: dt.a_2?, pool: gt.f_2) {
        var current = head
        while (current != null) {
            // The next link is taken with r() before the node is handed to the pool with C. The
            // walk therefore never reads a node after releasing it.
            val next = current.r()
            current.C(pool)
            current = next
        }
    }

    // 整条链中尚未读取的字节数
    fun remainingAll(head: dt.a_2): Long {
        // Adds c - b for each chunk, following w() until it gives null. Chunks with 10 and 5
        // unread bytes give 15. head itself must not be null.
        var current = head
        var total = 0L
        while (true) {
            val state = current.b
            total += (state.c - state.b).toLong()
            current = current.w() ?: break
        }
        return total
    }

    fun getTail(head: dt.a_2): dt.a_2 {
        var v: dt.a_2? = head
        while (true) {
            // Follows w() links and returns the last chunk. A single chunk is its own tail.
            val next = v!!.w()
            if (next == null) return v
            v = next
        }
    }

    fun requiresMangling(type: zw.e0_2): Boolean {
        // Returns true when lw.j_2.b accepts the classifier and pw.a_2.g for it differs from
        // o_2.g. Otherwise it defers to isUnderlyingInlineType, which calls back here with a type
        // parameter's bound, so the check follows chains of bounds.
        val classifierDescriptor = type.U0().d()
        if (classifierDescriptor != null && lw.j_2.b(classifierDescriptor) &&
            pw.a_2.g(classifierDescriptor as jv.e_2) != o_2.g) return true
        return isUnderlyingInlineType(type)
    }

    fun newAnnotationsWrapper(components: zo1, annotationsOwner: zv.d_2): vv.e_2 {
        return vv.e_2(components, annotationsOwner, false)
    }

    fun sendEmail(context: Context, info_str: String){
        // Uri.fromParts with the mailto scheme and an empty address makes a SENDTO intent, with
        // subject info_str, an empty body and the recipient set through EXTRA_EMAIL. createChooser
        // lets the user pick the app.
        var send_email = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
        send_email.putExtra(Intent.EXTRA_SUBJECT, info_str)
        send_email.putExtra(Intent.EXTRA_TEXT, "")
        send_email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        context.startActivity(Intent.createChooser(send_email, "Email:"))
    }

    fun singletonSet(element: Any?): Set<Any?> {
        return Collections.singleton(element)
    }

    fun toIntArray(list: List<Int?>?): IntArray? {
        if (list == null) return null
        // A null list gives null. Each element is unboxed with !!, so any null element throws
        // NullPointerException.
        val ret = IntArray(list.size)
        run {
            var i: kotlin.Int = 0
            while (i < ret.size) {
                ret[i] = list.get(i)!!
                ++i
            }
        }
        return ret
    }

    fun setOf(vararg elements: Any?): Set<*> {
        // An empty argument list returns the shared hu.b0_2.a instead of building a new set.
        return if (elements.isNotEmpty()) hu.o_2.R(
            elements
        ) else hu.b0_2.a
    }

    fun toSortedIntArray(list: List<Int?>?): IntArray? {
        if (list == null) return null
        val array = IntArray(list.size)
        // The code sorts only when an element is smaller than the one before it. [1, 3, 2] flags
        // the drop at 2 and is sorted, while [1, 2, 2] (equal values do not count) is returned as
        // read.
        var needSort = false
        var i = 0
        var last = Int.MIN_VALUE
        while (i < array.size) {
            val current = list.get(i)!!
            array[i] = current

            needSort = needSort or (last > current)
            last = current
            ++i
        }

        if (needSort) Arrays.sort(array)

        return array
    }

    fun childFqName(fqName: iw.d_2, simpleName: String): iw.c_2 {
        return fqName.c(iw.f_2.g(simpleName)).i()
    }

    fun parseUnsignedLongOrNull(s: String): m_2? {
        ed.b_2.l(10)
        val length = s.length

        // An empty string gives null. A first character below '0' is accepted only as a leading
        // '+' followed by more text, so "+" and "-5" both give null.
        if (length == 0) return null

        var index: Int
        val firstChar = s[0]
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            index = 1
        } else {
            index = 0
        }

        val radix = 10L
        var limitBeforeMul = 512409557603043100L
        var result = 0L

        while (index < length) {
            // Any non-digit gives null. Values are compared as unsigned by flipping the sign bit
            // with xor Long.MIN_VALUE before each comparison.
            val digit = Character.digit(s[index].code, 10)
            if (digit < 0) {
                return null
            }
            val flipped = result xor Long.MIN_VALUE
            // The first time result passes the starting limit, the limit is recomputed and checked
            // again. For radix 10, quotient is 1844674407370955160. -1 - quotient * 10 wraps to
            // 15, which is at least 10, so the limit becomes 1844674407370955161. A second overrun
            // returns null.
            if (flipped > (limitBeforeMul xor Long.MIN_VALUE)) {
                if (limitBeforeMul != 512409557603043100L) {
                    return null
                }
                // 按进制重新计算乘法前的上限
                if (radix < 0L) {
                    limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                } else {
                    val quotient = (Long.MAX_VALUE / radix) shl 1
                    limitBeforeMul = quotient +
                            (if (((-1L - quotient * radix) xor Long.MIN_VALUE) >= (radix xor Long.MIN_VALUE)) 1 else 0)
                }
                if (flipped > (limitBeforeMul xor Long.MIN_VALUE)) {
                    return null
                }
            }

            // The multiply and add happen in wrapping Long arithmetic. If the sum compares below
            // the product (unsigned), the addition overflowed. For example, "18446744073709551616"
            // reaches 18446744073709551610, adds 6, wraps to 0 and returns null.
            val previous = result * radix
            result = (digit.toLong() and 0xffffffffL) + previous

            if ((result xor Long.MIN_VALUE) < (previous xor Long.MIN_VALUE)) {
                return null
            }
            index += 1
        }

        return m_2(result)
    }


    fun findKeyByValue(value: Any?, map: Map<*, *>): Float? {
        // Returns the key of the first entry, in the map's iteration order, whose value equals
        // value, or null if there is none. A matching key that is not a Float makes the cast
        // throw.
        val foundEntry = map.entries.find { it.value == value }
        return foundEntry?.key as Float?
    }

    fun createTypeInfo(type: Type, kClass: av.c_2, kType: av.m_2?): xs.b_2 {
        return xs.b_2(type, kClass, kType)
    }

    fun addSuppressed(throwable: Throwable, exception: Throwable) {
        // The identity check means a throwable is never passed to nu.b_2.a.a together with itself.
        if (throwable !== exception) {
            nu.b_2.a.a(
                throwable,
                exception
            )
        }
    }

    fun releaseBuffer(output: ct.r_2, current: dt.a_2) {
        // A ct.c_2 output handles release itself through a(). Other outputs get the chunk through
        // i0.a_2.o first, and only then is the chunk returned to the pool dt.a_2.j.
        if (output is ct.c_2){
            output.a()
            return
        }
        i0.a_2.o(output, current)
        current.C(dt.a_2.j)
    }

    fun copyHeaders(target: u_2, builder: u_2){
        // Each entry of builder.a is passed to target.b with the value first and the key second.
        for ((key, value) in Collections.unmodifiableSet(builder.a.entries)) {
            target.b(value, key)
        }
    }

    // 让出当前协程的执行，必要时重新调度
    suspend fun dispatchAndSuspend(): Unit {
        return suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val context = continuation.context
            // checkActive runs on the context before anything else. A continuation that i0.b_2.j
            // does not turn into a vx.g_2 returns Unit at once, without suspending.
            LocalDataHelper.checkActive(context)
            val dispatched = i0.b_2.j(continuation) as? vx.g_2<Unit>
                ?: return@suspendCoroutineUninterceptedOrReturn Unit
            // coroutine execution has to be dispatched
            if (dispatched.d.U0(context)) {
                // f and c are set before every hand-off to T0 or X0, so the dispatched task finds
                // them when it runs.
                dispatched.f = Unit
                dispatched.c = 1
                dispatched.d.T0(context, dispatched)
                return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
            }
            // The yield marker is added to the context for this dispatch. If its b flag is still
            // false afterwards, the dispatch went ahead and the coroutine suspends.
            val yieldContext = qx.n2_2()
            val contextWithYield = context.t0(yieldContext)
            dispatched.f = Unit
            dispatched.c = 1
            dispatched.d.T0(contextWithYield, dispatched)
            if (!yieldContext.b) {
                return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
            }
            // the dispatcher did not dispatch: fall back to the thread's event loop
            val eventLoop = g2_2.a()
            val queue = eventLoop.e
            // With no event loop queue, or an empty one (b == c), there is nothing to yield to, so
            // the coroutine simply continues.
            if (queue == null || queue.b == queue.c) {
                return@suspendCoroutineUninterceptedOrReturn Unit
            }
            if (eventLoop.Z0()) {
                dispatched.f = Unit
                dispatched.c = 1
                eventLoop.X0(dispatched)
                return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
            }
            // Y0(true) is paired with W0(true) on every exit, including when g rethrows. Failures
            // from the inline run go to dispatched.g rather than straight out of this call.
            eventLoop.Y0(true)
            try {
                dispatched.run()
                while (eventLoop.b1()) {
                    // process unconfined loop events
                }
            } catch (e: Throwable) {
                try {
                    dispatched.g(e, null)
                } catch (e2: Throwable) {
                    eventLoop.W0(true)
                    throw e2
                }
            }
            eventLoop.W0(true)
            return@suspendCoroutineUninterceptedOrReturn Unit
        }
    }

    fun enableFlag(builder: iu.f_2): iu.f_2 {
        // Calls j() on the builder's a before setting l, and returns the same builder so calls can
        // be chained.
        val impl = builder.a
        impl.j()
        impl.l = true
        return builder
    }

    fun checkArgument(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
        // Kotlin's check throws IllegalStateException, not IllegalArgumentException. The message
        // is formatted only when the check fails.
        check(expression) { String.format(errorMessageTemplate, *errorMessageArgs) }
    }

    fun collectPackageFragments(provider: e0_2, fqName: iw.c_2, packageFragments: ArrayList<Any?>) {
        // Appends to the caller's list and never clears it.
        if (provider is g0_2) {
            provider.a(fqName, packageFragments)
        } else {
            packageFragments.addAll(provider.b(fqName))
        }
    }

    fun getInternalName(klass: jv.e_2, typeMappingConfiguration: bw.c0_2): String {
        typeMappingConfiguration.a(klass)
        val parent = klass.b_5()
        // A null name, or one whose b flag is set, is replaced by iw.h_2.c before d() gives the
        // text.
        val klass_name = klass.getName().let { if (it == null || it.b) iw.h_2.c else it }.d()
        if (parent is jv.d0_2) {
            val fqName = parent.e()
            // In a package, the dots of the package name become slashes: package a.b and class C
            // give "a/b/C". When fqName.d() holds, the bare name is returned.
            if (fqName.d()) {
                return klass_name
            }
            val relative = fqName.b()
            return "${relative.replace('.', '/')}/$klass_name"
        }
        // A nested class recurses into its container and joins the names with "$", so Inner inside
        // a/b/Outer gives "a/b/Outer$Inner". Any other container is rejected.
        val containingClass = parent as? jv.e_2
            ?: throw IllegalArgumentException("Unexpected container: $parent for $klass")
        typeMappingConfiguration.b(containingClass)
        val internalName = getInternalName(containingClass, typeMappingConfiguration)
        return "$internalName$$klass_name"
    }

    // year: 18 bits
    fun getYear(jd: Long): Int {
        // The packed layout is: second in bits 4-9, minute in 10-15, hour in 16-20, day in 21-27,
        // month in 28-35 and year in 36-53. Bits 0-3 are not touched by any accessor.
        return ((jd and 0x3ffff000000000L) ushr 36).toInt()
    }

    // month: 8 bits
    fun getMonth(jd: Long): Int {
        return ((jd and 0xff0000000L) ushr 28).toInt()
    }

    // day: 7 bits
    fun getDay(jd: Long): Int {
        // The day is stored with 64 added, so the 7-bit field holds days -64 to 63. A stored 69
        // reads back as 5.
        return ((jd and 0xfe00000L) ushr 21).toInt() - 64
    }

    // hour: 5 bits
    fun getHour(jd: Long): Int {
        return ((jd and 0x1f0000L) ushr 16).toInt()
    }

    // minute: 6 bits
    fun getMinute(jd: Long): Int {
        return ((jd and 0xfc00L) ushr 10).toInt()
    }

    // second: 6 bits
    fun getSecond(jd: Long): Int {
        return ((jd and 0x3f0L) ushr 4).toInt()
    }

    fun withYear(year: Int, jd: Long): Long {
        // The old field is cleared with the inverted mask before the new value is ORed in. The new
        // value is not masked, so it must fit in 18 bits and be non-negative, or it spills into
        // other bits.
        val v = year.toLong() shl 36
        return (jd and 0x3ffff000000000L.inv()) or v
    }

    fun withMonth(month: Int, jd: Long): Long {
        // Same clear-then-OR as withYear. month must fit in 8 bits.
        val v = month.toLong() shl 28
        return (jd and 0xff0000000L.inv()) or v
    }

    fun withDay(day: Int, jd: Long): Long {
        // Adds the same 64 offset that getDay removes. day must stay within -64 to 63 for the
        // result to fit in 7 bits.
        val v = (day + 64L) shl 21
        return (jd and 0xfe00000L.inv()) or v
    }

    fun withMonthAndDay(month: Int, day: Int, jd: Long): Long {
        val mv = month.toLong() shl 28
        val dv = (day + 64L) shl 21
        // The mask 0xfffe00000 covers bits 21-35, so the month and day fields are cleared in one
        // step before both are set.
        return dv or ((jd and 0xfffe00000L.inv()) or mv)
    }

    fun packDate(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Long {
        // Builds the long from zero, so bits 0-3 and everything above bit 53 stay clear. The same
        // field ranges as the with methods apply, since no value is masked.
        val yv = year.toLong() shl 36
        val mv = month.toLong() shl 28
        val dv = (day + 64L) shl 21
        val hv = hour.toLong() shl 16
        val ms = minute.toLong() shl 10
        val sv = second.toLong() shl 4
        return yv or mv or dv or hv or ms or sv
    }

    // 追加数值的最后两位十进制数字
    fun appendTwoDigits(builder: StringBuilder, value: Int) {
        // Adds 48, the code of '0', to each digit. 7 gives "07" and 123 gives "23". value must be
        // non-negative, or non-digit characters result.
        builder.append((value / 10 % 10 + 48).toChar())
        builder.append((value % 10 + 48).toChar())
    }

    fun mergeChunk(input: ct.p, current: dt.a_2){
        if (current === input) return

        if (input is ct.a_2){
            val state = current.b
            val readPosition = state.b

            // A fully read chunk (c <= b) is handed back through input.g.
            if (state.c <= readPosition) {
                input.g(current)
            }
            else if (current.c - state.a < 8) {
                val next = current.w()
                if (next == null) {
                    input.j(current)
                } else {
                    val remaining = current.b.c - current.b.b
                    val minSize = Math.min(remaining, 8 - (current.c - current.b.a))
                    val nextState = next.b
                    // If next does not have at least minSize in its d field, the shift is
                    // abandoned and current goes to input.j.
                    if (nextState.d < minSize) {
                        input.j(current)
                    } else {
                        next.g(nextState.b - minSize)
                        // If bytes remain after the shift, current's limit is raised to current.c
                        // and the input's counters are adjusted. Otherwise next becomes the head
                        // through M, and current is detached with r() and released to input.a.
                        if (remaining > minSize) {
                            val currentState = current.b
                            currentState.a = current.c
                            val headState = input.b
                            headState.d = currentState.c
                            input.C(headState.e + minSize)
                        } else {
                            input.M(next)
                            input.C(input.b.e - (next.b.c - next.b.b - minSize))
                            current.r()
                            current.C(input.a)
                        }
                    }
                }
            }
            else {
                input.b.c = readPosition
            }
            return
        }
        // Non-ct.a_2 inputs get the same consumed-count formula as writeChunk, and the chunk then
        // returns to the pool dt.a_2.j.
        val state = current.b
        me0.i(input, current.c - (state.a - state.c) - (state.c - state.b))
        current.C(dt.a_2.j)
    }

    /**
     * Declared to return Unit but always throws, so a call can be used as an expression statement
     * that never completes.
     */
    fun throwIntOverflow(long: Long, over: String): Unit = throw IllegalArgumentException("Long value $long of $over doesn't fit into 32-bit integer")

    fun failDiscardRead(expected: Int, actual: Int): Unit = throw EOFException("Unable to discard $expected bytes: only $actual available for reading")

    fun failDiscardWrite(expected: Int, actual: Int): Unit = throw EOFException("Unable to discard $expected bytes: only $actual available for writing")

    fun findPolymorphicSerializer(polymorphicSerializer: dy.b_2, encoder: Encoder, value: Any): zx.f_2 {
        // The lookup uses the value and the serializer's base class a(). On a miss, the name
        // passed to i0.b_2.p falls back to subClass.toString() when p() gives null.
        val serializer = encoder.d().j(value, polymorphicSerializer.a())
        if (serializer == null) {
            val subClass = tu.b0_2.a(value.javaClass)
            val baseClass = polymorphicSerializer.a()
            val simpleName = subClass.p()
            i0.b_2.p(simpleName ?: subClass.toString(), baseClass)
            throw NullPointerException()
        }
        return serializer
    }

    // 仅包含“全部地域”一项的地域列表
    fun defaultRegions(): ArrayList<Region> {
        // A new mutable list each call, so callers can add regions without affecting one another.
        // The entry has id 0 and code "ALL".
        var regionList = arrayListOf<Region>()
        regionList.add(Region(0, R.string.region_all, "ALL"))
        return regionList
    }

    // 生成日期键：年 + 两位月 + 两位日
    fun formatDateKey(date: DayCellData): String {
        // Month and day are padded to two digits and the year is not padded. Month 3 and day 9 end
        // the key with "0309".
        return ((date.day.getYear())
                .toString() + (if (date.day.getMonth() < 10) "0${(date.day.getMonth())}"
            else date.day.getMonth().toString()
                ) + (if (date.day.getDay() < 10) "0${date.day.getDay()}"
        else date.day.getDay().toString()))
    }

    // 依据日期,id,设置节日日期文字颜色
    @Composable
    fun festiveDayColor(data: DayCellData, id: String): Long {
        // Ids matching "russia" give t_2.A() on day-of-week 1 and 7. Ids matching "taiwan" give it
        // on day 1, and on day 7 they give z() only when the day has an optional holiday but no
        // public one. All other cases give z() unless there is a public holiday or it is day 1.
        return if (!jx.l_2.Y(id) && jx.p.g0(id, "russia") && (data.day.getDayOfWeek() == 1 || data.day.getDayOfWeek() == 7)) {
            t_2.A()
        }
        else if (!jx.l_2.Y(id) && jx.p.g0(id, "taiwan") && (data.day.getDayOfWeek() == 1 || data.day.getDayOfWeek() == 7)) {
            if (data.day.getDayOfWeek() == 7)
            {
                val hasOptionHoli = data.day.getFestDays().any { day -> day.isOptionalHoliday() }
                val hasHoli = data.day.getFestDays().any { day -> day.isPublicHoliday() }
                if (!hasHoli && hasOptionHoli) t_2.z() else t_2.A()
            }
            else
            {
                t_2.A()
            }
        }
        else {
            val hasHoli = data.day.getFestDays().any { day -> day.isPublicHoliday() }
            if (!hasHoli && data.day.getDayOfWeek() != 1) t_2.z() else t_2.A()
        }
    }

    // 节日标签文字样式
    @Composable
    fun festiveLabelStyle(hasGravity: Boolean): z_2 {
        // Font size and line height read the same dimension, chosen by hasGravity. The line height
        // adds 1 to that value before kn0.u converts it.
        val bodyLarge = w5_2.a_5.current.o
        val fontSize = no0.j(
            pn0.k(if (hasGravity) R.dimen.large_dialog_cell_festive_day_label_text_size else R.dimen.festive_day_label_text_size)
        )
        val lineHeightSize = no0.j(
            pn0.k(if (hasGravity) R.dimen.large_dialog_cell_festive_day_label_text_size else R.dimen.festive_day_label_text_size)
        )

        return z_2.b(bodyLarge, 0L, fontSize, null, null, kn0.u(o2.m_2.c(lineHeightSize) + 1), 196605)
    }

    fun findLocalizedTitle(festDay: FestDay, languageCode: String): String {
        // Returns the title of the first label whose locale name jx.l_2.W matches with
        // languageCode. Without a match, it falls back to the first label, and to "" when there
        // are no labels.
        for (index in (0 until festDay.getFestLabels().size)) {
            if (jx.l_2.W(festDay.getFestLabels().get(index).getLocaleName(), languageCode)) {
                return festDay.getFestLabels().get(index).getTitle()
            }
        }
        return if (!festDay.getFestLabels().isEmpty()) festDay.getFestLabels().get(0).getTitle() else ""
    }

    val MoonIcon: i1.c_2
        get() {
            // The icon is built on first access and cached in moonAltNewIcon, so later reads
            // return the same object.
            if (moonAltNewIcon != null) {
                return moonAltNewIcon!!
            }
            // A 30 by 30 viewport holding one filled path. builder.d() produces the finished icon
            // once the path is closed with b().
            val builder = i1.c_2.a_2("MoonAltNew", 30.0f, 30.0f, 30.0f, 30.0f)
            val fill = t0_2(gp0.c(4278190080L))
            val path = f.a_2.a(3.74f, 14.44f)
            path.d(0.0f, 2.04f, 0.5f, 3.93f, 1.51f, 5.65f)
            path.k(2.37f, 3.1f, 4.1f, 4.1f)
            path.k(3.61f, 1.51f, 5.65f, 1.51f)
            path.k(3.92f, -0.5f, 5.65f, -1.51f)
            path.k(3.09f, -2.37f, 4.09f, -4.1f)
            path.k(1.51f, -3.61f, 1.51f, -5.65f)
            path.k(-0.5f, -3.92f, -1.51f, -5.65f)
            path.k(-2.37f, -3.09f, -4.09f, -4.09f)
            path.k(-3.61f, -1.51f, -5.65f, -1.51f)
            path.j(11.08f, 3.7f, 9.35f, 4.7f)
            path.k(-3.1f, 2.37f, -4.1f, 4.09f)
            path.j(3.74f, 12.4f, 3.74f, 14.44f)
            path.b()
            i1.c_2.a_2.c(builder, path.a, fill, 0.0f, 0, 4.0f)
            moonAltNewIcon = builder.d()
            return moonAltNewIcon!!
        }

    fun getLazyValue(value: yw.i_2, p: av.l_2): Any? {
        // Calls value.invoke() afresh on each call, with no caching here.
        return value.invoke()
    }
}
