/*
 * Defines the rows of the returning-member list: a section header and a member entry, each tagged
 * with an adapter id. Each class writes its own equals, hashCode and toString over all of its
 * constructor properties. This gives value equality like a data class, so rows can be compared by
 * content.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

/**
 * Sealed, so a when over UiModel need only cover Header and Member.
 */
sealed interface UiModel {
    class Header(
        val adapterId: String,
        val value: String,
    ) : UiModel {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            // Equal only when both adapterId and value match; a Member with the same adapterId is
            // never equal, since the type check comes first.
            if (adapterId != other.adapterId) return false
            if (value != other.value) return false
            return true
        }

        /**
         * Combines the fields with the multiplier 31; for example, adapterId hash 1 and value hash
         * 2 give 31*1+2 = 33.
         */
        override fun hashCode(): Int {
            var result = adapterId.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String = "Header(adapterId=$adapterId, value=$value)"
    }

    class Member(
        val adapterId: String,
        val individualUuid: IndividualUuid,
        val householdUuid: HouseholdUuid,
        val familyName: String,
        val unitNumber: UnitNumber,
        val displayName: String,
        val subText: List<String>,
        val callings: List<String>,
        val photoUriFlow: Flow<String?>,
    ) : UiModel {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Member) return false
            if (adapterId != other.adapterId) return false
            if (individualUuid != other.individualUuid) return false
            if (householdUuid != other.householdUuid) return false
            if (familyName != other.familyName) return false
            if (unitNumber != other.unitNumber) return false
            if (displayName != other.displayName) return false
            if (subText != other.subText) return false
            if (callings != other.callings) return false
            // The flow is compared with its own equals, so whether two members match depends on
            // how that flow object defines equality.
            if (photoUriFlow != other.photoUriFlow) return false
            return true
        }

        /**
         * Uses the same nine fields as equals, so equal members always hash alike.
         */
        override fun hashCode(): Int {
            var result = adapterId.hashCode()
            result = 31 * result + individualUuid.hashCode()
            result = 31 * result + householdUuid.hashCode()
            result = 31 * result + familyName.hashCode()
            result = 31 * result + unitNumber.hashCode()
            result = 31 * result + displayName.hashCode()
            result = 31 * result + subText.hashCode()
            result = 31 * result + callings.hashCode()
            result = 31 * result + photoUriFlow.hashCode()
            return result
        }

        /**
         * Prints the flow object itself, not any photo URI it emits.
         */
        override fun toString(): String =
            "Member(adapterId=$adapterId, individualUuid=$individualUuid, householdUuid=$householdUuid, " +
                    "familyName=$familyName, unitNumber=$unitNumber, displayName=$displayName, subText=$subText, " +
                    "callings=$callings, photoUriFlow=$photoUriFlow)"
    }
}
