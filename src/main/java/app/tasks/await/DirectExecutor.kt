/*
 * Runs each command at once on the calling thread, so an exception from the command propagates to
 * whoever called execute.
 */
package app.tasks.await

import java.util.concurrent.Executor

/** Runs a task's completion listener on the thread that completes the task. */
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
