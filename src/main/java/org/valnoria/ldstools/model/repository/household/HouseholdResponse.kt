/*
 * Holds a household call's outcome: success, retry, and an update-required flag that defaults to
 * false.
 */
package org.valnoria.ldstools.model.repository.household

data class HouseholdResponse(
    val success: Boolean,
    val retry: Boolean,
    val updateRequired: Boolean = false,
)
