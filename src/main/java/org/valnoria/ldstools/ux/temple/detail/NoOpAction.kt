/*
 * Single shared no-argument function that does nothing when called.
 */
package org.valnoria.ldstools.ux.temple.detail

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
