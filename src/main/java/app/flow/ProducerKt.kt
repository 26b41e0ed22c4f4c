@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until this channel is closed or the calling coroutine is cancelled,
 * then invokes [block] in either case.
 *
 * Must be called from the producer coroutine that owns this [ProducerScope].
 */
internal suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Throws IllegalStateException unless the caller's Job is this producer itself.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Resumes when the channel closes. Cancelling the caller ends the wait with an exception,
        // and the finally still runs block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}

fun <E> produce(
    scope: CoroutineScope, // this scope determines where this coroutine is launched
    context: CoroutineContext = EmptyCoroutineContext, // context of the coroutine
    capacity: Int = 0, // capacity of the channel
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND, // configure an action on channel overflow optionally
    start: CoroutineStart = CoroutineStart.DEFAULT, // coroutine start option
    onCompletion: CompletionHandler? = null, // optional completion handler for the producer coroutine
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // A capacity of 0 gives a rendezvous channel, so each send waits for a receiver.
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The handler is attached before start, so it is in place however soon the block finishes.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    coroutine.start(start, coroutine, block)
    // The producer coroutine itself is returned as the receive side of the channel.
    return coroutine
}

/**
 * This overload fixes the SUSPEND overflow policy and DEFAULT start, with no completion handler.
 */
internal fun <E> produce(
    scope: CoroutineScope, // this scope determines where this coroutine is launched
    context: CoroutineContext, // context of the coroutine
    capacity: Int, // capacity of the channel
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produce(scope, context, capacity, onBufferOverflow = BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, onCompletion = null, block=block)
