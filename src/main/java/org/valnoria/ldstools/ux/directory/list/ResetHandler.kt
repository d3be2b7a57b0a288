/*
 * Wraps a reset action as a (Unit) -> Unit callback that ignores its argument.
 */
package org.valnoria.ldstools.ux.directory.list

internal class ResetHandler(
    private val reset: () -> Unit,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reset()
    }
}
