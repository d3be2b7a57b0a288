/*
 * One object, so every use passes the same, equal instance.
 */
package org.valnoria.ldsaccount.ux.pin

/**
 * Shared callback that does nothing, for slots that need a lambda but no action.
 */
internal object KeypadDeleteClickNoOp : () -> Unit {
    override fun invoke() = Unit
}
