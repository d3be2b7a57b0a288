/*
 * Turns a serialized sync-failure record into SyncData entries by matching each feature name to a
 * FeatureType and crossing it with the optional unit-number and date lists.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoSyncFailures(
    val features: List<String>?,
    val unitNumbers: List<Long>?,
    val dates: List<PartialDate>?,
    val disabled: Boolean?,
) {
    // Expands each known feature into one entry per unit number and date combination; unknown feature names are skipped.
    fun mapToSyncData(): List<SyncData> {
        // A null feature list yields no entries, even when units or dates are present.
        val featureList = features ?: return emptyList()

        return featureList.flatMap { feature ->
            val featureType = try {
                // Names must match an enum constant exactly; any throw skips only that feature.
                FeatureType.valueOf(feature)
            } catch (e: Exception) {
                return@flatMap listOf()
            }
            // Null defaults to false and fills the fourth SyncData argument.
            val enabled = disabled ?: false
            val uNums = unitNumbers
            val d = dates
            // Dates form the outer loop, so 2 dates and 3 units give 6 entries grouped by date; an
            // empty list gives none, while a null list puts null in that slot.
            if (uNums != null && d != null) d.flatMap { date ->
                uNums.map { SyncData( featureType, it, date, enabled) }
            }
            else if (uNums != null) uNums.map { SyncData( featureType, it, null, enabled) }
            else if (d != null) d.map { SyncData( featureType, null, it, enabled) }
            else listOf(
                SyncData( featureType, null, null, enabled ),

                )
        }

    }
}
