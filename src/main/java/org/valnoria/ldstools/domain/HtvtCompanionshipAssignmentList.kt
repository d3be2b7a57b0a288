/*
 * Groups one companionship's member views with its assignments and type, and turns them into
 * lookups and display text. The three public getters all funnel into one private scan over the
 * member views, which returns an empty string when no id matches. The two text builders start with
 * a localized heading taken from the given Context, then add one line per companion name or
 * assignment name.
 */
package org.valnoria.ldstools.domain

import android.content.Context
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipView
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

class HtvtCompanionshipAssignmentList(val companionshipId: Long,
                                      val companionshipViewList: List<HtvtCompanionshipView>,
                                      val assignmentWithVisitsList: List<HtvtAssignmentWithVisits>,
                                      val assignmentType: HtvtAssignmentType,
                                      val individualInCompanionship: Individual? = null) {

    val isVisitingTeaching: Boolean
        get() = assignmentType == HtvtAssignmentType.VT

    val isHomeTeaching: Boolean
        get() = assignmentType == HtvtAssignmentType.HT

    fun getCompanionPhoneNumberByInvididualId(individualId: Long): String {
        return getCompanionField(individualId, CompanionField.PHONE)
    }

    fun getCompanionEmailByIndividualId(individualId: Long): String {
        return getCompanionField(individualId, CompanionField.EMAIL)
    }

    fun getPreferredNameById(individualId: Long): String {
        return getCompanionField(individualId, CompanionField.NAME)
    }

    /**
     * Linear scan in which the first matching view wins, so duplicate ids resolve to the earlier
     * entry. A missing email or phone yields an empty string, while the name is returned as
     * stored.
     */
    private fun getCompanionField(individualId: Long, field: CompanionField): String {
        for (htvtCompanionshipView in companionshipViewList) {
            if (individualId == htvtCompanionshipView.individualId) {
                return when (field) {
                    CompanionField.EMAIL -> htvtCompanionshipView.email ?: ""
                    CompanionField.PHONE -> htvtCompanionshipView.phone ?: ""
                    CompanionField.NAME -> htvtCompanionshipView.preferredName
                }
            }
        }
        return ""
    }

    fun getCompanionshipText(context: Context?): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(context?.getString(R.string.htvt_companionship))
        // Each name goes on its own line after the heading, so two companions give the heading,
        // newline, name, newline, name.
        for (htvtCompanionshipView in companionshipViewList) {
            stringBuilder.append("\n")
            stringBuilder.append(htvtCompanionshipView.preferredName)
        }
        return stringBuilder.toString()
    }

    fun getAssignmentsText(context: Context?): String {
        val stringBuilder = StringBuilder()
        // Any type other than VT selects the home-teaching heading.
        stringBuilder.append(
            context?.getString(
                if (assignmentType == HtvtAssignmentType.VT)
                    R.string.vt_assignment
                else
                    R.string.ht_assignment
            )
        )
        for (assignmentWithVisits in assignmentWithVisitsList) {
            stringBuilder.append("\n")
            stringBuilder.append(assignmentWithVisits.assignmentName)
        }
        return stringBuilder.toString()
    }

    /**
     * Selects which member-view field getCompanionField returns.
     */
    private enum class CompanionField {
        EMAIL, PHONE, NAME
    }
}
