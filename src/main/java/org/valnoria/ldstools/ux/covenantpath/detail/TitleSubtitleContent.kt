/*
 * A composable subtitle provider that chooses its text by covenant path type. PERSON_BEING_SERVED
 * gets a first-taught string built from a string resource and a formatted date, and every other
 * type gets the use case's header subtitle.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

internal class TitleSubtitleContent(
    private val type: CovenantPathType,
    private val useCase: CovenantPathDetailsUseCase,
    private val record: DisplayCovenantPathRecord,
) : @Composable () -> String? {
    @Composable
    override fun invoke(): String? {
        // People being served show their first-taught date instead of the regular header subtitle
        return if (type == CovenantPathType.PERSON_BEING_SERVED) {
            useCase.application.getString(
                R.string.first_taught,
                useCase.dateUtil.formatDayEventDate(record.firstTaught, includeYear = true),
            )
        } else {
            // The non-null return type lets the header subtitle be null here.
            useCase.getHeaderSubtitle(record)
        }
    }
}
