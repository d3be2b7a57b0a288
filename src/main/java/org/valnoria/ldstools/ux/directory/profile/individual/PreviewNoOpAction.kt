/*
 * Supplies a no-argument action whose invocation has no effect.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

private object PreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
