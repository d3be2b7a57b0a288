/*
 * Another function object that does nothing and returns Unit when invoked.
 */
package org.valnoria.ldsaccount.ux.pin

internal object PreviewUiModelNoOp : () -> Unit {
    override fun invoke() = Unit
}
