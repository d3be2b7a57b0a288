/*
 * Checks whether individualUser has the given UUID; a null individualUser gives false.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.core.member.individual.Individual

internal suspend fun CovenantPathProfileDetailsUseCase.isIndividualUser(
    individualUser: Individual?,
    individualUuid: String,
): Boolean = individualUser?.uuid == individualUuid
