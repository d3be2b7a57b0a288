/*
 * Function object taking a Boolean that always throws IllegalStateException when invoked.
 */
package org.valnoria.ldstools.model.security

internal object SecurityManagerResetDataUnset : (Boolean) -> Unit {
    override fun invoke(showWiped: Boolean) = error("resetData must be set")
}
