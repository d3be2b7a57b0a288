/*
 * Calls do nothing and return Unit; there is one instance.
 */
package org.valnoria.ldsaccount.ux.pin

/**
 * Shared callback that does nothing, for preview slots that need a lambda.
 */
internal object PinPreviewSuccessNoOp : () -> Unit {
    override fun invoke() = Unit
}
