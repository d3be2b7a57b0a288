package org.valnoria.ldstools.ux.record.ordinances.ordination

import android.content.Context
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.util.DateUtil

/**
 * Builds a multi-line detail string: the formatted birth date and age, then the current office on
 * its own line when one is set.
 */
internal fun DisplayIndividualPhoto.buildDetails(context: Context, dateUtil: DateUtil) =
    buildString {
        append(
            dateUtil.formatDateAndAge(birthDate),
        )

        priesthoodOffice?.let {
            // Adds the newline only if text was already appended, so the office line never starts
            // with a blank line.
            if (isNotEmpty()) append('\n')
            append(context.getString(R.string.current_office, context.getString(it.label)))
        }
    }

/**
 * The else branch is kept as a guard: any ordinance type that is not an ordination throws
 * IllegalStateException naming that type, so only call this for ORDAIN_* types.
 */
@Suppress("REDUNDANT_ELSE_IN_WHEN")
internal fun OrdinanceType.getOffice(): PriesthoodOffice =
    when (this) {
        OrdinanceType.ORDAIN_DEACON -> PriesthoodOffice.DEACON
        OrdinanceType.ORDAIN_TEACHER -> PriesthoodOffice.TEACHER
        OrdinanceType.ORDAIN_PRIEST -> PriesthoodOffice.PRIEST
        OrdinanceType.ORDAIN_BISHOP -> PriesthoodOffice.BISHOP
        OrdinanceType.ORDAIN_ELDER -> PriesthoodOffice.ELDER
        OrdinanceType.ORDAIN_SEVENTY -> PriesthoodOffice.SEVENTY
        OrdinanceType.ORDAIN_HIGH_PRIEST -> PriesthoodOffice.HIGH_PRIEST
        OrdinanceType.ORDAIN_PATRIARCH -> PriesthoodOffice.PATRIARCH
        OrdinanceType.ORDAIN_APOSTLE -> PriesthoodOffice.APOSTLE
        else -> error("Invalid Ordinance Type $this")
    }
