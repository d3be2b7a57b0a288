/*
 * Function object taking a String that always throws IllegalStateException when invoked.
 */
package org.valnoria.ldstools.model.security

internal object SecurityManagerShowSyncUnset : (String) -> Unit {
    override fun invoke(syncId: String) = error("showSync must be set")
}
