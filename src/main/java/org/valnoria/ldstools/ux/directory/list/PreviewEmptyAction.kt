/*
 * No-argument action whose body is empty, so invoking it does nothing.
 */
package org.valnoria.ldstools.ux.directory.list

internal object PreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
