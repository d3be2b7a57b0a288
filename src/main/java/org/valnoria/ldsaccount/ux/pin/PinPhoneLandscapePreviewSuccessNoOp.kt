/*
 * Invoking it only returns Unit; it reads and writes no state.
 */
package org.valnoria.ldsaccount.ux.pin

/**
 * Shared no-op lambda, so previews pass one stable instance instead of new lambdas.
 */
internal object PinPhoneLandscapePreviewSuccessNoOp : () -> Unit {
    override fun invoke() = Unit
}
