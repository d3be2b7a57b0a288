/*
 * Builds the household section of one individual's profile as two state flows, a household photo
 * and a member list, both fed by the same repository flow of that individual's household. Each
 * branch uses flatMapLatest, so when a new household value arrives, work for the previous one is
 * cancelled and rebuilt. The member branch loads the household's members, maps them to rows with a
 * divider after the heads, and attaches a click handler that either opens the contact page or
 * navigates. The photo branch yields null unless the household allows viewing its photo. Both
 * state flows start as null.
 */
package org.valnoria.ldstools.ux.directory.profile.household

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.photo.compose.ProfileImagePreviewRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault

class GetIndividualHouseholdUiStateUseCase @Inject constructor(
    private val householdRepository: HouseholdRepository,
    private val individualRepository: IndividualRepository,
    private val getHouseholdProfileImageRequestBuilderUseCase: GetHouseholdProfileImageRequestBuilderUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        individualUuid: String,
        navigate: (ViewModelNavigator) -> Unit,
        showContactPage: () -> Unit,
    ): IndividualHouseholdUiState {
        // The one flow is passed to both branches, so the photo and the member list each follow
        // the same household.
        val householdForIndividualFlow = householdRepository.getHouseholdForIndividualFlow(unitNumber, individualUuid)

        return IndividualHouseholdUiState(
            getPhotoUiModel(
                coroutineScope = coroutineScope,
                individualUuid = individualUuid,
                householdFlow = householdForIndividualFlow,
                navigate = navigate,
            ),
            getMembers(
                coroutineScope = coroutineScope,
                householdFlow = householdForIndividualFlow,
                individualUuid = individualUuid,
                navigate = navigate,
                showContactPage = showContactPage,
            ),
        )
    }

    /**
     * The resulting state stays null until the first household with members arrives.
     */
    private fun getMembers(
        coroutineScope: CoroutineScope,
        householdFlow: Flow<Household?>,
        individualUuid: String,
        navigate: (ViewModelNavigator) -> Unit,
        showContactPage: () -> Unit,
    ): StateFlow<HouseholdUiModel?> = householdFlow.flatMapLatest { household ->
        if (household == null) {
            // A null household switches to a flow that emits nothing, so the member state keeps
            // whatever value it last held rather than going back to null.
            emptyFlow()
        } else {
            // Members are looked up by the household's uuid, and each new member list is mapped
            // again; mapLatest drops a mapping still running when a newer list comes in.
            individualRepository.findAllDisplayForHouseholdUuidFlow(household.uuid).mapLatest { members ->
                mapToUiModel(
                    members = members,
                    individualUuid = individualUuid,
                    showContactPage = showContactPage,
                    navigate = navigate,
                    household = household
                )
            }
        }
    }.stateInDefault(coroutineScope, null)

    /**
     * Mapping is suspend because the photo reference use case is called once per member while the
     * rows are built.
     */
    private suspend fun mapToUiModel(
        members: List<DisplayIndividualPhoto>,
        individualUuid: String,
        showContactPage: () -> Unit,
        navigate: (ViewModelNavigator) -> Unit,
        household: Household,
    ): HouseholdUiModel =
        members.map { member ->
            IndividualUiModel.Individual(
                uuid = member.uuid,
                householdUuid = member.householdUuid,
                unitNumber = member.unitNumber,
                name = member.displayName,
                head = member.head,
                supportText = {
                    val sex = member.sex
                    val age = member.birthDate?.calculateAge()

                    when {
                        // The support text is a lambda calling stringResource, so it is resolved
                        // during composition. A member with a sex and a birth date giving age 34
                        // gets the hyphen template filled with the sex label and 34.
                        sex != null && age != null -> {
                            stringResource(
                                R.string.sex_age_hyphen,
                                stringResource(sex.stringId()),
                                age,
                            )
                        }

                        // A sex without a birth date shows only the sex label. With neither value,
                        // the text is an empty string.
                        sex != null -> stringResource(sex.stringId())
                        // An age without a sex shows just the number, for example "34".
                        age != null -> age.toString()
                        else -> ""
                    }
                },
                photoRef = getIndividualPhotoRefUseCase(
                    unitNumber = member.unitNumber,
                    memberUuid = member.uuid,
                ),
            )
        }.insertSeparators { before, after ->
            // divider between the heads of household and the other members
            if (before?.head == true && after?.head == false) {
                // The divider goes in only for an adjacent pair where a head is followed by a
                // non-head. With [headA, headB, child], it comes after headB and takes headB's
                // uuid.
                IndividualUiModel.Divider(before.uuid)
            } else null
        }.let { individuals ->
            HouseholdUiModel(
                members = individuals,
                onClick = { individual ->
                    if (individual.uuid == individualUuid) {
                        // Tapping the profile's own individual opens the contact page instead of
                        // navigating.
                        showContactPage()
                    } else {
                        // A member whose householdUuid matches this household is opened with
                        // PopAndNavigate. Any other member uses a plain Navigate.
                        val route = IndividualProfileRoute.createRoute(individual.unitNumber, individual.uuid)
                        navigate(
                            if (individual.householdUuid == household.uuid) ViewModelNavigator.PopAndNavigate(route.value) else ViewModelNavigator.Navigate(route.value)
                        )
                    }
                },
            )
        }

    private fun getPhotoUiModel(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        householdFlow: Flow<Household?>,
        navigate: (ViewModelNavigator) -> Unit,
    ): StateFlow<PhotoUiModel?> = householdFlow.flatMapLatest { household ->
        when {
            // The photo state emits null for a missing household, clearing any earlier photo,
            // unlike the member branch.
            household == null -> flowOf(null)
            // When the household's viewPhoto flag is false, no image request is built at all.
            !household.viewPhoto -> flowOf(null)
            else -> getHouseholdProfileImageRequestBuilderUseCase(household).mapLatest {
                // A null builder from the use case also means no photo.
                if (it == null) null else {
                    // isPrivate is true for every photo privacy level except STAKE. The click
                    // opens the preview screen as a HOUSEHOLD photo, keyed by the household's unit
                    // number and the profile's individual uuid.
                    PhotoUiModel(
                        imageRequestBuilder = it,
                        isPrivate = household.privacy.photoPrivacy != PrivacyLevel.STAKE,
                        contentDescription = { household.familyName },
                        onClick = {
                            navigate(
                                ViewModelNavigator.Navigate(
                                    ProfileImagePreviewRoute.createRoute(
                                        unitNumber = household.unitNumber,
                                        individualUuid = individualUuid,
                                        photoType = PhotoType.HOUSEHOLD,
                                    ).value
                                )
                            )
                        },
                    )
                }
            }
        }
    }.stateInDefault(coroutineScope, null)
}
