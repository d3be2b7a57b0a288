/*
 * Internal home-item callback whose invoke returns without any effect.
 */
package org.valnoria.ldstools.ux.directory.list

/**
 * No-op callback; invoking it has no side effects.
 */
internal object DrawerOnHomeClick : () -> Unit {
    override fun invoke() {
    }
}
