/*
 * Describes a district of an auxiliary with its companionships and leader id; unlike the other
 * ids, id is an Int.
 */
package org.valnoria.ldstools.webservice.htvt

class DtoDistrict {
    var id: Int? = 0
    var auxiliaryId: Long? = 0
    var companionships = emptyList<DtoCompanionship>()
    var districtLeaderIndividualId: Long? = 0
    var name: String? = null
}
