/*
 * Converts a string to a HouseholdUuid, giving null instead of throwing when blank.
 */
package org.valnoria.ldstools.core.data.household

fun String.asHouseholdUuid() = this
    .takeIf { it.isNotBlank() }
    ?.let { HouseholdUuid(it) }
