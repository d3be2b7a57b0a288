/*
 * Carries a missionary's details, with the mission as a nested DtoUnit.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.missionary

import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

/**
 * Every property has a default, which gives a no-argument constructor; only displayName, mission,
 * sortName and type may be null.
 */
data class DtoMissionary(
    var displayName: String? = null,
    var email: String = "",
    var mission: DtoUnit? = null,
    var phone: String = "",
    var preferredName: String = "",
    var sex: Sex = Sex.UNKNOWN,
    var sortName: String? = null,
    var type: MissionaryType? = null,
    var unitNumber: Long = 0L,
    var uuid: String = ""
)
