/*
 * A shared function object that does nothing when invoked.
 */
package org.valnoria.ldsaccount.ux.pin

internal object PinScreenNoOp : () -> Unit {
    override fun invoke() = Unit
}
