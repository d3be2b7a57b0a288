/*
 * Decides whether the submit action is enabled by combining four inputs that must all be present
 * or true.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import java.time.LocalDate
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ux.record.ordinances.ordination.OfficeData

private class SubmitEnabledCombiner : suspend (OfficeData, LocalDate?, Boolean, DisplayIndividualPhoto?) -> Boolean {
    /**
     * Returns true only when an office is chosen, a date is set, the member flag is true and a
     * photo exists, so a missing photo alone gives false.
     */
    override suspend fun invoke(
        officeData: OfficeData,
        date: LocalDate?,
        isAlreadyLdsMember: Boolean,
        photo: DisplayIndividualPhoto?,
    ) = officeData.office != null &&
            date != null &&
            isAlreadyLdsMember &&
            photo != null
}
