/*
 * Works as the same two-stage step as SuspendBlock, but is built on ContextStep, which takes an
 * ExecutionContext as well as the completion. The first invokeStep call hands argument and this
 * step to block, and the second returns the result it is given. state then stays at 2, and any
 * further call throws.
 */
package app.coroutine

import runtime.Failure

import checks.ArityCheck

import functions.BinaryFunction

import resumable.ContextStep

import runtime.Completion

import runtime.ExecutionContext

class SuspendBlockPair(
    @JvmField val scope: Completion,
    @JvmField val owner: ExecutionContext,
    completion: Completion,
    context: ExecutionContext,
    @JvmField val block: BinaryFunction<*, *, *>,
    @JvmField val argument: Any?
) : ContextStep(completion, context) {

    @JvmField
    var state = 0

    // First step runs the block; the second only rethrows a failed result and passes it on.
    override fun invokeStep(result: Any?): Any? {
        return when (state) {
            0 -> {
                state = 1
                Failure.throwOnFailure(result)
                ArityCheck.verify(block, 2)
                // This unchecked cast lets block be called with this step as its Completion
                // argument.
                block as BinaryFunction<Any?, Completion, Any?>
                block.call(argument, this)
            }

            1 -> {
                state = 2
                Failure.throwOnFailure(result)
                result
            }

            else -> {
                throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
}
