/*
 * Builds the calling-and-class list for one individual's profile as UI state. invoke combines the
 * repository's callings and classes flows on Dispatchers.Default and maps each MemberPosition
 * through buildCalling. The details of each calling are kept as a composable lambda, so string
 * resources and the date format are resolved at composition rather than inside the flow.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ext.stateInDefault

class CallingsClassesUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
    ): CallingClassUiState {

        // combine emits only after both repository flows have emitted, and then again whenever
        // either one changes, rebuilding the whole list each time.
        val uiModelListFlow = combine(
            individualRepository.findCallingsForIndividualFlow(individualUuid),
            individualRepository.findClassesForIndividualFlow(individualUuid),
        ) { callings: List<MemberPosition>, classes: List<String> ->
            buildList {
                addAll(callings.map { it.buildCalling() })
                // Callings always come first, and all classes share one Classes entry at the end;
                // no entry is added for an empty list.
                if (classes.isNotEmpty()) add(CallingClassUiModel.Classes(classes))
            }
        }.flowOn(Dispatchers.Default)

        // The flow becomes state in the caller's scope with null as the initial value, so
        // consumers see null before the first combined list.
        return CallingClassUiState(uiModelListFlow.stateInDefault(coroutineScope, null))
    }

    private fun MemberPosition.buildCalling(): CallingClassUiModel.Calling {
        return CallingClassUiModel.Calling(
            name = this.name,
            details = {
                buildString {
                    append(this@buildCalling.unitName)
                    append('\n')

                    val organizationName = organizationName
                    val sustainedDate = sustained

                    if (!organizationName.isNullOrBlank()) {
                        append(stringResource(R.string.calling_hyphen, stringResource(R.string.organization), organizationName))
                        append('\n')
                    }

                    // The set-apart line sits inside this branch, so it appears only when a
                    // sustained date exists, even if that date formats to blank.
                    if (sustainedDate != null) {
                        val formattedDate = DateUtil.formatDayEventDate(
                            LocalContext.current,
                            sustainedDate,
                        )
                        if (formattedDate.isNotBlank()) {
                            append(stringResource(R.string.calling_hyphen, stringResource(R.string.sustained_date), formattedDate))
                            append('\n')
                        }

                        val setApart = this@buildCalling.setApart
                        if (setApart != null) {
                            append(stringResource(if (setApart) R.string.set_apart else R.string.not_set_apart))
                            append('\n')
                        }
                    }
                }.trim()
            }
        )
    }
}
