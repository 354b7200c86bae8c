/*
 * Builds the exceptions and messages used for JSON encoding and decoding errors, with
 * truncateInput shortening long input or output into the excerpt that the token and special-float
 * errors embed. The same object also holds unrelated helpers: a description icon that is built on
 * first use and then cached, byte copying between buffer holders, an int bit scrambler, a
 * descriptor hash, and helpers that create and intercept coroutine continuations. The
 * descriptionIcon cache is the only mutable field.
 */
package app.util

import com.velrobex.yunocalendar.data.localdata.MemoryUtils

import e1.SolidColor
import e1.y_2

import java.io.EOFException
import java.nio.ByteBuffer

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

import ku.Continuation
import ku.g_2

import i1.ImageVector
import i1.PathBuilder

import o0.i_2

import pd.ba_2

import su.p

import wd.m0_2
import wd.p0_2

import ys.m_2

object JsonUtils : m0_2 {

    /**
     * Exposes the object as a static field, so Java callers reach it without going through
     * INSTANCE.
     */
    @JvmField
    val instance = JsonUtils

    override fun zza_5(): Any? {
        p0_2.a
        return ba_2.b.zza().zzb().toInt()
    }

    /**
     * Null until filledDescriptionIcon first builds the icon. Setting it back to null makes the
     * next call build the icon again.
     */
    @JvmField
    var descriptionIcon: ImageVector? = null

    /**
     * Passes offset -1, so the message gets no offset prefix. Once output reaches 200 characters,
     * truncateInput cuts it to its last 60 characters plus a marker.
     */
    @JvmStatic
    fun unexpectedSpecialFloat(value: Number, key: String, output: String): JsonDecodingException =
        unexpectedTokenError(
            -1,
            buildString {
                append("Unexpected special floating-point value ${value} with key ${key}. ")
                append("By default, non-finite floating point values are prohibited because they do not conform JSON specification. ")
                append("It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n")
                append("Current output: ${truncateInput(-1, output)}")
            }
        )

    /**
     * Uses the same wording as unexpectedSpecialFloat but has no key, and it yields an encoding
     * exception rather than a decoding one.
     */
    @JvmStatic
    fun specialFloatEncodingError(value: Number, output: String): JsonEncodingException =
        JsonEncodingException(buildString {
            append("Unexpected special floating-point value ${value}. ")
            append("By default, non-finite floating point values are prohibited because they do not conform JSON specification. ")
            append("It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n")
            append("Current output: ${truncateInput(-1, output)}")
        })

    @JvmStatic
    fun mapKeyKindError(descriptor: SerialDescriptor): JsonEncodingException =
        JsonEncodingException(buildString {
            append("Value of type '${descriptor.serialName}' can't be used in JSON as a key in the map. ")
            append("It should have either primitive or enum kind, ")
            append("but its kind is '${descriptor.kind}'.\n")
            append("Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        })

    /**
     * Any negative offset drops the position prefix: offset 5 gives a prefixed message, while -1
     * returns message unchanged.
     */
    @JvmStatic
    fun unexpectedTokenError(offset: Int, message: String): JsonDecodingException = JsonDecodingException(
        if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message
    )

    /**
     * truncateInput picks the excerpt around offset, so with offset -1 it shows the tail of input
     * rather than a window.
     */
    @JvmStatic
    fun unexpectedTokenError(offset: Int, message: String, input: CharSequence): JsonDecodingException =
        unexpectedTokenError(offset, message + "\nJSON input: " + truncateInput(offset, input))

    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        // Zero counts as invalid, so 1 is the smallest value accepted.
        if (parallelism < 1) {
            throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
        }
    }

    // Builds the filled "Description" icon once and caches it
    @JvmStatic
    fun filledDescriptionIcon(): ImageVector {
        // Reads the field once into a local, so the null check and the return see the same value.
        val cached = descriptionIcon
        if (cached != null) {
            return cached
        }
        // The last two sizes give the 24 by 24 viewport in which every path coordinate below is
        // expressed.
        val builder = ImageVector.Builder("Filled.Description", 24.0f, 24.0f, 24.0f, 24.0f)
        val fill = SolidColor(y_2.b)
        val path = PathBuilder()
        path.i(14.0f, 2.0f)
        path.g(6.0f, 2.0f)
        path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        path.g(4.0f, 20.0f)
        path.d(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
        path.g(18.0f, 22.0f)
        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.g(20.0f, 8.0f)
        path.h(-6.0f, -6.0f)
        path.b()
        path.i(16.0f, 18.0f)
        path.g(8.0f, 18.0f)
        path.m(-2.0f)
        path.f(8.0f)
        path.m(2.0f)
        path.b()
        path.i(16.0f, 14.0f)
        path.g(8.0f, 14.0f)
        path.m(-2.0f)
        path.f(8.0f)
        path.m(2.0f)
        path.b()
        path.i(13.0f, 9.0f)
        path.g(13.0f, 3.5f)
        path.g(18.5f, 9.0f)
        path.g(13.0f, 9.0f)
        path.b()
        ImageVector.Builder.c(builder, path.a, fill, 1.0f, 2, 1.0f)
        val icon = builder.d()
        // Storing the built icon makes every later call return this same instance.
        descriptionIcon = icon
        return icon
    }

    @JvmStatic
    fun readBufferContent(source: ct.e_2, buffer: ByteBuffer, size: Int) {
        val memory = source.a
        val head = source.b
        val readPosition = head.b

        // Throws before touching buffer when fewer than size bytes lie between readPosition and
        // head.c, so a short source never causes a partial copy.
        if (head.c - readPosition < size) {
            throw EOFException("Not enough bytes to read a buffer content of size $size.")
        }

        val previousLimit = buffer.limit()
        try {
            // Narrowing the limit to position plus size caps the copy at exactly size bytes. The
            // finally block restores the caller's limit even if copyTo throws.
            buffer.limit(buffer.position() + size)

            MemoryUtils.copyTo(memory, buffer, readPosition)
        } finally {
            buffer.limit(previousLimit)
        }

        source.c(size)
    }

    /**
     * Remembers [value] and applies [block] to it when inserting or when it differs from the
     * remembered value.
     */
    @JvmStatic
    fun i_2.setIfChanged(value: Any?, block: p) {
        // The != check uses equals, so an equal but distinct value skips both calls unless g()
        // returns true.
        if (g() || x() != value) {
            q(value)
            f(value, block)
        }
    }

    // Scrambles the bits of the hash with the MurmurHash3 mixing constants
    @JvmStatic
    fun netty_hash(hash: Int): Int {
        var hash = hash
        val cc1 = -862048943L
        val cc2 = 461845907L
        // Int multiplication wraps on overflow, and that wrapping is what mixes the bits. toInt
        // keeps the low 32 bits of each Long constant, and an input of 0 stays 0 through every
        // step.
        hash *= cc1.toInt()
        hash = hash.rotateLeft(15)
        hash *= cc2.toInt()
        return hash
    }

    @JvmStatic
    fun fy.a_2.throwSpecialFloatError(result: Number): Nothing {
        // The function is typed Nothing, so callers can use it where an expression must end.
        // Unlike unexpectedSpecialFloat, its message has no key and no output excerpt.
        n(
            a,
            buildString {
                append("Unexpected special floating-point value $result. ")
                append("By default, non-finite floating point values are prohibited because they do not conform JSON specification. ")
                append("It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
            }
        )
    }

    @JvmStatic
    fun throwPolymorphicError(klassName: String?, baseClass: av.c_2<*>): Nothing {
        val scope = "in the scope of '${baseClass.p()}'"
        throw SerializationException(
            buildString {
                // A null name produces the missing-discriminator message. Any other name produces
                // the not-registered message, which also suggests sealing the base class or
                // registering the serializer.
                when {
                    klassName == null -> {
                        append("Class discriminator was missing and no default polymorphic serializers were registered $scope")
                    }

                    else -> {
                        append("Class '$klassName' is not registered for polymorphic serialization $scope.\n")
                        append(
                            "Mark the base class as 'sealed' or register the serializer explicitly."
                        )
                    }
                }
            }
        )
    }

    @JvmStatic
    fun ds.a_2.wrapContent(content: m_2): ls.a_2 {
        // The result of a.a is cast to cs.a_2, so a value of any other type fails with
        // ClassCastException.
        val client = a.a(this, ds.a_2.e[0]) as cs.a_2
        return ls.a_2(client, content, this)
    }

    @JvmStatic
    fun createCoroutine(
        argument: Any?,
        completion: Continuation<Any?>,
        block: p
    ): Continuation<Any?> {
        // An mu.a_2 block creates its own continuation. Any other block is wrapped: lu.d_2 is used
        // when the completion's context equals g_2, and otherwise lu.e_2, which also receives the
        // context.
        return when (block) {
            is mu.a_2 -> block.create(argument, completion)
            else -> {
                val context = completion.context
                when (context) {
                    g_2 -> lu.d_2(
                        argument,
                        completion,
                        block
                    )

                    else -> lu.e_2(
                        completion,
                        context,
                        block,
                        argument
                    )
                }
            }
        }
    }

    @JvmStatic
    fun hashDescriptor(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        // Every part is folded in with multiplier 31, and Int overflow wraps. For a descriptor
        // with no elements both loops leave 1, so the result is (implicitsHash * 31 + 1) * 31 + 1.
        val implicitsHash = (descriptor.serialName.hashCode()) * 31 + typeParams.contentHashCode()
        var elementsHash = 1
        for (i in 0 until descriptor.elementsCount) {
            elementsHash = elementsHash * 31 + (descriptor.getElementDescriptor(i).serialName?.hashCode() ?: 0)
        }

        // This second pass folds in each element's kind rather than its name, so descriptors whose
        // elements share names but differ in kind can still hash differently.
        var annotationsHash = 1
        for (i in 0 until descriptor.elementsCount) {
            annotationsHash = annotationsHash * 31 + (descriptor.getElementDescriptor(i).kind?.hashCode() ?: 0)
        }

        return (implicitsHash * 31 + elementsHash) * 31 + annotationsHash
    }

    @JvmStatic
    fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> {
        // Returns this unchanged when it is not an mu.c_2, or when intercepted() returns null.
        return (this as? mu.c_2)?.intercepted() ?: this
    }

    @JvmStatic
    fun truncateInput(position: Int, input: CharSequence): CharSequence {
        val TRUNCATED_POSTFIX = "....."
        val TRUNCATED_PREFIX = "....."
        // Inputs shorter than 200 characters come back whole, so only longer ones are cut.
        if (input.length < 200) return input
        if (position == -1) {
            // if we don't know the exact location
            // print only the last 60 characters
            val lastChars = 60
            val start = input.length - lastChars
            if (start <= 0) return input
            return input.subSequence(start, input.length).toString()
                .plus(TRUNCATED_POSTFIX)
        }

        val surchargePrefix = 30
        val surchargePostfix = 30

        // Example with length 500: position 10 gives start -20 and end 40, so the result is
        // input[0, 40) with no leading marker and a trailing marker. Position 480 gives start 450
        // and end 510, so the result is the leading marker, then input[450, 500), with no trailing
        // marker.
        val start = position - surchargePrefix
        val end = position + surchargePostfix
        val prefix = when {
            start <= 0 -> {
                ""
            }

            else -> TRUNCATED_PREFIX
        }
        val postfix = when {
            end >= input.length -> {
                ""
            }

            else -> TRUNCATED_POSTFIX
        }

        // Clamping keeps subSequence in bounds when the 30-character window runs past either end.
        val realStart = if (start < 0) 0 else start
        val realEnd = if (end > input.length) input.length else end
        return "$prefix${input.subSequence(realStart, realEnd)}$postfix"
    }


    @JvmStatic
    fun appendBuffer(destination: ct.e_2, source: ct.e_2, toSkip: Int): Int {
        val src = source.b

        val srcStart = src.b
        // Takes the smaller of toSkip and the bytes available in source; for example, 100
        // available with toSkip 40 gives 40.
        val copySize = (src.c - srcStart).coerceAtMost(toSkip)

        val dst = destination.b

        val dstStart = dst.a
        val dstEnd = dst.c

        // Continuing the example with dst.a at 50 and dst.c at 30, tail is 20, which is not above
        // 40. A capacity of 64 gives 64 - 50 + 20 = 34 < 40 and throws. A capacity of 100 gives
        // 70, which passes, and since 30 + 40 - 50 = 20 > 0, dst.a becomes 100.
        val tail = dstStart - dstEnd
        // not enough room before the limit: extend the limit up to the capacity
        if (tail <= copySize) {
            val capacity = destination.c
            if (capacity - dstStart + tail < copySize) {
                throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
            }
            if (dstEnd + copySize - dstStart > 0) {
                dst.a = capacity
            }
        }

        zs.b_2.a(source.a, destination.a, srcStart, copySize, dstEnd)
        source.c(copySize)
        destination.a(copySize)
        return copySize
    }
}
