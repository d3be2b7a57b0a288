/*
 * Models the rows of the district list as a sealed set of item kinds, such as companionships,
 * supervisors, assignments, interview stats and a sync time. Each kind answers two questions about
 * another row: whether it is the same item, and whether its displayed contents are equal. Identity
 * is matched by uuid for a companionship, by both individual and household uuid for a supervisor,
 * and by kind alone for the stats and sync-time rows.
 */
package org.valnoria.ldstools.ux.ministering.district.list

import java.time.OffsetDateTime
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData
import org.valnoria.ldstools.model.data.ministering.MinisteringSupervisor
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.util.Quarter

sealed class MinisteringDistrictInfo {

    abstract fun isItemTheSame(other: MinisteringDistrictInfo): Boolean
    abstract fun areContentsTheSame(other: MinisteringDistrictInfo): Boolean

    class Companionship(
        val uuid: String,
        val companions: List<MinisteringCompanionData>,
        val type: MinisteringType,
        val quarter: Quarter,
    ) : MinisteringDistrictInfo() {
        // Interviewed when any companion has an interview that is not dirty
        val interviewed: Boolean = companions.any { companion -> companion.interviews.any { !it.dirty } }
        /**
         * Identity uses only the uuid, and contents compare only the companion list. Type, quarter
         * and the derived interviewed flag are not compared, so a change in those alone reads as
         * unchanged content.
         */
        override fun isItemTheSame(other: MinisteringDistrictInfo) =
            other is Companionship && uuid == other.uuid

        override fun areContentsTheSame(other: MinisteringDistrictInfo) =
            other is Companionship && companions == other.companions
    }

    object Instructions : MinisteringDistrictInfo() {
        /**
         * Instructions is a single object, so identity is equality with itself and its contents
         * never count as changed.
         */
        override fun isItemTheSame(other: MinisteringDistrictInfo) = other == this
        override fun areContentsTheSame(other: MinisteringDistrictInfo) = true
    }

    class InterviewStats(val percent: Int, val fraction: String) : MinisteringDistrictInfo() {
        /**
         * Any two InterviewStats count as the same row, so a new percent or fraction shows up as a
         * content change rather than a new item.
         */
        override fun isItemTheSame(other: MinisteringDistrictInfo) = other is InterviewStats
        /**
         * InterviewStats is not a data class, so this == is reference equality. Two separate
         * instances with equal percent and fraction still compare as different contents.
         */
        override fun areContentsTheSame(other: MinisteringDistrictInfo) = this == other
    }

    class Assignment(val assigned: DisplayMinisteringAssigned) : MinisteringDistrictInfo() {
        override fun isItemTheSame(other: MinisteringDistrictInfo) =
            other is Assignment && assigned.areItemsTheSame(other.assigned)

        override fun areContentsTheSame(other: MinisteringDistrictInfo) =
            other is Assignment && assigned.areContentsTheSame(other.assigned)
    }

    class Supervisor(val supervisor: MinisteringSupervisor) : MinisteringDistrictInfo() {
        override fun isItemTheSame(other: MinisteringDistrictInfo) =
            other is Supervisor &&
                    supervisor.individualUuid == other.supervisor.individualUuid &&
                    supervisor.householdUuid == other.supervisor.householdUuid

        /**
         * Contents compare only displayName, so changes to other supervisor fields do not register
         * as a change.
         */
        override fun areContentsTheSame(other: MinisteringDistrictInfo) =
            other is Supervisor &&
                    supervisor.displayName == other.supervisor.displayName
    }

    class SyncTime(val syncTime: OffsetDateTime) : MinisteringDistrictInfo() {
        /**
         * Any SyncTime matches any other, and the timestamp decides content. OffsetDateTime
         * equality also compares offsets, so the same instant in two offsets counts as changed.
         */
        override fun isItemTheSame(other: MinisteringDistrictInfo) = other is SyncTime
        override fun areContentsTheSame(other: MinisteringDistrictInfo) =
            other is SyncTime &&
                    syncTime == other.syncTime
    }
}
