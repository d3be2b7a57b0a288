/*
 * A Boolean callback that discards its argument and does nothing.
 */
package org.valnoria.ldstools.ux.calendar.manage

private object DrawerBooleanIgnore: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
