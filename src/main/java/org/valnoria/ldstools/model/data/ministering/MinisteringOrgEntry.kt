/*
 * Models the row kinds of a ministering organization list: districts, report links, a stake
 * interview graph and per-ward interview graphs. Each row answers whether a candidate is the same
 * row, by its key fields, and whether its shown data is unchanged; both checks return false for
 * another kind or null.
 */
package org.valnoria.ldstools.model.data.ministering

sealed class MinisteringOrgEntry {
    abstract fun areItemsTheSame(newItem: Any?): Boolean
    abstract fun areContentsTheSame(newItem: Any?): Boolean

    data class MinisteringDistrictEntry(
        val uuid: String,
        val type: MinisteringType,
        val unitNumber: Long,
        val name: String,
    ) : MinisteringOrgEntry() {
        /**
         * A district keeps its identity through uuid, type and unit number, so a renamed district
         * is the same item with new contents.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringDistrictEntry
                    && uuid == newItem.uuid
                    && type == newItem.type
                    && unitNumber == newItem.unitNumber
        }

        override fun areContentsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringDistrictEntry
                    && name == newItem.name
        }
    }

    data class MinisteringReportEntry(
        val reportType: MinisteringReportType,
        val unitNumber: Long,
        val type: MinisteringType,
    ) : MinisteringOrgEntry() {
        /**
         * Holds a string resource id, not text; for an UNKNOWN type it is 0.
         */
        val reportName = reportType.getReportTitle(type)

        override fun areItemsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringReportEntry
                    && reportType == newItem.reportType
                    && unitNumber == newItem.unitNumber
                    && type == newItem.type
        }

        /**
         * Any two report entries count as equal in content, since they carry only key fields.
         */
        override fun areContentsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringReportEntry
        }
    }

    data class MinisteringStakeInterviewsGraphEntry(
        val quarter: Int,
        val percent: Int,
        val actual: Int,
        val potential: Int,
    ) : MinisteringOrgEntry() {
        /**
         * Built once at construction, e.g. actual 3 and potential 8 give "3 / 8"; as a body
         * property it is left out of data-class equality.
         */
        val fraction = "$actual / $potential"

        /**
         * Every stake graph entry matches any other, so it holds a single slot and differences
         * show up only in the content check.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringStakeInterviewsGraphEntry
        }

        override fun areContentsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringStakeInterviewsGraphEntry
                    && quarter == newItem.quarter
                    && percent == newItem.percent
                    && actual == newItem.actual
                    && potential == newItem.potential
        }
    }

    data class MinisteringWardInterviewGraphEntry(
        val unitName: String,
        val unitNumber: Long,
        val quarter: Int,
        val percent: Int,
        val actual: Int,
        val potential: Int,
        val isForStake: Boolean,
    ) : MinisteringOrgEntry() {
        val fraction = "$actual / $potential"

        /**
         * Identity rests on unit number and the stake flag only; quarter is compared in neither
         * check.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringWardInterviewGraphEntry
                    && unitNumber == newItem.unitNumber
                    && isForStake == newItem.isForStake
        }

        override fun areContentsTheSame(newItem: Any?): Boolean {
            return newItem is MinisteringWardInterviewGraphEntry
                    && unitName == newItem.unitName
                    && percent == newItem.percent
                    && actual == newItem.actual
                    && potential == newItem.potential
        }
    }
}
