/*
 * Turns a move-in search result into display text. The inputs are an optional mrn, optional
 * household lookup data and any found individuals. Found individuals take priority. With none, the
 * formatted mrn is used, and only when that is also absent does the lookup data supply the title
 * and subtitle. toMoveRecordSubjects builds the rows for a list and separates a head of household
 * from the non-heads that follow.
 */
package org.valnoria.ldstools.model.data.record.movein

import android.content.Context
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.ui.compose.text.MrnFormatter
import org.valnoria.mobile.ext.insertSeparators

data class MoveRecordPeople(
    val mrn: String?,
    val lookupData: HouseholdLookupData?,
    val individuals: List<MoveInFoundIndividual>
) {
    /**
     * Computed once at construction from the constructor values, so it never changes afterwards.
     */
    val title: String = computeTitle()

    fun getSubtitle(context: Context): String? {
        // A subtitle comes only from lookup data used as the sole source; with any individual or
        // an mrn present this returns null even when lookupData is set.
        return if (individuals.isEmpty() && mrn == null) {
            lookupData?.let { getSubtitle(it, context) }
        } else {
            null
        }
    }

    private fun computeTitle(): String {
        return if (individuals.isEmpty()) {
            // Falls back from the formatted mrn to the lookup name, then to an empty string.
            mrn?.let { MrnFormatter.format(it) } ?: lookupData?.name ?: ""
        } else {
            individuals.joinToString("\n") { it.displayName }
        }
    }

    fun toMoveRecordSubjects(context: Context): List<MoveRecordSubject> {
        return buildList {
            if (individuals.isEmpty()) {
                this += if (mrn != null) {
                    // With no individuals, an mrn wins over lookup data and the row gets no
                    // subtitle.
                    MoveRecordSubject.Data(MrnFormatter.format(mrn), null)
                } else {
                    MoveRecordSubject.Data(
                        lookupData?.name ?: "",
                        lookupData?.let { getSubtitle(it, context) },
                    )
                }
            } else {
                individuals.map { individual ->
                    MoveRecordSubject.Data(
                        individual.displayName,
                        individual.getMoveRecordSubjectSubtitle(context, mrn),
                        individual.head,
                    )
                }
                    // divider between the head of household and the following non-head individuals
                    .insertSeparators { beforeIndividual, afterIndividual ->
                        if (beforeIndividual?.head == true && afterIndividual?.head == false) {
                            // Returned only when the earlier element is a head and the later one
                            // is not; every other pair, including one with a null neighbour,
                            // yields null.
                            MoveRecordSubject.Divider
                        } else null
                    }
                    .also {
                        // Adding the mapped rows to the buildList receiver here is what puts them
                        // in the result.
                        this += it
                    }
            }
        }
    }
}
