/*
 * Lists the same address fields as DbAddress, but stateId is Int? here, not Long?, and there are
 * no derived helpers.
 */
package org.valnoria.ldstools.core.recordmemberinfo.move

interface DbAddressFields {
    val formatted: String
    val street1: String
    val street2: String?
    val city: String
    val county: String?
    val stateId: Int?
    val state: String?
    val postalCode: String?
    val countryId: Long
    val country: String
    val lat: Double?
    val lng: Double?
}
