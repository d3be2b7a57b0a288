/*
 * Gives a church unit's display name as its subtitle, or null when no unit is given.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private class UnitSubtitleMapper {
    suspend operator fun invoke(unit: ChurchUnit?): String? {
        return unit?.unitDisplayName
    }
}
