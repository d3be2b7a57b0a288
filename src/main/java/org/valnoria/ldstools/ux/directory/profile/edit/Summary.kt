/*
 * Groups three lists of display texts for stake, ward and leader entries.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

data class Summary(
    val stakeList: List<SummaryText>,
    val wardList: List<SummaryText>,
    val leaderList: List<SummaryText>,
)
