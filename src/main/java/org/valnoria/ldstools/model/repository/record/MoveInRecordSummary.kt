package org.valnoria.ldstools.model.repository.record

import androidx.work.WorkInfo
import java.time.LocalDate
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers

/** Used for displaying the summary of a move-in record
 *
 *  @property id the record id
 *  @property date the date of the move
 *  @property familyName the family name at the location
 *  @property displayName the individual name of the member, if there is only 1 member
 *  @property individualCount the count of the individuals in the family
 *  @property address the address of the location
 *  @property mrn the member record number for the member
 *  @property lookupName the member name associated with the entered MRN
 *  @property targetHouseholdUuid set to the target household if already connected, null if not connected yet
 *  @property workerId the transmit worker id, if still maintaining value, then the record is pending
 *  @property error the error processing the record, if present
 *  @property targetHousehold the target household, if known
 *  @property formattedMrn (internal use) formatted mrn (do not access directly)
 */
internal class MoveInRecordSummary(
    val id: String,
    val date: LocalDate,
    val familyName: String?,
    val displayName: String?,
    val individualCount: Int,
    val address: DbAddress?,
    val mrn: String?,
    val lookupName: String?,
    val targetHouseholdUuid: String?,
    val workerId: String?,
    val error: RecordValidationType?,
    val completed: Boolean,
    val targetHousehold: DisplayHouseholdWithMembers?,
) {

    var formattedMrn: String? = null

    /**
     * The family name is used only for households of more than one; otherwise falls back to
     * display name, masked mrn, lookup name, then empty.
     */
    val title: String
        get() = (if (individualCount > 1) familyName else null)
            ?: displayName
            ?: maskMrn()
            ?: lookupName
            ?: ""

    /** return the mrn with its first 7 characters masked, formatted as "●●● ●●●● ###" (● is the [mask] character)
     **/
    @Suppress("SameParameterValue")
    private fun maskMrn(mask: Char = '●') =
        mrn?.let {
            // The masked string is built once and cached in formattedMrn; later calls reuse it
            // even if the mask differs. For "12345678901" the result is "●●● ●●●● 8901".
            formattedMrn ?: mrn
                .foldIndexed(StringBuilder()) { index, acc, c ->
                    if (index > 6) acc.append(c) else acc.append(mask)
                    // A space follows the 3rd and 7th characters, so an mrn of 7 or fewer
                    // characters ends with a trailing space.
                    if (index == 2 || index == 6) acc.append(' ')
                    acc
                }
                .toString()
                .also { formattedMrn = it }
        }


    /**
     * Set from outside; only RUNNING changes status, to transmitting.
     */
    var workerState: WorkInfo.State? = null

    /**
     * Order matters: completed wins over any error, a non-pending error wins over a running
     * worker, and a running worker shows as transmitting before the pending check.
     */
    val status: MoveStatus
        get() = when {
            completed -> MoveStatus.SUCCESS

            error != null && error !in RecordValidationType.pending -> MoveStatus.ERROR

            workerState == WorkInfo.State.RUNNING -> MoveStatus.TRANSMITTING

            // A pending-type error counts as pending even with no worker, so such a record never
            // shows as a draft.
            workerId != null || error in RecordValidationType.pending -> MoveStatus.PENDING

            else -> MoveStatus.DRAFT
        }
}
