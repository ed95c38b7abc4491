/*
 * Runs a two-argument block as a resumable step. The first invokeStep call passes argument and
 * this step to block and returns whatever block returns; the second call returns the result it is
 * given. state moves through 0, 1 and 2 in that order, so any later call throws.
 */
package app.coroutine

import runtime.Failure

import checks.ArityCheck

import functions.BinaryFunction

import resumable.RestrictedStep

import runtime.Completion

class SuspendBlock(
    @JvmField val receiver: Completion,
    completion: Completion,
    @JvmField val block: BinaryFunction<*, *, *>,
    @JvmField val argument: Any?
) : RestrictedStep(completion) {

    /**
     * Counts the steps taken so far; once it reaches 2, every further call falls into the else
     * branch.
     */
    @JvmField
    var state = 0

    // First step runs the block; the second only rethrows a failed result and passes it on.
    override fun invokeStep(result: Any?): Any? {
        return when (state) {
            0 -> {
                state = 1
                Failure.throwOnFailure(result)
                ArityCheck.verify(block, 2)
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
