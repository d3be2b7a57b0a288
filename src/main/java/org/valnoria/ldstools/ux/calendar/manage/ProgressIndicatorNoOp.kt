/*
 * A no-argument callback that does nothing when invoked.
 */
package org.valnoria.ldstools.ux.calendar.manage

private object ProgressIndicatorNoOp: () -> Unit {
    override fun invoke() {}
}
