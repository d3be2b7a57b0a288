/*
 * Builds the detail screen state for one covenant path record by turning the repository's lessons,
 * self-reliance and friends data into display lists and bundling them with click handlers. Each
 * list comes from combining the record's opted-out flag, a repository flow for the record and the
 * edit permissions flow, and any opted-out record yields empty lists. invoke must be called with
 * complete navigation data; it creates one show-all-friends state that the friends list and the
 * toggle button share, and it turns each flow into state within the caller's coroutine scope.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriendPhoto
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathLesson
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathProgressUiState
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.mobile.ext.stateInDefault

/**
 * Creates the progress UI state for a record, reading photos through the photo use case, texts
 * from the Application and the help link from the config.
 */
class GetCovenantPathProgressUiStateUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val getCovenantPathMinisteringFlowUseCase: GetCovenantPathMinisteringFlowUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val getTempleHelpUrlUseCase: GetTempleHelpUrlUseCase,
    private val application: Application,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navData: CovenantPathDetailNavData?,
        covenantPathRecordPhotoFlow: SharedFlow<DisplayCovenantPathRecordPhoto>,
        covenantPathEditInfoFlow: SharedFlow<CovenantPathEditInfo>,
        navigate: (url: Intent) -> Unit,
        navigateIntent: (url: Intent) -> Unit,
    ): CovenantPathProgressUiState? {
        // Each nav field is read null-safely, so a null navData leaves all three values null and
        // the method returns null.
        val recordId = navData?.recordId
        val type = navData?.type
        val isUser = navData?.isUser

        // Starts collapsed, and it is made fresh on each invoke, so each returned UI state has its
        // own toggle that getFriendsFlow reads and onButtonClick flips.
        val showAllFriendsFlow = MutableStateFlow(false)

        // An empty recordId is handled like a missing one, so no state is built for a record
        // without an id.
        return if (recordId.isNullOrEmpty() || type == null || isUser == null) null else {
            // Each flow is turned into state in coroutineScope through stateInDefault, with an
            // empty list passed for the three lists and null for ministering.
            CovenantPathProgressUiState(
                getLessonsFlow(recordId, covenantPathRecordPhotoFlow, covenantPathRepository, covenantPathEditInfoFlow, type)
                    .stateInDefault(coroutineScope, listOf()),
                getSelfRelianceDataFlow(recordId, covenantPathRecordPhotoFlow, covenantPathRepository, covenantPathEditInfoFlow)
                    .stateInDefault(coroutineScope, listOf()),
                getFriendsFlow(recordId, covenantPathRecordPhotoFlow, covenantPathRepository, covenantPathEditInfoFlow, showAllFriendsFlow)
                    .stateInDefault(coroutineScope, listOf()),
                getCovenantPathMinisteringFlowUseCase(covenantPathRecordPhotoFlow, type, recordId)
                    .stateInDefault(coroutineScope, null),
                setSelfRelianceChecked(recordId, isUser),
                onButtonClick(recordId, isUser, navigate, showAllFriendsFlow),
                helpLinkLambda(navigateIntent),
                onMinisteringAddClick(coroutineScope, recordId, isUser, navigateIntent)
            )
        }
    }

    /**
     * The returned lambda holds the scope and record, so a click on the ministering add action
     * needs no arguments.
     */
    private fun onMinisteringAddClick(
        viewModelScope: CoroutineScope,
        recordId: String,
        isUser: Boolean,
        openExternalUrl: (Intent) -> Unit,
    ): () -> Unit = {
        openHelpUrl(viewModelScope, isUser, recordId, openExternalUrl)
    }

    /**
     * The config link goes through getUrlIntent, and a null intent means the click does nothing.
     */
    private fun helpLinkLambda(
        openExternalUrl: (url: Intent) -> Unit,
    ): () -> Unit = {
        externalIntents.getUrlIntent(toolsConfig.memberPresentHelpLink)?.let(openExternalUrl)
    }

    /**
     * recordId and isUser are taken but not used inside the lambda.
     */
    private fun onButtonClick(
        recordId: String,
        isUser: Boolean,
        openHelpUrl: (url: Intent) -> Unit,
        showAllFriendsFlow: MutableStateFlow<Boolean>,
    ): (CovenantPathButton) -> Unit = { buttonId ->
        when (buttonId) {
            // Flipping this state makes getFriendsFlow's combine emit again, moving between the
            // capped list and the full list.
            CovenantPathButton.TOGGLE_VIEW_ALL_FRIENDS -> {
                showAllFriendsFlow.update { !it }
            }
            CovenantPathButton.ADD_FRIEND -> {
                // A new empty Intent is handed to the navigate callback.
                openHelpUrl(Intent())
            }
            CovenantPathButton.PRINCIPLE -> {
                openHelpUrl(Intent())
            }
            else -> Unit
        }
    }

    /**
     * The entry's current checked value is flipped before it is written, so unchecked becomes
     * checked and checked becomes unchecked; the shown list changes only when the repository's
     * self-reliance flow emits.
     */
    private fun setSelfRelianceChecked(
        recordId: String,
        isUser: Boolean,
    ): (entry: CovenantPathInfo.SelfRelianceEntry) -> Unit = lambda@{ entry ->
        covenantPathRepository.setSelfRelianceCheckedAsync(recordId, entry.id, !entry.checked, isUser)
    }

    /**
     * The URL lookup runs in a coroutine launched in the given scope, so the click returns before
     * it is done; nothing opens if getUrlIntent gives null.
     */
    private fun openHelpUrl(
        viewModelScope: CoroutineScope,
        isUser: Boolean,
        recordId: String,
        openHelpUrl: (Intent) -> Unit,
    ) {
        viewModelScope.launch {
            getTempleHelpUrlUseCase(recordId, isUser)
                .let(externalIntents::getUrlIntent)
                ?.let(openHelpUrl)
        }
    }

    /**
     * Because combine waits for every input, no list appears until the record photo, friends, edit
     * info and toggle flows have each emitted once.
     */
    private fun getFriendsFlow(
        recordId: String,
        covenantPathRecordPhotoFlow: SharedFlow<DisplayCovenantPathRecordPhoto>,
        covenantPathRepository: CovenantPathRepository,
        covenantPathEditInfoFlow: SharedFlow<CovenantPathEditInfo>,
        showAllFriendsFlow: Flow<Boolean>,
    ): Flow<List<CovenantPathPerson>> =
        combine(
            covenantPathRecordPhotoFlow.mapLatest { it.record.optedOut },
            covenantPathRepository.getFriendsFlow(recordId),
            covenantPathEditInfoFlow,
            showAllFriendsFlow,
        ) { optedOut: Boolean, friends: List<DisplayFriendPhoto>, covenantPathEditInfo: CovenantPathEditInfo, showAllFriends: Boolean ->
            if (optedOut) emptyList() else mapFriends(friends, covenantPathEditInfo.editRecord, showAllFriends)
        }

    /**
     * The update button depends on editPrinciples, while the friends and self-reliance lists check
     * editRecord instead.
     */
    private fun getLessonsFlow(
        recordId: String,
        covenantPathRecordPhotoFlow: SharedFlow<DisplayCovenantPathRecordPhoto>,
        covenantPathRepository: CovenantPathRepository,
        covenantPathEditInfoFlow: SharedFlow<CovenantPathEditInfo>,
        type: CovenantPathType,
    ): Flow<List<CovenantPathLessonUiModel>> =
        combine(
            covenantPathRecordPhotoFlow.mapLatest { it.record.optedOut },
            covenantPathRepository.getCovenantPathLessonsFlow(recordId),
            covenantPathEditInfoFlow,
        ) { optedOut: Boolean, lessons: List<CovenantPathLesson>, memberEditInfo: CovenantPathEditInfo ->
            if (optedOut) {
                emptyList()
            } else {
                // Rows come in a set order: header, then a legend only for PERSON_BEING_SERVED,
                // then one row per lesson, then the update button when it is allowed.
                mutableListOf<CovenantPathLessonUiModel>()
                    .apply {
                        add(CovenantPathLessonUiModel.Header(R.string.principles_taught))
                        if (type == CovenantPathType.PERSON_BEING_SERVED) {
                            add(CovenantPathLessonUiModel.Legend)
                        }
                        addAll(lessons.map { CovenantPathLessonUiModel.Lesson(it.name, it.principles) })
                        if (memberEditInfo.editPrinciples) {
                            add(CovenantPathLessonUiModel.Button(CovenantPathButton.PRINCIPLE, R.string.update))
                        }
                    }
            }
        }

    /**
     * The edit flag passed down sets whether each self-reliance entry can be changed.
     */
    private fun getSelfRelianceDataFlow(
        recordId: String,
        covenantPathRecordPhotoFlow: SharedFlow<DisplayCovenantPathRecordPhoto>,
        covenantPathRepository: CovenantPathRepository,
        covenantPathEditInfoFlow: Flow<CovenantPathEditInfo>,
    ): Flow<List<CovenantPathInfo>> =
        combine(
            covenantPathRecordPhotoFlow.mapLatest { it.record.optedOut },
            covenantPathRepository.getSelfRelianceFlow(recordId),
            covenantPathEditInfoFlow,
        ) { optedOut: Boolean, selfReliance: List<CovenantPathSelfReliance>, memberEditInfo: CovenantPathEditInfo ->
            if (optedOut) emptyList() else mapSelfRelianceData(selfReliance, memberEditInfo.editRecord)
        }

    /**
     * Grouping on insideStake keeps the incoming order within each section. Example: five inside
     * and two outside, collapsed, member true gives header, three inside, header, two outside,
     * then a Buttons row with view all and add friend.
     */
    private fun mapFriends(
        friendsSorted: List<DisplayFriendPhoto>,
        member: Boolean,
        viewAllFriends: Boolean,
    ): List<CovenantPathPerson> {
        val friendItems = mutableListOf<CovenantPathPerson>()

        // With no friends only the zero-friends alert is added, but the Buttons row is still added
        // after it, holding add friend for a member or nothing at all.
        if (friendsSorted.isEmpty()) {
            friendItems += CovenantPathPerson.Alert(application.getString(R.string.friends_identified_zero))
        } else {
            // Friends are shown in separate sections for inside and outside the stake
            friendsSorted.groupBy { it.friend.insideStake }
                .let { groupByStake ->

                    val insideStake = groupByStake[true]
                    // A section whose group is missing or empty gets no header at all.
                    val outsideStake = groupByStake[false]

                    if (!insideStake.isNullOrEmpty()) {
                        val friendItemsInside = insideStake.map { it.toPerson() }
                        friendItems += CovenantPathPerson.Header(R.string.inside_the_stake, false)
                        // The cap applies to each section on its own, so a collapsed list can show
                        // up to three inside and three outside.
                        friendItems += if (!viewAllFriends) friendItemsInside.take(MAX_FRIENDS_SHOWN) else friendItemsInside
                    }

                    if (!outsideStake.isNullOrEmpty()) {
                        val friendItemsOutside = outsideStake.map { it.toPerson() }
                        friendItems += CovenantPathPerson.Header(R.string.outside_the_stake, false)
                        friendItems += if (!viewAllFriends) friendItemsOutside.take(MAX_FRIENDS_SHOWN) else friendItemsOutside
                    }
                }
        }
        // The buttons are collected first and always added as one Buttons item at the end, even
        // when the list is empty.
        buildList {
            // The view all / view less toggle only matters when some friends are hidden
            if (friendsSorted.size > MAX_FRIENDS_SHOWN) {
                // The total friend count across both sections decides whether the toggle appears,
                // and viewAllFriends picks its label.
                if (viewAllFriends) {
                    CovenantPathButton.TOGGLE_VIEW_ALL_FRIENDS to R.string.view_less
                } else {
                    CovenantPathButton.TOGGLE_VIEW_ALL_FRIENDS to R.string.view_all
                }
                    .also {
                        add(CovenantPathPerson.Button(it.first, it.second))
                    }
            }
            // member is the record's edit flag from the caller, so only users who can edit see add
            // friend.
            if (member) {
                (CovenantPathButton.ADD_FRIEND to R.string.add_friend)
                    .also {
                        add(CovenantPathPerson.Button(it.first, it.second))
                    }
            }
        }
            .let {
                friendItems += CovenantPathPerson.Buttons(it)
            }
        return friendItems
    }

    /**
     * The photo reference is looked up from the friend's individual UUID and unit number on each
     * mapping, so it runs again for each friend whenever the friends list is rebuilt.
     */
    private fun DisplayFriendPhoto.toPerson(): CovenantPathPerson.Person {
        val photoRef = getIndividualPhotoRefUseCase(
            friend.individualUuid,
            friend.unitNumber,
        )
        return CovenantPathPerson.Person(
            friend.id,
            friend.displayName,
            friend.individualUuid,
            friend.householdUuid,
            friend.unitNumber,
            friend.unitName,
            photoRef,
            true,
        )
    }

    /**
     * An empty input yields no header and no info text, so the section vanishes when there is
     * nothing to show.
     */
    private fun mapSelfRelianceData(selfReliance: List<CovenantPathSelfReliance>, canUpdateRecord: Boolean): List<CovenantPathInfo> =
        if (selfReliance.isEmpty()) {
            emptyList()
        } else {
            buildList {
                add(CovenantPathInfo.Header(R.string.self_reliance_class))
                add(
                    CovenantPathInfo.InfoText(
                        application.getString(R.string.self_reliance_class_if_available_and_needed)
                    )
                )
                addAll(
                    selfReliance.map {
                        CovenantPathInfo.SelfRelianceEntry(
                            it.id,
                            it.title,
                            it.checked,
                            canUpdateRecord
                        )
                    }
                )
            }
        }

    companion object {
        /**
         * Caps each friends section when collapsed, and is the total count above which the view
         * all or view less toggle is shown.
         */
        const val MAX_FRIENDS_SHOWN = 3
    }
}
