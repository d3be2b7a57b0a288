/*
 * Defines the Room table row for one covenant path entry, with the table name taken from the
 * companion constant. The embedded confirmation date spreads its fields into prefixed columns, and
 * latitude and longitude each get their own single-column index.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Composite index with type first, so SQLite can use it for lookups by type alone or by type plus
 * sortName, but not by sortName alone.
 */
@Entity(
    tableName = CovenantPathRecord.TABLE_NAME,
    indices = [
        Index("type", "sortName"),
    ],
)
class CovenantPathRecord @Ignore constructor(
    @PrimaryKey
    var id: String = "",
    var type: CovenantPathType = CovenantPathType.UNKNOWN,
    var unitNumber: Long = 0,
    var individualUuid: String? = null,
    var displayName: String = "",
    var sortName: String = "",
    var sortOrder: Int = 0,

    @Embedded(prefix = "confirmation")
    var confirmationDate: MemberPartialDateImpl? = null,

    var baptismGoalDate: LocalDate? = null,
    var endowmentEligibilityDate: LocalDate? = null,
    var sealedToParents: Boolean? = null,
    var sealedToSpouse: Boolean? = null,
    var address: String? = null,

    @ColumnInfo(index = true)
    var lat: Double? = null,
    @ColumnInfo(index = true)
    var lng: Double? = null,

    var firstTaught: LocalDate? = null,
    var nextAppointment: LocalDate? = null,
    var priesthoodEligibility: PriesthoodEligibility? = null,

    var editRecord: Boolean = false,
    var editPrinciples: Boolean = false,
    var optedOut: Boolean = false,

    var dirty: Boolean = false,
    var syncing: Boolean = false,

) {
    companion object {
        const val TABLE_NAME = "CovenantPathRecord"
    }
}
