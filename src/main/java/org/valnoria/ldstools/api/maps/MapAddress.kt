/*
 * Address parts plus a full-address string, made Serializable so it can travel inside a serialized
 * map item.
 */
package org.valnoria.ldstools.api.maps

import java.io.Serializable

interface MapAddress : Serializable {
    val mapAddressStreet: String
    val mapAddressCity: String
    val mapAddressState: String
    val mapAddressZip: String
    val mapAddressCountry: String
    val mapAddressCounty: String
    val mapAddressFullAddress: String
}
