/*
 * Function object taking a LocalDate that always throws IllegalStateException when invoked.
 */
package org.valnoria.ldstools.model.security

import java.time.LocalDate

internal object SecurityManagerShowSyncNeededUnset : (LocalDate) -> Unit {
    override fun invoke(syncRequiredBy: LocalDate) = error("showSyncNeeded must be set")
}
