package org.valnoria.ldstools.ux.calendar.manage

/**
 * Empty drawer callback; calling it has no effect.
 */
private object DrawerNoOp4: () -> Unit {
    override fun invoke() {}
}
