/*
 * Holds one missionary's contact and mission details. individualId and missionUnitNumber are
 * non-null and start at zero.
 */
package org.valnoria.ldstools.webservice.directory.missionary

class DtoMissionaryDetail {
    val prosAreaId: Long? = null
    var directoryName: String? = null
    var emailAddr: String? = null
    var gender: DtoMissionaryGender? = null
    var individualId: Long = 0
    var missionName: String? = null
    var missionOfficeAddr: String? = null
    var missionUnitNumber: Long = 0
    var phoneNbr: String? = null

}
