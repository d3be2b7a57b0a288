/*
 * Ties one individual's uuid to a companionship uuid, with a ministering type and proxy flag.
 */
package org.valnoria.ldstools.database.member.entities.personalministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class PersonalMinisteringCompanion(
    var companionshipUuid: String = "",
    var individualUuid: String = "",
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var proxy: Boolean = false
)
