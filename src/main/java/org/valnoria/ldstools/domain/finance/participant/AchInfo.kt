/*
 * Gives an optional participant identifier and whether that participant has ACH.
 */
package org.valnoria.ldstools.domain.finance.participant

interface AchInfo {
    val participantId: String?
    val hasAch: Boolean
}
