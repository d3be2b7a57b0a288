/*
 * Models one unit with the user's admin and calling flags in it. localUnits nests child units of
 * the same type, so the tree can be any depth.
 */
package org.valnoria.ldstools.webservice.directory.currentuserdetail

class DtoUnitHierarchy {

    var unitName: String? = null
    var unitNo: Long? = null
    var orgTypeId: Int? = null
    var hasUnitAdminRights: Boolean? = null
    var hasUnitPhotoAdminRights: Boolean? = null
    var hasCallingInUnit: Boolean? = null
    var localUnits: List<DtoUnitHierarchy>? = null
    var leaderReports: List<Int>? = null

    //true if this current user's unit has reports available.
    fun hasReportsAvailable(): Boolean {
        // A null list and an empty list both mean that no reports are available.
        return if (leaderReports != null) {
            !leaderReports!!.isEmpty()
        } else false
    }
}
