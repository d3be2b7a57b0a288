/*
 * Builds an age-sorted member list with age-bracket headers for a unit or organization.
 * setArguments writes a state flow, and birthdaysFlow reacts to it: it restarts the repository
 * query for each new argument pair, caches the raw individuals, sets each one's display name and
 * extra text, and folds them into header and item rows on the IO dispatcher. A header row is added
 * whenever the header id changes between neighbouring individuals, so getHeaderId and
 * getHeaderText must bracket ages the same way. A click on a thumbnail becomes a ShowIndividual
 * event on the channel.
 */
package org.valnoria.ldstools.ux.birthday.age

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.individual.BirthdayIndividual
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ui.ext.appendIfNotEmpty
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

@HiltViewModel
class BirthdayListByAgeViewModel @Inject constructor(
    private val application: Application,
    internal val organizationRepository: OrganizationRepository,
    private val dateUtil: DateUtil,
    private val stringUtil: StringUtil,
) : ViewModel() {

    /**
     * Only the view model sends; the screen gets the receive-only view below.
     */
    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val arguments = MutableStateFlow<Arguments?>(null)
    /**
     * These are the same objects that the later apply step mutates, so getList returns them with
     * name and additionalInfo already set.
     */
    private var list: List<BirthdayIndividual> = emptyList()

    /**
     * filterNotNull holds back any query until setArguments runs, and transformLatest cancels the
     * previous repository flow when new arguments arrive.
     */
    val birthdaysFlow: Flow<List<ListItemWithHeader<BirthdayIndividual, String>>> =
        arguments.filterNotNull()
            .transformLatest { (unitNumber, orgUuid) ->
                emitAll(
                    organizationRepository.getAllOrgsMembersOrderByAgeFlow(
                        unitNumber = unitNumber,
                        memberOrgId = orgUuid,
                    ),
                )
            }
            .onEach { (_, individuals) -> list = individuals }
            .mapLatest { (unit, individuals) ->
                individuals
                    .map { individual ->
                        individual.apply {
                            name = individual.getName()
                            additionalInfo = individual.getAdditionalInfo(unit)
                        }
                    }.fold(
                        mutableListOf<ListItemWithHeader<BirthdayIndividual, String>>() to null as Long?,
                    ) { (mutableList, previousHeaderId), listItem ->
                        val listHeaderId = listItem.getHeaderId()
                        // Starting previousHeaderId at null forces a header before the first item.
                        // For example, ages 0, 0, 5, 20, 25 give ids 0, 0, 5, 19, 19, which yields
                        // headers infant, age 5 and 18–30, with five item rows.
                        if (previousHeaderId != listHeaderId) {
                            listItem.getHeaderText()?.let { headerText ->
                                mutableList.add(ListItemWithHeader(headerText = headerText))
                            }
                        }

                        mutableList.add(ListItemWithHeader(listItem = listItem))

                        // The pair carries the growing list and the id of the last item into the
                        // next step.
                        mutableList to listHeaderId
                    }.first
            }
            .flowOn(Dispatchers.IO)

    fun setArguments(unitNumber: Long, orgUuid: String?) {
        arguments.value = Arguments(unitNumber = unitNumber, orgUuid = orgUuid)
    }

    private fun BirthdayIndividual.getName(): CharSequence {
        // When the age is unknown, the name is shown as plain displayName.
        val age = dateUtil.getAge(birthDate) ?: return displayName
        return when {
            // Under 18 the plain name is shown. From 18 up, the highlighted last name is followed
            // by a gray suffix such as " - 42".
            age < AGE_18 -> displayName
            else -> SpannableStringBuilder.valueOf(StringUtil.getHighlightedLastName(displayName))
                .append(stringUtil.colorText(" - $age", Color.GRAY))
        }
    }

    private fun BirthdayIndividual.getAdditionalInfo(currentUnit: ChurchUnit?): CharSequence {
        return buildString {
            append(
                dateUtil.formatBirthdayText(
                    birthDate = birthDate,
                    showFullDate = false,
                    showDay = false,
                ),
            )

            // The unit name goes on a second line only for stake units, placed after the birthday
            // text.
            if (currentUnit?.isStakeUnit == true) {
                appendIfNotEmpty("\n")
                append(currentUnit.unitDisplayName)
            }
        }
    }

    // Infants, each youth age, young adults and older adults each get their own header
    private fun BirthdayIndividual.getHeaderId(): Long {
        // Every unknown age shares id -1, so those individuals are grouped under one header.
        val age = dateUtil.getAge(birthDate) ?: return -1L
        return when (age) {
            AGE_0 -> AGE_0.toLong()
            in YOUTH_RANGE -> age.toLong()

            in YOUNG_ADULT_RANGE -> {
                // Ages 18 through 30 all map to 19, so they share one header, which stays apart
                // from the youth id 17.
                AGE_19.toLong()
            }

            else -> AGE_31.toLong()
        }
    }

    /**
     * Branches mirror getHeaderId, so each id change gets matching text. A null age falls through
     * to the hidden-age string.
     */
    private fun BirthdayIndividual.getHeaderText() =
        when (val age = dateUtil.getAge(birthDate)) {
            AGE_0 -> application.getString(R.string.age_infant)
            in YOUTH_RANGE -> application.getString(
                R.string.age_x,
                age,
            )

            in YOUNG_ADULT_RANGE -> application.getString(R.string.age_18_30)
            else -> if (age != null && age >= AGE_31) {
                application.getString(R.string.age_31_older)
            } else {
                application.getString(R.string.age_hidden)
            }
        }

    fun getList() = list
    /**
     * The thumbnail view carries the household and individual UUIDs that are sent with the event.
     */
    fun individualClicked(individualThumbnailImageView: IndividualThumbnailImageView) {
        _eventChannel.sendAsync(
            Event.ShowIndividual(
                householdUuid = individualThumbnailImageView.householdUuid,
                individualUuid = individualThumbnailImageView.individualUuid,
            ),
        )
    }

    /**
     * As a data class, it can be destructured in birthdaysFlow and compared by value. Setting
     * equal arguments again leaves the state flow unchanged and does not restart the query.
     */
    private data class Arguments(val unitNumber: Long, val orgUuid: String?)

    sealed class Event {
        class ShowIndividual(
            val householdUuid: String,
            val individualUuid: String,
        ) : Event()
    }

    companion object {
        private const val AGE_0 = 0
        private const val AGE_18 = 18
        private const val AGE_19 = 19
        private const val AGE_31 = 31
        private val YOUTH_RANGE = 1..17
        private val YOUNG_ADULT_RANGE = 18..30
    }
}
