/*
 * Carries a move's address as an immutable value that fills in every property DbAddress declares.
 */
package org.valnoria.ldstools.domain.recordmemberinfo.move

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress

/**
 * Latitude and longitude default to null, so they can be left out when unknown.
 */
data class MoveSummaryAddress(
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
