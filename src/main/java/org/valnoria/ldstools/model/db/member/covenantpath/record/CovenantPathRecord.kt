/*
 * Defines the Room table row for one covenant path record. It holds the record's id, unit and
 * individual links, its display and sort fields, dates, sealing and location data, edit and
 * opt-out flags, and the dirty and syncing flags that the DAO filters on and updates.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.model.data.date.PartialDate

@Entity(
    tableName = CovenantPathRecord.TABLE_NAME,
)
/**
 * Every constructor parameter has a default, so a record can be built empty and then filled
 * through its mutable properties.
 */
class CovenantPathRecord(

    @PrimaryKey
    var id: String = "",

    var type: CovenantPathType = CovenantPathType.UNKNOWN,
    var unitNumber: Long = 0L,

    var individualUuid: String? = null,

    var displayName: String = "",
    var sortName: String = "",
    var sortOrder: Int = 0,

    var confirmationDate: PartialDate? = null,
    var baptismGoalDate: LocalDate? = null,
    var endowmentEligibilityDate: LocalDate? = null,

    var sealedToParents: Boolean? = null,
    var sealedToSpouse: Boolean? = null,

    var address: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var firstTaught: LocalDate? = null,
    var nextAppointment: LocalDate? = null,

    var priesthoodEligibility: PriesthoodEligibility? = null,

    var editRecord: Boolean = false,
    var editPrinciples: Boolean = false,

    var optedOut: Boolean = false,

    // Sync Fields
    var dirty: Boolean = false,
    var syncing: Boolean = false,
) {
    /**
     * The DAO's queries spell this table name literally, so renaming it means editing them too.
     */
    companion object {
        const val TABLE_NAME = "CovenantPathRecord"
    }
}
