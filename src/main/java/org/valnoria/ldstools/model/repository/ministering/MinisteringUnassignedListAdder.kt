/*
 * Function object that appends each MinisteringUnassigned it receives to the wrapped list, keeping
 * call order and duplicates.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned

internal class MinisteringUnassignedListAdder(private val list: MutableList<MinisteringUnassigned>) : (MinisteringUnassigned) -> Unit {
    override fun invoke(unassigned: MinisteringUnassigned) {
        list += unassigned
    }
}
