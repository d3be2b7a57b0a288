/*
 * Suspends to resolve a head-of-household UUID for a unit and household, possibly null.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

interface HeadOfHouseholdUuidUtil {
    suspend fun getUuid(unitNumber: Long, householdUuid: String): String?
}
