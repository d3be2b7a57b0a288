/*
 * Supplies a () -> Unit drawer handler, visible only in this file.
 */
package org.valnoria.ldstools.ux.calendar.manage

/**
 * Empty drawer callback; calling it has no effect.
 */
private object DrawerHomeClickNoOp: () -> Unit {
    override fun invoke() {}
}
