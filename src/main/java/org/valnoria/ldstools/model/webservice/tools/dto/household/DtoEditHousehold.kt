/*
 * Household edit payload: nullable phone and email plus privacy, keyed by uuid and unitNumber.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

data class DtoEditHousehold(
    val uuid: String,
    val unitNumber: Long,
    val phone: String?,
    val email: String?,
    val privacy: DtoPrivacy
)
