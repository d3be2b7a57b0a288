/*
 * Holds a move address as a data class that fills every property of DbAddress through overrides.
 * Latitude and longitude default to null, so callers may leave them out.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.move

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress

data class MoveAddress(
    override val countryId: Long,
    override val country: String,
    override val street1: String,
    override val street2: String?,
    override val city: String,
    override val county: String?,
    override val stateId: Long?,
    override val state: String?,
    override val postalCode: String?,
    override val formatted: String,
    override val lat: Double? = null,
    override val lng: Double? = null,
) : DbAddress()
