/*
 * Runs a block on a receiver under a mutex, where a new mutation of equal or higher priority
 * cancels the one in progress. The new mutation is installed by a compare-and-set loop. It then
 * waits for the lock, which the cancelled mutation holds until it unwinds. Afterwards the slot is
 * cleared only if it still holds this mutation.
 */
package app.mutator

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

class MutatorMutexMutateWith<R, T>(
    private val priority: MutatePriority,
    private val mutatorMutex: MutatorMutex,
    private val mutateBlock: suspend (R) -> T,
    private val receiver: R
) {

    suspend fun get() = coroutineScope {
        val mutation = MutatorMutex.Mutation(priority, coroutineContext[Job]!!)

        // Replace the current mutation unless it has a higher priority, cancelling the one replaced
        while (true) {
            val oldMutation = mutatorMutex.currentMutation.get()
            if (oldMutation != null) {
                // Equal priorities pass this check, so the newer of two equal mutations wins.
                if (mutation.priority < oldMutation.priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }

            if (mutatorMutex.currentMutation.compareAndSet(oldMutation, mutation)) {
                oldMutation?.job?.cancel()
                break
            }
        }

        mutatorMutex.mutex.withLock {
            try {
                mutateBlock(receiver)
            } finally {
                while (!mutatorMutex.currentMutation.compareAndSet(mutation, null)) {
                    val cm = mutatorMutex.currentMutation.get()
                    if (mutation != cm) {
                        break
                    }
                }
            }
        }
    }
}
