/*
 * Models the rows of a ministering organization list as a sealed hierarchy of report links, ward
 * and stake interview graphs, and districts. Each row type answers two diffing questions: whether
 * another object is the same item, and whether its shown contents changed. Both methods return
 * false for an object of any other type.
 */
package org.valnoria.ldstools.database.member.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringReportType
import org.valnoria.ldstools.core.data.ministering.MinisteringType

sealed class MinisteringOrgEntry {
    abstract fun areItemsTheSame(newItem: Any?): Boolean
    abstract fun areContentsTheSame(newItem: Any?): Boolean

    data class MinisteringReportEntry(
        val reportType: MinisteringReportType,
        val unitNumber: Long,
        val type: MinisteringType,
    ) : MinisteringOrgEntry() {
        /**
         * Resolved once at construction from the report type and ministering type.
         */
        val reportName: Int = reportType.getReportTitle(type)

        override fun areItemsTheSame(newItem: Any?) = newItem is MinisteringReportEntry && reportType == newItem.reportType
                && unitNumber == newItem.unitNumber
                && type == newItem.type

        /**
         * Any other report entry counts as unchanged content, because identity already rests on
         * the three fields compared above.
         */
        override fun areContentsTheSame(newItem: Any?) = newItem is MinisteringReportEntry
    }

    data class MinisteringWardInterviewGraphEntry(
        val unitName: String,
        val unitNumber: Long,
        val quarter: Int,
        val percent: Int,
        val actual: Int,
        val potential: Int,
        val isForStake: Boolean
    ) : MinisteringOrgEntry() {
        val fraction: String = "$actual / $potential"

        /**
         * A ward row is keyed by unit number and whether it is shown for a stake, and the quarter
         * is not part of its identity.
         */
        override fun areItemsTheSame(newItem: Any?) = newItem is MinisteringWardInterviewGraphEntry && unitNumber == newItem.unitNumber && isForStake == newItem.isForStake

        override fun areContentsTheSame(newItem: Any?) = newItem is MinisteringWardInterviewGraphEntry
                && unitName == newItem.unitName
                && percent == newItem.percent
                && actual == newItem.actual
                && potential == newItem.potential
    }

    data class MinisteringStakeInterviewsGraphEntry(
        val quarter: Int,
        val percent: Int,
        val actual: Int,
        val potential: Int,
    ) : MinisteringOrgEntry() {
        val fraction: String = "$actual / $potential"

        /**
         * No field is compared, so any two stake graph entries count as the same item, and their
         * differences show only in the content check below.
         */
        override fun areItemsTheSame(newItem: Any?) = newItem is MinisteringStakeInterviewsGraphEntry

        override fun areContentsTheSame(newItem: Any?) = newItem is MinisteringStakeInterviewsGraphEntry
                && quarter == newItem.quarter
                && percent == newItem.percent
                && actual == newItem.actual
                && potential == newItem.potential
    }

    data class MinisteringDistrictEntry(
        val uuid: String,
        val type: MinisteringType,
        val unitNumber: Long,
        val name: String,
    ) : MinisteringOrgEntry() {
        /**
         * A district row is keyed by uuid, type and unit, and only a changed name counts as
         * changed content.
         */
        override fun areItemsTheSame(newItem: Any?) = newItem is MinisteringDistrictEntry && uuid == newItem.uuid
                && type == newItem.type
                && unitNumber == newItem.unitNumber

        override fun areContentsTheSame(newItem: Any?) = newItem is MinisteringDistrictEntry && name == newItem.name
    }
}
