/*
 * Draws the temple recommend action screen in Compose. It has two modes: a normal list with one
 * details card per recommend, and an issue mode that shows only the first recommend's issue flow.
 * The caller owns the mode flag: showIssueNewRecommendDetails comes in as a parameter, and the
 * back press, the app bar arrow and the Issue buttons and menu entries all change it through
 * setShowIssueNewRecommendDetails. State comes from RecommendActionUiState and from each
 * RecommendAction's own flows, collected with collectAsStateWithLifecycle. The composables read
 * that state and pass clicks on to the callbacks those objects expose. Actions picks a layout for
 * each card's buttons, and MultiButtonActions draws ActionIssue, ActionActivate or
 * ActionChangeButton for each action.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MobileOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MultiChoiceSegmentedButtonRow
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.ux.templerecommend.activation.ActionBottomSheet
import org.valnoria.ldstools.ux.templerecommend.activation.ContactActions
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActionUiState
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendMessageUiModel
import org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet.AddPhotoBottomSheet
import org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet.ChangeFormatBottomSheet
import org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet.ChangeStatusBottomSheet
import org.valnoria.ldstools.ux.templerecommend.activation.component.EmptyState
import org.valnoria.ldstools.ux.templerecommend.activation.component.RecommendActionError
import org.valnoria.ldstools.ux.templerecommend.activation.component.RecommendInterviewer
import org.valnoria.ldstools.ux.templerecommend.activation.component.RecommendMessageCard
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * Root of the screen. It has no mode state of its own: the caller passes
 * showIssueNewRecommendDetails in and gets every change back through
 * setShowIssueNewRecommendDetails, so the mode lasts only as long as the caller keeps it.
 */
@Composable
fun RecommendActionScreen(
    uiState: RecommendActionUiState,
    showIssueNewRecommendDetails: Boolean,
    modifier: Modifier = Modifier,
    setShowIssueNewRecommendDetails: (Boolean) -> Unit,
) {

    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // its started state and resumes with the latest value.
    val emptyState by uiState.emptyStateFlow.collectAsStateWithLifecycle()
    val recommendDetails by uiState.recommendDetailsFlow.collectAsStateWithLifecycle()
    val loading by uiState.loadingFlow.collectAsStateWithLifecycle()
    val messages by uiState.messagesFlow.collectAsStateWithLifecycle()

    // Called on every recomposition, so whichever sheet the bottom sheet flow holds is drawn on
    // top of both modes.
    HandleBottomSheets(uiState.bottomSheetFlow)

    // Enabled only in issue mode, so a back press there returns to the normal list. In normal mode
    // the back press falls through to whatever handler comes next.
    BackHandler(enabled = showIssueNewRecommendDetails) {
        setShowIssueNewRecommendDetails(false)
    }

    // Drawn as a sibling before the scrolling column with the emptyState flag. The same flag also
    // makes TopBar hide its navigation and menu.
    EmptyState(
        emptyState = emptyState,
        modifier = Modifier.fillMaxSize()
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {

        // The trailing lambda is the navigation click. In issue mode it leaves issue mode;
        // otherwise it asks the UI state to navigate up.
        TopBar(
            isIssueNewRecommendDetails = showIssueNewRecommendDetails,
            isEmpty = emptyState,
            topBarItems = uiState.topBarItems,
        ) {
            // Same exit as the BackHandler above, so the arrow and the system back behave alike in
            // issue mode.
            if (showIssueNewRecommendDetails) {
                setShowIssueNewRecommendDetails(false)
            } else {
                uiState.navigateUp()
            }
        }

        // Top-level messages pass null as the details argument because they belong to no single
        // recommend. Cards further down pass their own details instead.
        if (!showIssueNewRecommendDetails) {
            // Normal Recommend Action Screen
            messages.forEach { message ->
                RecommendMessageCard(
                    message,
                    { uiState.onMessagePrimaryAction(null, message) },
                    { uiState.onMessageSecondaryAction(null, message) },
                    uiState.contactActions,
                    Modifier.padding(8.dp)
                )
            }
            // One card per recommend, in list order. Each card gets the shared loading flag, so
            // one load disables the preview buttons of all cards.
            recommendDetails.forEach {
                RecommendDetailCard(
                    it,
                    loading,
                    uiState.contactActions,
                    uiState.onQuestionsClick,
                    uiState.onMessagePrimaryAction,
                    uiState.onMessageSecondaryAction,
                    setShowIssueNewRecommendDetails,
                    Modifier.padding(8.dp, 4.dp),
                )
            }
        } else {
            // Issue New Recommend Details Screen
            IssueNewRecommendDetails(
                details = recommendDetails.firstOrNull(), // pick the first recommend
                loading = loading,
                actions = uiState.contactActions,
                onQuestionsClick = uiState.onQuestionsClick,
                onMessageClick = { uiState.onMessagePrimaryAction(null, it) },
                onMessageAction = { uiState.onMessageSecondaryAction(null, it) },
                setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails,
            )
        }

        // Common
        RecommendActionError(
            errorState = uiState.errorFlow,
            onAction = uiState.refreshActions,
            modifier = Modifier.padding(8.dp)
        )

        // Space at the bottom
        Spacer(Modifier.size(80.dp))
    }
}

/**
 * App bar for both modes. Example: isEmpty true shows the empty_string title with no back arrow
 * and no menu. isEmpty false with issue mode on shows the issue_recommend title, the arrow and the
 * menu items.
 */
@Composable
fun TopBar(
    isIssueNewRecommendDetails: Boolean,
    isEmpty: Boolean,
    topBarItems: List<AppBarMenuItem>,
    onNavigate: () -> Unit,
) {
    // The empty branch passes neither a navigation icon nor actions, so a user on the empty screen
    // has no arrow here to leave by.
    if (isEmpty) {
        ToolsAppBar(
            title = stringResource(R.string.empty_string),
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // The title depends only on the mode. The menu items come unchanged from the UI state in
        // both modes.
        ToolsAppBar(
            title = if (isIssueNewRecommendDetails) stringResource(R.string.issue_recommend) else stringResource(
                R.string.temple_recommend
            ),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = onNavigate) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = { AppBarMenu(topBarItems) },
        )
    }
}

/**
 * Maps the current sheet value to its composable. When the flow goes back to null, nothing is
 * composed, which removes the sheet.
 */
@Composable
fun HandleBottomSheets(bottomSheetFlow: StateFlow<ActionBottomSheet?>) {
    val bottomSheet by bottomSheetFlow.collectAsStateWithLifecycle()
    // The subject is copied into a local val so the is-checks can smart-cast it. A delegated
    // property cannot be smart-cast.
    when (val sheet = bottomSheet) {
        is ActionBottomSheet.ChangeStatus -> ChangeStatusBottomSheet(sheet)
        is ActionBottomSheet.AddPhoto -> AddPhotoBottomSheet(sheet)
        is ActionBottomSheet.ChangeFormat -> ChangeFormatBottomSheet(sheet)
        // Null means no sheet is requested, so nothing is drawn.
        null -> Unit
    }
}

/**
 * Card for one recommend in normal mode. It shows its details and then its action buttons. Message
 * clicks from inside the card are tagged with this card's recommendDetails before they reach the
 * shared callbacks.
 */
@Composable
fun RecommendDetailCard(
    recommendDetails: RecommendDetails,
    loading: Boolean,
    actions: ContactActions,
    onQuestionsClick: () -> Unit,
    onMessagePrimaryAction: (RecommendDetails?, TempleRecommendMessageUiModel) -> Unit,
    onMessageSecondaryAction: (RecommendDetails?, TempleRecommendMessageUiModel) -> Unit,
    setShowIssueNewRecommendDetails: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A card counts as active when any of its actions is an Activate. Example: actions
    // [ChangeStatus, Activate] give true; [ChangeStatus, ChangeFormat] give false.
    val active = null != recommendDetails.actions.firstOrNull { it is RecommendAction.Activate }
    ElevatedCard(
        modifier = modifier
    ) {
        RecommendDetails(
            details = recommendDetails,
            enabled = !loading,
            onClick = onQuestionsClick,
        )

        // issueMode is fixed to false here. With active true, Actions always picks the
        // multi-button layout, and change buttons render as text buttons.
        Actions(
            recommendActions = recommendDetails.actions,
            issueMode = false,
            active = active,
            actions = actions,
            onMessageClick = { onMessagePrimaryAction(recommendDetails, it) },
            onMessageAction = { onMessageSecondaryAction(recommendDetails, it) },
            setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails,
        )
    }
}

/**
 * Issue-mode body for the chosen recommend. It does nothing when there is no recommend, so an
 * empty details list in issue mode shows only the top bar, the error area and the spacer.
 */
@Composable
fun IssueNewRecommendDetails(
    details: RecommendDetails?,
    loading: Boolean,
    actions: ContactActions,
    onQuestionsClick: () -> Unit,
    onMessageClick: (TempleRecommendMessageUiModel) -> Unit,
    onMessageAction: (TempleRecommendMessageUiModel) -> Unit,
    setShowIssueNewRecommendDetails: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Early return from a composable. Nothing below is composed until a non-null details value
    // arrives.
    if (details == null) {
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Takes the first Issue action, if any, and casts it so its issue-specific fields can be
        // read. With no Issue action this is null, and IssueRecommendDetails then draws nothing.
        val issue = details.actions.firstOrNull { it is RecommendAction.Issue } as? RecommendAction.Issue

        // Gets the caller's modifier. The spinner and the action buttons below use their own
        // modifiers.
        IssueRecommendDetails(
            details = details,
            issue = issue,
            onClick = onQuestionsClick,
            modifier = modifier,
        )

        // While loading, a spinner replaces the action buttons, so the Issue button cannot be
        // pressed in the middle of a load.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(8.dp)
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally),
            )
        } else {
            // active is false and issueMode is true, so Actions goes to MultiButtonActions. That
            // keeps only the first Issue action and shows it as the full ActionIssue section.
            Actions(
                recommendActions = details.actions,
                issueMode = true,
                active = false,
                actions = actions,
                onMessageClick = onMessageClick,
                onMessageAction = { onMessageAction(it) },
                setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails,
            )
        }
    }
}

/**
 * Chooses between one menu button and a stack of buttons. Example: three actions with issueMode
 * and active both false give the single menu button. One action, issue mode, or any Activate
 * present gives the stacked buttons.
 */
@Composable
fun Actions(
    recommendActions: List<RecommendAction>,
    issueMode: Boolean,
    active: Boolean,
    actions: ContactActions,
    onMessageClick: (TempleRecommendMessageUiModel) -> Unit,
    onMessageAction: (TempleRecommendMessageUiModel) -> Unit,
    setShowIssueNewRecommendDetails: (Boolean) -> Unit,
) {

    // Several actions outside issue and activation mode are collapsed into one menu button
    if (recommendActions.size > 1 && !issueMode && !active) {
        // The menu holds every action in list order. The setter goes along so that the Issue entry
        // can switch the screen to issue mode.
        SingleButtonActions(
            recommendActions = recommendActions,
            setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails,
        )
    } else {
        // Also used when there are zero actions; MultiButtonActions then draws an empty column.
        MultiButtonActions(
            actions = recommendActions,
            issueMode = issueMode,
            active = active,
            contactActions = actions,
            onMessageClick = onMessageClick,
            onMessageAction = onMessageAction,
            setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails
        )
    }
}

// Issue Recommend Details

@Composable
fun IssueRecommendDetails(
    details: RecommendDetails,
    issue: RecommendAction.Issue?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without an Issue action this section is left out entirely, including the preview button
    // below.
    if (issue == null) {
        return
    }

    // The segmented option list comes from the issue action. A selection is shown only after the
    // action emits a new list.
    val recommendTypeOptions by issue.recommendTypeOptionsFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {

        // Details of Issue
        val detailsText = remember(details, context) {
            // Builds the supporting text. Example: sex and age both present give the
            // sex_age_hyphen format. Only age 34 gives "34". Neither gives an empty string, which
            // hides the supporting text below.
            buildString {
                val sex = details.sex?.let { context.getString(it.stringId()) }
                val age = details.age
                // Each branch adds a newline, and trim() removes it again, so the single-line
                // result has no trailing break.
                if (sex != null && age != null) {
                    append(context.getString(R.string.sex_age_hyphen, sex, age))
                    append('\n')
                } else if (sex != null) {
                    append(sex)
                    append('\n')
                } else if (age != null) {
                    append(age)
                    append('\n')
                }
            }.trim()
        }
        // The headline and info icon follow details.type, but the limited-use row below checks
        // issue.type, so the two can differ if the types differ.
        ListItem(
            headlineContent = {
                when (details.type) {
                    TempleRecommendType.REGULAR -> Text(
                        stringResource(R.string.two_year_temple_recommend)
                    )
                    TempleRecommendType.LIMITED_USE -> Text(
                        stringResource(R.string.limited_use_temple_recommend)
                    )
                    else -> {}
                }
            },
            supportingContent = {
                if (detailsText.isNotEmpty()) Text(detailsText)
            },
            leadingContent = {
                if (details.type == TempleRecommendType.LIMITED_USE) {
                    // Only limited-use recommends get this icon. Tapping it shows the help text as
                    // a short toast instead of opening a dialog.
                    Icon(
                        Icons.Filled.Info,
                        contentDescription = stringResource(R.string.help),
                        modifier = Modifier.clickable {
                            Toast.makeText(context, R.string.two_year_vs_limited_use_recommend_help, Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )

        // Limited use
        if (issue.type == TempleRecommendType.LIMITED_USE) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.limited_use_temple_recommend_for_in_move_in_activities)) },
                leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }

        // Paper recommend format
        if (!issue.mobile) {
            // Shown only for a paper issue. Mobile issues get the type selector further down
            // instead.
            ListItem(
                headlineContent = { Text(stringResource(R.string.recommend_format)) },
                supportingContent = { Text(stringResource(R.string.this_member_will_be_able_to_use_a_paper_recommend)) },
                leadingContent = {
                    Icon(
                        Icons.Filled.MobileOff,
                        contentDescription = null,
                    )
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }

        // Opens the questions preview through the same callback the normal-mode cards use for
        // their preview button.
        TextButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.End)
        ) { Text(stringResource(R.string.preview_recommend)) }

        // Mobile Recommend Types
        if (issue.mobile) {
            // Multi-choice row, but each button's checked state comes from option.selected and not
            // from local state.
            MultiChoiceSegmentedButtonRow(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                // Copied once so that the options list and its size come from the same snapshot
                // for every button.
                val options = recommendTypeOptions
                options.forEachIndexed { index, option ->
                    // Shape uses each option's index with the list size so the first and last
                    // buttons get rounded outer corners.
                    SegmentedButton(
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                        onCheckedChange = { option.action() },
                        checked = option.selected,
                        label = { Text(option.text) },
                    )
                }
            }
        }
    }
}

// Recommend Details

@Composable
fun RecommendDetails(
    details: RecommendDetails,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed inside remember and in click lambdas, where stringResource and other composable calls
    // cannot be made.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {

        // Details of Recommend
        val detailsText = remember(details, context) {
            // Same sex and age logic as the issue details, plus an issued line. Example: male, 40,
            // issued in a given month gives two lines: the sex_age_hyphen text, then the
            // issued_date text with the full month and year.
            buildString {
                val sex = details.sex?.let { context.getString(it.stringId()) }
                val age = details.age
                if (sex != null && age != null) {
                    append(context.getString(R.string.sex_age_hyphen, sex, age))
                    append('\n')
                } else if (sex != null) {
                    append(sex)
                    append('\n')
                } else if (age != null) {
                    append(age)
                    append('\n')
                }
                // The issued date is cut to year and month. With no issued date, the line is
                // skipped.
                val issued = details.issuedDate?.toYearMonth()
                if (issued != null) {
                    append(context.getString(R.string.issued_date, DateUtil.formatFullMonthYear(context, issued, true)))
                    append('\n')
                }
            }.trim()
        }
        // Recommend types other than REGULAR and LIMITED_USE get an empty headline.
        ListItem(
            headlineContent = {
                when (details.type) {
                    TempleRecommendType.REGULAR -> { Text(stringResource(R.string.two_year_temple_recommend)) }
                    TempleRecommendType.LIMITED_USE -> { Text(stringResource(R.string.limited_use_temple_recommend)) }
                    else -> {}
                }
            },
            supportingContent = {
                when (val status = details.status) {
                    // For these statuses the sex, age and issued text is shown; every other status
                    // instead shows its own text in the error color.
                    null,
                    TempleRecommendDetailStatus.ACTIVE,
                    TempleRecommendDetailStatus.ISSUED -> {
                        // Null, ACTIVE and ISSUED fall through to the built details text. When
                        // that text is empty, no supporting line is drawn.
                        if (detailsText.isNotEmpty()) Text(detailsText)
                    }
                    else -> {
                        // Every other status hides sex, age and issued date. It shows only the
                        // status's own string, in the theme's error color so it stands out.
                        Text(
                            text = stringResource(status.stringResId),
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            },
            leadingContent = {
                if (details.type == TempleRecommendType.LIMITED_USE) {
                    Icon(
                        Icons.Filled.Info,
                        contentDescription = stringResource(R.string.help),
                        modifier = Modifier.clickable {
                            Toast.makeText(context, R.string.two_year_vs_limited_use_recommend_help, Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )

        // Limited use
        if (details.type == TempleRecommendType.LIMITED_USE) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.limited_use_temple_recommend_for_in_move_in_activities)) },
                leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }

        // Recommend format
        when (details.mobile) {
            // details.mobile is a nullable Boolean. True and false each get their own format row,
            // and null, through the else branch, shows no format row.
            true -> ListItem(
                headlineContent = { Text(stringResource(R.string.recommend_format)) },
                supportingContent = { Text(stringResource(R.string.this_member_will_only_be_able_to_use_this_mobile_recommend)) },
                leadingContent = {
                    Icon(
                        Icons.Filled.ChevronRight,
                        contentDescription = null,
                    )
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
            // Same paper-format wording and icon as the issue view, so both screens describe paper
            // recommends alike.
            false -> ListItem(
                headlineContent = { Text(stringResource(R.string.recommend_format)) },
                supportingContent = { Text(stringResource(R.string.this_member_will_be_able_to_use_a_paper_recommend)) },
                leadingContent = {
                    Icon(
                        Icons.Filled.MobileOff,
                        contentDescription = null,
                    )
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
            else -> {}
        }

        // Recommend Expiration
        details.expirationDate?.toYearMonth()?.let {
            // Drawn only when the expiration date exists and its year-month conversion gives a
            // value.
            ListItem(
                headlineContent = { Text(stringResource(R.string.when_recommend_expires, DateUtil.formatFullMonthYear(context, it, true))) },
                supportingContent = { Text(stringResource(R.string.when_this_member_s_recommend_expires_a_priesthood_interview_is_required)) },
                leadingContent = { Icon(Icons.Filled.ChevronRight, contentDescription = null) },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }

        // enabled is !loading from the card, so the preview button disappears during loads instead
        // of being greyed out.
        if (enabled) {
            TextButton(
                onClick = onClick,
                modifier = Modifier.align(Alignment.End)
            ) { Text(stringResource(R.string.view_preview)) }
        }
    }
}

// Single Button

@Composable
fun SingleButtonActions(
    recommendActions: List<RecommendAction>,
    setShowIssueNewRecommendDetails: (Boolean) -> Unit,
) {
    // Menu open flag held with remember, so it survives recomposition but not leaving the
    // composition. Every menu item click sets it back to false.
    var showMenu by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(16.dp, 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // The dropdown sits inside the button's content, which anchors the menu to the button.
        Button(
            onClick = {
                showMenu = true
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(bottom = 8.dp)
        ) {
            Text(stringResource(R.string.view_preview))
            // Dismissing by tapping outside or pressing back only closes the menu; no action runs.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false },
            ) {
                // One entry per action, in list order. The label and the click each branch on the
                // action's type.
                recommendActions.forEach { action ->
                    DropdownMenuItem(
                        text = {
                            when (action) {
                                is RecommendAction.Issue -> Text(stringResource(R.string.issue_recommend))
                                is RecommendAction.Activate -> Text(stringResource(R.string.write_down_commitments_and_activate))
                                is RecommendAction.ChangeStatus -> Text(stringResource(R.string.change_recommend_expiration))
                                is RecommendAction.ChangeFormat -> Text(stringResource(R.string.change_recommend_format))
                            }
                        },
                        onClick = {
                            showMenu = false
                            when (action) {
                                is RecommendAction.Issue -> setShowIssueNewRecommendDetails(true)
                                is RecommendAction.Activate -> action.onAction()
                                is RecommendAction.ChangeButton -> action.onAction()
                            }
                        },
                    )
                }
            }
        }
    }
}

// Multi Button

@Composable
fun MultiButtonActions(
    actions: List<RecommendAction>,
    issueMode: Boolean,
    active: Boolean,
    contactActions: ContactActions,
    modifier: Modifier = Modifier,
    onMessageClick: (TempleRecommendMessageUiModel) -> Unit,
    onMessageAction: (TempleRecommendMessageUiModel) -> Unit,
    setShowIssueNewRecommendDetails: (Boolean) -> Unit,
) {
    // In issue mode the list is cut down to the first Issue action. Example: [ChangeStatus, Issue,
    // Issue] becomes [the first Issue].
    val acts = if (issueMode) {
        // The return leaves the whole composable, so issue mode with no Issue action draws
        // nothing, not even the column.
        val issueAction = actions.firstOrNull { it is RecommendAction.Issue } ?: return
        listOf(issueAction)
    } else {
        actions
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Outside issue mode every action gets its own control, stacked in list order.
        acts.forEach {
            when (it) {
                is RecommendAction.ChangeButton -> {
                    ActionChangeButton(
                        button = it,
                        active = active,
                        modifier = Modifier.padding(16.dp, 8.dp)
                    )
                }
                is RecommendAction.Activate -> {
                    ActionActivate(
                        activate = it,
                        onMessageClick = onMessageClick,
                        onMessageAction = onMessageAction,
                        actions = contactActions,
                        modifier = Modifier.padding(16.dp, 8.dp)
                    )
                }
                is RecommendAction.Issue -> {
                    // The full issue section is shown only in issue mode. In normal mode an Issue
                    // action becomes a plain button that switches the screen into issue mode.
                    if (issueMode) {
                        ActionIssue(
                            issue = it,
                            onMessageClick = onMessageClick,
                            onMessageAction = onMessageAction,
                            actions = contactActions,
                            modifier = Modifier.padding(16.dp, 8.dp)
                        )
                    } else {
                        // Full-width row with end alignment, which pushes the single button to the
                        // right edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(16.dp, 8.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Button(
                                onClick = { setShowIssueNewRecommendDetails(true) },
                                modifier = Modifier.padding(bottom = 8.dp)
                            ) {
                                Text(stringResource(R.string.issue_recommend))
                            }
                        }
                    }
                }
            }
        }
    }
}

// Sub sections

@Composable
fun ActionIssue(
    issue: RecommendAction.Issue,
    onMessageClick: (TempleRecommendMessageUiModel) -> Unit,
    onMessageAction: (TempleRecommendMessageUiModel) -> Unit,
    actions: ContactActions,
    modifier: Modifier = Modifier,
) {
    // Issue section: messages, then the child interview, then the issue button. The spinner
    // appears beside the button while activation runs.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Messages come from this issue action's own flow, apart from the screen-level messages.
        val messages by issue.messagesFlow.collectAsStateWithLifecycle()
        messages.forEach { message ->
            RecommendMessageCard(
                message,
                { onMessageClick(message) },
                { onMessageAction(message) },
                actions,
                Modifier.padding(vertical = 8.dp)
            )
        }

        // Only the child interview is shown here. ActionActivate also shows the parent interview.
        RecommendInterviewer(issue.childInterview)

        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Both flags belong to the issue action, and the button below needs both to be
            // clickable.
            val activating by issue.activatingFlow.collectAsStateWithLifecycle()
            val enabled by issue.enabledFlow.collectAsStateWithLifecycle()

            // The spinner sits before the button in the row, so it appears to the button's left
            // while activating is true.
            if (activating) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            // Clickable only when the action reports enabled and is not already activating, which
            // blocks repeated taps during activation.
            Button(
                enabled = !activating && enabled,
                onClick = { issue.onAction() },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = 8.dp)
            ) {
                Text(stringResource(R.string.issue_recommend))
            }
        }
    }
}

/**
 * Activation section. It follows the layout of ActionIssue but shows both the child and the parent
 * interview, and its button reads write_down_commitments_and_activate.
 */
@Composable
fun ActionActivate(
    activate: RecommendAction.Activate,
    onMessageClick: (TempleRecommendMessageUiModel) -> Unit,
    onMessageAction: (TempleRecommendMessageUiModel) -> Unit,
    actions: ContactActions,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Messages come from the activate action's own flow. Clicks pass through the card's
        // callbacks, which add the card's details.
        val messages by activate.messagesFlow.collectAsStateWithLifecycle()
        messages.forEach { message ->
            RecommendMessageCard(message, { onMessageClick(message) }, { onMessageAction(message) }, actions, Modifier.padding(8.dp))
        }

        // The child interview comes first and the parent interview follows, in that fixed order.
        RecommendInterviewer(activate.childInterview)

        RecommendInterviewer(activate.parentInterview)

        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            val activating by activate.activatingFlow.collectAsStateWithLifecycle()
            val enabled by activate.enabledFlow.collectAsStateWithLifecycle()

            // The spinner shows next to the button while this action's activation is in progress.
            if (activating) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            // Disabled while activating or while the action's enabled flow is false.
            Button(
                enabled = !activating && enabled,
                onClick = { activate.onAction() },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = 8.dp)
            ) {
                Text(stringResource(R.string.write_down_commitments_and_activate))
            }
        }
    }
}

/**
 * One change action drawn in one of two styles. The active flag comes from whether the card has an
 * Activate action.
 */
@Composable
fun ActionChangeButton(
    button: RecommendAction.ChangeButton,
    active: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Active cards get a lighter text button with the short label, so their Activate button
        // stays the main one. Other cards get a filled button with the longer label.
        when (active) {
            // Short labels: change_expiration and change_format.
            true -> TextButton(
                onClick = { button.onAction() },
                modifier = Modifier.align(Alignment.End)
            ) {
                when (button) {
                    is RecommendAction.ChangeStatus -> Text(stringResource(R.string.change_expiration))
                    is RecommendAction.ChangeFormat -> Text(stringResource(R.string.change_format))
                }
            }
            // Long labels change_recommend_expiration and change_recommend_format, the same ones
            // the single-button menu uses for these actions.
            false -> Button(
                onClick = { button.onAction() },
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(bottom = 8.dp)
            ) {
                when (button) {
                    is RecommendAction.ChangeStatus -> Text(stringResource(R.string.change_recommend_expiration))
                    is RecommendAction.ChangeFormat -> Text(stringResource(R.string.change_recommend_format))
                }
            }
        }
    }
}
