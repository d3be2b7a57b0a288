/*
 * Bundles a district screen's title, unit, district and ministering type with a list pairing each
 * DistrictPage with its count.
 */
package org.valnoria.ldstools.model.data.ministering.district

import org.valnoria.ldstools.model.data.ministering.MinisteringType

data class MinisteringDistrictPageData(
    val districtPageList: List<DistrictPageInfo>,
    val pageTitle: String,
    val unitNumber: Long,
    val districtUuid: String,
    val ministeringType: MinisteringType,
) {
    data class DistrictPageInfo(val districtPage: DistrictPage, val count: Int)
}
