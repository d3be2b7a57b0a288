/*
 * Function object that appends each MinisteringDistrict it receives to the wrapped list, keeping
 * call order and duplicates.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict

internal class MinisteringDistrictListAdder(private val list: MutableList<MinisteringDistrict>) : (MinisteringDistrict) -> Unit {
    override fun invoke(district: MinisteringDistrict) {
        list += district
    }
}
