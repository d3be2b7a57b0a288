/*
 * Groups the missionaries assigned to the ward and those serving in it.
 */
package org.valnoria.ldstools.webservice.directory.missionary

class DtoMissionaryInfo {
    var assignedWardMissionaries: List<DtoMissionaryDetail>? = null
    var servingWardMissionaries: List<DtoMissionaryDetail>? = null
}
