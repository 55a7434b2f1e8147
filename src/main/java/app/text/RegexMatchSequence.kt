/*
 * Lazily splits input, like a split operation, into the ranges that lie between successive matches
 * returned by nextMatchFinder, starting at startIndex. The finder is given the input and a search
 * index, and it returns the start and length of the next match, or null when no match remains. The
 * iterator computes one range ahead, and hasNext and next share that cached state.
 */
package app.text

private class RegexMatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextStart = startIndex.coerceIn(0, input.length)
        var nextSearchIndex = nextStart
        var nextRange: IntRange? = null
        var matchCount = 0
        // A value of -1 means the next range is not computed yet, 1 means nextRange holds it, and
        // 0 means iteration has ended.
        var state = -1

        fun computeNext() {
            val searchIndex = nextSearchIndex
            if (searchIndex < 0) {
                state = 0
                nextRange = null
                return
            }
            // matchCount only grows when limit is positive; with limit 2 the second call stops
            // searching and returns the whole rest, so at most limit ranges come out. A search
            // index past the end, reached after an empty match at the last position, also ends
            // with the remainder.
            if (limit > 0 && ++matchCount >= limit || searchIndex > input.length) {
                nextRange = nextStart..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = nextMatchFinder(input, searchIndex)
                if (match == null) {
                    // For the input a,b,c split on commas, the ranges are 0..0, then 2..2, and
                    // finally this 4..4.
                    nextRange = nextStart..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    val range = nextStart until index
                    nextRange = range
                    nextStart = index + length
                    // After an empty match the search moves on by one character, so the same empty
                    // match is not found again and again.
                    nextSearchIndex = nextStart + if (length == 0) 1 else 0
                }
            }
            state = 1
        }
        override fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }
        override fun next(): IntRange {
            if (state == -1)
                computeNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = nextRange as IntRange
            nextRange = null
            state = -1
            return result
        }
    }
}
