package com.fensatia.sdk.internal

/**
 * Task that notifies the given [CompletionCallback] once it is executed.
 */
internal class CompletionTask(private val delegate: CompletionCallback) : ChainedAction() {

    override fun execute() {
        // Does no work of its own; running the task only signals completion.
        delegate.onComplete()
    }
}
