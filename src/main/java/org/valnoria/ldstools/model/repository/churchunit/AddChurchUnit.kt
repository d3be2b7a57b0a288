/*
 * Appends a church unit to a mutable list through a private extension.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private fun MutableList<ChurchUnit>.addChurchUnit(churchUnit: ChurchUnit) {
    add(churchUnit)
}
