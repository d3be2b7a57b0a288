/*
 * Supplies a private function object whose invocation always returns true.
 */
package org.valnoria.ldstools.ux.members.move.movein

private object MoveInCardAlwaysTrue : () -> Boolean {
    override fun invoke() = true
}
