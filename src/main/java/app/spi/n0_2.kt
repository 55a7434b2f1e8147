package app.spi

abstract class n0_2 : w_2() {
    var t: Long = 0L

    var u = false

    var v: wd.a_2<h0_2<*>>? = null

    fun P(task: h0_2<*>) {
        val queue = v ?: wd.a_2<h0_2<*>>().also { v = it }
        // The backing array is a power-of-two ring buffer; append at the tail
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The size is a power of two, so the mask wraps: with 8 slots, tail 7 moves to 0.
        val next = (tail + 1) and (elements.size - 1)
        queue.c = next
        val head = queue.b
        // When the tail catches up with the head, every slot is in use.
        if (next == head) {
            // Full: double the array and unwrap the ring so it starts at index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // Copy from head to end first, then from 0 to head after it, so FIFO order survives.
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            current.copyInto(grown, destinationOffset = current.size - queue.b, endIndex = queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    // Runs the next queued task; returns false when there is none
    fun S(): Boolean {
        val queue = v ?: return false
        val head = queue.b
        val task: h0_2<*>? =
            if (head != queue.c) {
                val elements = queue.a
                val element = elements[head]
                elements[head] = null
                queue.b = (head + 1) and (elements.size - 1)
                element as h0_2<*>
            } else {
                null
            }
        if (task == null) return false
        task.run()
        return true
    }

    /**
     * 0 means a task just ran and more may be ready; Long.MAX_VALUE means the queue was empty.
     */
    open fun R(): Long = if (S()) 0 else Long.MAX_VALUE

    fun O(cooperative: Boolean) {
        // Cooperative users count in the upper 32 bits and others in the low bits, so one Long
        // holds both.
        t -= if (cooperative) 1L shl 32 else 1L
        if (t > 0) return
        // Shutdown happens only when the count reaches zero and a non-cooperative user was ever
        // added.
        if (u) shutdown()
    }

    open fun shutdown() {}

    fun Q(cooperative: Boolean) {
        t += (if (cooperative) 1L shl 32 else 1L)
        if (!cooperative) u = true
    }

    companion object {
        const val w = 0
    }
}
