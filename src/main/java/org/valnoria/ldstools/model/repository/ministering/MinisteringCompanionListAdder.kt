/*
 * Function object that appends each MinisteringCompanion it receives to the wrapped list, keeping
 * call order and duplicates.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion

internal class MinisteringCompanionListAdder(private val list: MutableList<MinisteringCompanion>) : (MinisteringCompanion) -> Unit {
    override fun invoke(companion: MinisteringCompanion) {
        list += companion
    }
}
