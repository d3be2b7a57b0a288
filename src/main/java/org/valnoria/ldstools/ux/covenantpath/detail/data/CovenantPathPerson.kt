/*
 * Defines a closed set of row variants for one list, so a `when` over a CovenantPathPerson can
 * cover every kind: headings, people, ministering companions, individuals and households, alerts
 * and buttons.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import androidx.annotation.StringRes
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.MemberMinisteringCompanion

sealed class CovenantPathPerson {
    /**
     * Header text is a string resource ID, not a literal string; primary defaults to true when
     * omitted.
     */
    data class Header(
        @StringRes val headerId: Int,
        val primary: Boolean = true,
    ) : CovenantPathPerson()
    /**
     * Only personId, displayName and photoEnabled are required; the other identifiers may be null,
     * and isFriend defaults to false.
     */
    data class Person(
        val personId: String,
        val displayName: String,
        val individualUuid: String?,
        val householdUuid: String?,
        val unitNumber: Long?,
        val individualId: Long?,
        val additionalInfo: String?,
        val photoEnabled: Boolean,
        val thumbnail: Any?,
        val isFriend: Boolean = false,
    ) : CovenantPathPerson()
    data class MinisteringCompanion(
        val companion: MemberMinisteringCompanion,
        val thumbnail: Any?,
    ) : CovenantPathPerson()
    data class MinisteringIndividual(
        val individual: DisplayMinisteringAssigned.DisplayMinisteringIndividual
    ) : CovenantPathPerson()
    data class MinisteringHousehold(
        val household: DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers,
    ) : CovenantPathPerson()
    data class Alert(val title: String) : CovenantPathPerson()
    /**
     * Pairs a CovenantPathButton with its label's string resource ID.
     */
    data class Button(val button: CovenantPathButton, @StringRes val buttonText: Int) : CovenantPathPerson()
}
