/*
 * Models a screen state that is either still loading or holds district data.
 */
package org.valnoria.ldstools.ux.ministering.district

import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData

sealed class CompanionshipsState {
    object Loading : CompanionshipsState()
    data class Data(val data: MinisteringDistrictData) : CompanionshipsState()
}
