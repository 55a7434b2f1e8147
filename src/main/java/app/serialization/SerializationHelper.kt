/*
 * A grab bag of helpers sits behind one open class: the instance methods implement the three
 * declared interfaces, and the companion holds the static helpers and shared state. The JSON error
 * builders share one path: each composes a message, shortens the input with abbreviateInput, and,
 * for ee.f_2 results, passes through jsonException, which adds an offset prefix only for a
 * non-negative index. Two recursive converters build trees of e6 elements, one from o4_2 entities
 * and one from plain Kotlin values. serializerForType resolves a KSerializer from a KType by
 * recursing into its type arguments. The rest are standalone checks and utilities with no order
 * between calls.
 */
package app.serialization

import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import e6.o4_2
import e6.q_2
import e6.t_2
import i6.g2_2
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import m6.h_2
import p9.m_2

open class SerializationHelper : g2_2, h_2, m_2 {

    override fun a(): Any? {
        // Touches the static list so its class is initialized first
        i6.i2_2.a
        return v9.s.a().k()
    }

    override fun b(o: Any?): m6.i {
        // Any non-Bundle argument makes this cast throw ClassCastException, while a null argument
        // passes through as null.
        val bundle = o as Bundle?
        // Touches the static field so its class is initialized first
        l5.c_2.h
        // A Bundle that contains the key "google.messenger" is replaced by null before the call,
        // so only bundles without that key reach m6.l_2.d unchanged.
        return m6.l_2.d(if (bundle != null && bundle.containsKey("google.messenger")) null else bundle)
    }

    override fun g(): Any {
        // Each call returns a new, empty map that keeps its insertion order.
        return LinkedHashMap<Any, Any>()
    }

    companion object {

        @JvmField
        var depth: Int = 0

        @Volatile
        @JvmField
        var cachedRegistry: a4.e_2? = null

        @Volatile
        @JvmField
        var cachedProvider: a4.d_2? = null

        @JvmField
        val DefaultInstance: SerializationHelper = SerializationHelper()

        @JvmField
        val SecondaryInstance: SerializationHelper = SerializationHelper()

        @JvmField
        val removedTask: wd.r_2 = wd.r_2("REMOVED_TASK")

        @JvmField
        val closedEmpty: wd.r_2 = wd.r_2("CLOSED_EMPTY")

        /**
         * One shared zero-length array, so callers needing an empty array of Continuation objects
         * need not allocate one.
         */
        @JvmField
        val emptyContinuations: Array<Continuation<*>> = arrayOf()

        @JvmStatic
        fun nonFiniteNumberWithKeyException(value: Number, key: String, output: String): ee.f_2 {
            // Passing -1 leaves out the offset prefix, and the output is cut to its last 60
            // characters once it reaches 200 characters.
            return jsonException(-1, "Unexpected special floating-point value $value with key $key. " +
                    "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: ${abbreviateInput(-1, output)}")
        }

        @JvmStatic
        fun jsonException(index: Int, message: String): ee.f_2 {
            return ee.f_2(if (index >= 0) "Unexpected JSON token at offset $index: $message" else message)
        }

        @JvmStatic
        fun nonFiniteNumberException(value: Number, output: String): ee.g_2 {
            return ee.g_2("Unexpected special floating-point value $value. " +
                    "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: ${abbreviateInput(-1, output)}")
        }

        @JvmStatic
        fun jsonExceptionWithInput(message: String, index: Int, input: String): ee.f_2 {
            val message1 = message + "\nJSON input: " + abbreviateInput(index, input)
            return jsonException(index, message1)
        }

        @JvmStatic
        fun throwNonFiniteNumber(lexer: ee.i, result: Number) {
            val message = "Unexpected special floating-point value $result. " +
                    "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            // Unlike the two factories above, this message carries no excerpt of the output.
            lexer.k(lexer.b, message)
        }

        @JvmStatic
        fun invalidMapKeyException(descriptor: ae.e_2): ee.g_2 {
            return ee.g_2("Value of type '" + descriptor.b() + "' can't be used in JSON as a key in the map. " +
                    "It should have either primitive or enum kind, but its kind is '" + descriptor.c() + "'.\n" +
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }

        @JvmStatic
        fun decrementDepth() {
            // The guard keeps depth from going negative when decrements outnumber increments.
            if (depth > 0) {
                depth--
            }
        }

        @JvmStatic
        fun entityToJsonElement(entity: o4_2?): e6.p {
            if (entity == null) {
                return e6.p.c
            } else {
                // The branch is chosen from A() minus one, so A() values 2 to 5 are handled: a
                // value of 5 selects the list branch, while 1 or 6 falls through to the exception.
                return when (entity.A() - 1) {
                    1 -> {
                        if (entity.z()) t_2(entity.u()) else e6.p.j
                    }

                    2 -> {
                        if (entity.y()) e6.i(entity.r()) else e6.i(null)
                    }

                    3 -> {
                        if (entity.x()) e6.g_2(entity.w()) else e6.g_2(null)
                    }

                    4 -> {
                        // Nested entities are converted recursively in list order, and the result
                        // is paired with entity.t().
                        val list = entity.v()
                        val jsonElementList = mutableListOf<e6.p>()
                        for (m in list) {
                            val jsonElems = entityToJsonElement(m)
                            jsonElementList.add(jsonElems)
                        }
                        q_2(entity.t(), jsonElementList)
                    }

                    else -> {
                        throw IllegalArgumentException("Unknown type found. Cannot convert entity")
                    }
                }
            }
        }

        @JvmStatic
        fun toJsonElement(obj: Any?): e6.p {
            return when (obj) {
                null -> {
                    // Null value
                    return e6.p.d
                }

                is String -> {
                    // String Value
                    val jsonString = t_2(obj)
                    return jsonString
                }

                is Double -> {
                    // Double value
                    val jsonNumber = e6.i(obj)
                    return jsonNumber
                }

                is Long -> {
                    // Long value
                    val jsonNumber = e6.i(obj.toDouble())
                    return jsonNumber
                }

                is Int -> {
                    // Int value
                    val jsonNumber = e6.i(obj.toDouble())
                    return jsonNumber
                }

                is Boolean -> {
                    // Boolean value
                    val jsonBoolean = e6.g_2(obj)
                    return jsonBoolean
                }

                is Map<*, *> -> {
                    // Maps are converted entry by entry, skipping null keys
                    val jsonObject = e6.m_2()
                    val objIterator = obj.keys
                    for (key in objIterator) {
                        // The value is converted before the key is checked, and entries with a
                        // null key are left out of the result.
                        val jsonValue = toJsonElement(obj[key])
                        if (key != null) {
                            // Non-String keys are stringified, so an Int key 7 becomes "7".
                            val keyString = if (key is String) key else key.toString()
                            jsonObject.q(keyString, jsonValue)
                        }
                    }
                    return jsonObject
                }

                is List<*> -> {
                    // Lists are converted item by item
                    val jsonArray = e6.f_2()
                    for (item in obj) {
                        val jsonValue = toJsonElement(item)
                        // Each item is inserted at the array's current s() position.
                        jsonArray.E(jsonArray.s(), jsonValue)
                    }
                    return jsonArray
                }

                else -> {
                    // All other types are unexpected
                    throw IllegalArgumentException("Invalid value type")
                }
            }
        }

        /**
         * Looks up a serializer for [type] in [module]; returns null when none is found.
         */
        @JvmStatic
        fun serializerForType(module: a8.n_2, type: KType, failOnMissing: Boolean): KSerializer<Any?>? {
            val rootClass = c8.a_2.b0(type)
            val isNullable = type.isMarkedNullable
            val typeArguments = type.arguments.map {
                // A star projection has no type, so requireNotNull throws IllegalArgumentException
                // with this message.
                requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
            }
            val serializer: KSerializer<*>? = if (typeArguments.isEmpty()) {
                // The lookups run in order, and the first non-null serializer wins.
                aa.a_2.s(rootClass) ?: ce.z0_2.a[rootClass] ?: module.v0(rootClass, emptyList())
            } else {
                val serializers = if (!failOnMissing) {
                    // The return inside the lambda returns from serializerForType itself, so one
                    // unresolvable argument makes the whole lookup return null.
                    typeArguments.map { serializerForType(module, it, false) ?: return null }
                } else {
                    typeArguments.map { b2.b_2.r(module, it) }
                }
                when (rootClass) {
                    // Built-in collection classes take their element serializers by position: the
                    // first argument for lists and sets, the first two for maps, entries and Pair,
                    // and all three for Triple.
                    Collection::class, List::class, MutableList::class, ArrayList::class -> ce.e_2(serializers[0])
                    HashSet::class -> ce.a0_2(serializers[0])
                    Set::class, MutableSet::class, LinkedHashSet::class -> ce.i0_2(serializers[0])
                    HashMap::class -> ce.y_2(serializers[0], serializers[1])
                    Map::class, MutableMap::class, LinkedHashMap::class -> ce.g0_2(serializers[0], serializers[1])
                    Map.Entry::class -> ce.o0_2(serializers[0], serializers[1])
                    Pair::class -> ce.t0_2(serializers[0], serializers[1])
                    Triple::class -> ce.j1_2(serializers[0], serializers[1], serializers[2])
                    else -> {
                        if (rootClass.java.isArray) {
                            @Suppress("UNCHECKED_CAST")
                            ce.a1_2(typeArguments[0].classifier as KClass<Any>, serializers[0])
                        } else {
                            val args = serializers.toTypedArray()
                            // For other generic classes, the lookup with argument serializers is
                            // tried first, then the one without, then ce.z0_2.a, and finally the
                            // module.
                            aa.a_2.s(rootClass, *args)
                                ?: aa.a_2.s(rootClass)
                                ?: ce.z0_2.a[rootClass]
                                ?: module.v0(rootClass, serializers)
                        }
                    }
                }
            }
            return if (serializer != null) {
                @Suppress("UNCHECKED_CAST")
                (if (isNullable) b4.z_2.r(serializer) else serializer) as KSerializer<Any?>
            } else {
                null
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1, so for size 3 an index of 3 is
            // rejected here.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is accepted, so for size 3 an index of 3
            // passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order, so (-1, 3, 10) gives IndexOutOfBoundsException and
            // (5, 3, 10) gives IllegalArgumentException.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
            }
        }

        @JvmStatic
        public fun abbreviateInput(index: Int, input: String): String {
            val n = input.length
            // Input shorter than 200 characters is returned whole.
            if (n < 200) return input
            val prefix = "....."
            val suffix = "....."
            if (index == -1) {
                // With no index, the last 60 characters are kept behind a "....." marker: a
                // 300-character input gives "....." followed by characters 240 to 299.
                val i = n - 60
                if (i <= 0) return input
                return prefix + input.substring(i, n)
            }
            // Otherwise a window of 30 characters on each side is kept, with markers only on the
            // clipped sides: for n = 500 and index 100 the result is "....." + substring(70, 130)
            // + ".....", and for index 10 the window is clamped to substring(0, 40) with no
            // leading marker.
            var i = index - 30
            var j = index + 30
            val prepend = if (i <= 0) "" else prefix
            val append = if (j >= n) "" else suffix
            i = if (i < 0) 0 else i
            j = if (j > n) n else j
            return prepend + input.substring(i, j) + append
        }

        @JvmStatic
        public fun checkButton(toggleGroup: MaterialButtonToggleGroup, checkedId: Int) {
            // checkedId is used as a child position, not a view id, and out-of-range positions are
            // ignored.
            if (checkedId < 0 || checkedId >= toggleGroup.getChildCount()) return

            // Get the button to check
            val selectedButton = toggleGroup.getChildAt(checkedId) as MaterialButton

            selectedButton.isChecked = true
        }

        @JvmStatic
        fun newCapacity(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                // Sizes under 3 get one extra slot, larger ones get size / 0.75 + 1 truncated, and
                // from 2^30 on the result is Integer.MAX_VALUE: 2 gives 3 and 10 gives 14, while a
                // negative size is returned unchanged.
                capacity = if (capacity < 3) capacity + 1 else if (capacity < 1073741824) (capacity.toFloat() / 0.75f + 1.0f).toInt() else {
                    Integer.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        public fun unwrapFailure(value: Any?): Result<Any?> {
            if (value is rd.p) {
                // Only an rd.p value becomes a failure, carrying its field a; any other value,
                // including null, becomes a success.
                return Result.failure(value.a)
            } else {
                return Result.success(value)
            }
        }

        @JvmStatic
        public fun sendSnapshotNotifications() {
            x1.j_2.b(0L)
        }

        @JvmStatic
        fun throwInvalidApplier() {
            // Every call throws, so the function never returns normally.
            throw IllegalStateException("Invalid applier")
        }
    }
}
