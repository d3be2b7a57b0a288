/*
 * Infix pairing of a nullable church unit with its show-current-members flag.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

infix fun ChurchUnit?.with(showCurrentMembers: Boolean) = Pair(this, showCurrentMembers)
