package org.valnoria.ldstools.ux.directory.list

/**
 * No-op callback; invoking it has no side effects.
 */
internal object DrawerCallback5 : () -> Unit {
    override fun invoke() {
    }
}
