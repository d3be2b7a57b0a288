/*
 * Describes two extra navigation targets: HouseholdOfficiator with its unit, individual and
 * ordinance, and UnitOfficiator with only its ordinance.
 */
package org.valnoria.ldstools.ux.record.ordinances

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

sealed class ExtraNavigation {
    // Constructor parameter order differs from the order used by equals/hashCode/toString
    class HouseholdOfficiator(unitNumber: UnitNumber, individualUuid: IndividualUuid, ordinance: RecordOrdinanceType) : ExtraNavigation() {
        val ordinance: RecordOrdinanceType = ordinance
        val individualUuid: IndividualUuid = individualUuid
        val unitNumber: UnitNumber = unitNumber

        /**
         * Equal only when ordinance, individualUuid and unitNumber all match, so it behaves like
         * data-class equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HouseholdOfficiator) return false
            if (ordinance != other.ordinance) return false
            if (individualUuid != other.individualUuid) return false
            return unitNumber == other.unitNumber
        }

        /**
         * Combines the three hashes with the usual factor of 31, in the same field order as
         * equals, so equal objects hash alike; for example, hashes 1, 2 and 3 give (1*31+2)*31+3 =
         * 1026.
         */
        override fun hashCode(): Int {
            var result = ordinance.hashCode()
            result = 31 * result + individualUuid.hashCode()
            return 31 * result + unitNumber.hashCode()
        }

        /**
         * Prints the fields in property order, matching equals and hashCode.
         */
        override fun toString(): String =
            "HouseholdOfficiator(ordinance=$ordinance, individualUuid=$individualUuid, unitNumber=$unitNumber)"
    }

    data class UnitOfficiator(val ordinance: RecordOrdinanceType) : ExtraNavigation()
}
