/*
 * Supplies a Boolean callback that does nothing with the value it receives.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

private object PreviewBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
