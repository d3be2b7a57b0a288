/*
 * Builds the subtitle under a record's title. For people being served it is the first-taught date;
 * for others it is the sex and age, as far as the record has them.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

private class TitleSexAge(
    private val type: CovenantPathType,
    private val useCase: CovenantPathDetailsUseCase,
    private val record: DisplayCovenantPathRecord,
) {
    @Composable
    operator fun invoke(): String? = if (type == CovenantPathType.PERSON_BEING_SERVED) {
        // Formats through the application context instead of stringResource, and includes the year
        // in the date.
        useCase.application.getString(
            R.string.first_taught,
            useCase.dateUtil.formatDayEventDate(record.firstTaught, includeYear = true),
        )
    } else {
        with(useCase) {
            val sex = record.sex
            // A missing birth date leaves age null.
            val age = record.birthDate?.calculateAge()
            // Both present uses the sex_age_hyphen resource; only sex gives its label; only age
            // gives the bare number, so age 34 gives "34"; neither gives null.
            when {
                sex != null && age != null -> {
                    stringResource(R.string.sex_age_hyphen, stringResource(sex.stringId()), age)
                }

                sex != null -> {
                    stringResource(sex.stringId())
                }

                age != null -> {
                    age.toString()
                }

                else -> null
            }
        }
    }
}
