/*
 * Carries the result of findAchInfo: a participant id and whether it has a non-deleted payment
 * method.
 */
package org.valnoria.ldstools.database.finance.participant

import org.valnoria.ldstools.domain.finance.participant.AchInfo

data class AchInfoImpl(
    override val participantId: String,
    override val hasAch: Boolean,
    ) : AchInfo
