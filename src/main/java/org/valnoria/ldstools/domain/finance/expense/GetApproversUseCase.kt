/*
 * Builds the participant rows for an expense's detail view: the approver first, then the
 * submitter, each only when details carries that person. Each row gets the person's name, a status
 * subtitle and a photo reference looked up from the unit number and the person's uuid. Subtitles
 * come from Android string resources, and a dated variant is used when FormatLocalDateUseCase
 * yields non-blank text.
 */
package org.valnoria.ldstools.domain.finance.expense

import android.app.Application
import java.time.LocalDate
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase

class GetApproversUseCase @Inject constructor(
    private val application: Application,
    private val formatLocalDateUseCase: FormatLocalDateUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    suspend operator fun invoke(details: ExpenseDetails?): List<ExpenseParticipant> {
        if (details == null) return emptyList()

        // Approved and rejected statuses both read approvedDate; any other status leaves the
        // approver's subtitle null.
        val approver = details.approver?.let {
            ExpenseParticipant(
                "",
                0L,
                it.name,
                when (details.status) {
                    ExpenseStatus.APPROVED -> getSubtitleWithDate(details.approvedDate, R.string.approved_date, R.string.approved)
                    ExpenseStatus.REJECTED -> getSubtitleWithDate(details.approvedDate, R.string.rejected_date, R.string.rejected)
                    else -> null
                },
                getIndividualPhotoRefUseCase(details.unitNumber, it.uuid),
                true,
            )
        }
        // The submitter always gets a subtitle, taken from submittedDate, whatever the status.
        val submitter = details.submitter?.let {
            ExpenseParticipant(
                "",
                0L,
                it.name,
                getSubtitleWithDate(details.submittedDate, R.string.submitted_date, R.string.submitted),
                getIndividualPhotoRefUseCase(details.unitNumber, it.uuid),
                true,
            )
        }
        // Add the approver and submitter if they exist
        return listOfNotNull(approver, submitter)
    }

    // Uses the dated string when the date formats to something non-blank, otherwise the plain one
    private fun getSubtitleWithDate(date: LocalDate?, stringWithDate: Int, stringWithoutDate: Int): String {
        // The dated resource receives the formatted text as its format argument; a null or blank
        // result selects the plain resource instead.
        val formattedDate = formatLocalDateUseCase(date)
        return if (!formattedDate.isNullOrBlank()) {
            application.getString(stringWithDate, formattedDate)
        } else {
            application.getString(stringWithoutDate)
        }
    }
}
