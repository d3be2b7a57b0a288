/*
 * Renders the temple recommend interview as a scrollable pull-to-refresh page inside the app's
 * navigation scaffold. Content connects a NavController, the screen's view model and a drawer view
 * model to the stateless RecommendInterviewScreen, which hands the UI state to RecommendQuestions.
 * That function collects the instructions flag, the refresh flag and the entries, then lays out an
 * optional dismissible instructions card, question and statement rows, and centered footer text.
 * Each HTML string becomes styled text whose URL links are passed back through onLinkClick.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.temple.recommend.TempleRecommendInterviewSection
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavigator
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

@Suppress("ComposableNaming")
object RecommendInterviewScreen {

    /**
     * The drawer view model is requested with the activity as its owner, so it outlives this
     * destination and is shared with any screen that asks for it the same way.
     */
    @Composable
    internal fun Content(
        controller: NavController,
        viewModel: RecommendInterviewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Forwards the view model's navigation actions (links, navigate up) to this controller.
        HandleViewModelNavigation(viewModel, controller)

        // navigateUp is remembered per view model, so recomposition reuses one method reference
        // instead of making a new lambda each time.
        RecommendInterviewScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavigator = controller.defaultDrawerNavigator(),
            navigateUp = remember(viewModel) { viewModel::navigateUp },
        )
    }
}

@Composable
internal fun RecommendInterviewScreen(
    uiState: RecommendInterviewUiState,
    drawerUiState: DrawerUiState,
    drawerNavigator: DrawerNavigator,
    navigateUp: () -> Unit,
) {
    // The top bar shows the fixed title, an up arrow that calls navigateUp, and the menu items
    // from the UI state. The body gets the scaffold's padding so the content starts below the bar.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        drawerNavigator = drawerNavigator,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.recommend_questions),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(onClick = navigateUp) },
                actions = { AppBarMenu(menuItems = uiState.topBarActionItems) }
            )
        }
    ) { paddingValues ->

        RecommendQuestions(
            uiState = uiState,
            modifier = Modifier.sizeForLarge().padding(paddingValues)
        )

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RecommendQuestions(uiState: RecommendInterviewUiState, modifier: Modifier) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val typography = MaterialTheme.typography
    // Collection is tied to the lifecycle, so these flows are not collected while the screen is
    // below the started state.
    val showInstructions = uiState.showInstructionsFlow.collectAsStateWithLifecycle().value
    val isRefreshing = uiState.isRefreshingFlow.collectAsStateWithLifecycle().value
    val entries = uiState.entriesFlow.collectAsStateWithLifecycle().value

    // Width of a wide list number label, so numbered entries line up
    val numberWidth = remember(context, density, typography.bodyMedium) {
        with(density) {
            // Measures the sample label's unconstrained one-line width in bodyMedium and converts
            // it from pixels to Dp. Because every label gets this same width, the text after 1.
            // and after 12. starts at the same x. The width is measured again only when the
            // context, density or style changes.
            ParagraphIntrinsics(
                text = "999.",
                style = typography.bodyMedium,
                density = density,
                fontFamilyResolver = createFontFamilyResolver(context)
            ).maxIntrinsicWidth.toDp()
        }
    }

    // The indicator follows isRefreshingFlow. Pulling only calls onRefresh, so the indicator stays
    // visible only while the state reports true.
    PullToRefreshBox(
        isRefreshing,
        uiState.onRefresh,
        modifier = modifier
    ) {
        // A single scrolling column holds every section in a fixed order: the instructions card,
        // then questions, statements and footer.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {

            // While entries is still null, the card shows only its Dismiss button, because its
            // instruction list is null.
            if (showInstructions) {
                Instructions(
                    instructions = entries?.instructions,
                    numberWidth = numberWidth,
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                    onLinkClick = uiState.onLinkClick,
                    dismissInstructions = uiState.dismissInstructions
                )
            }

            // A null entries object or a null list renders nothing. Questions and statements share
            // one row layout and differ only in where they appear.
            entries?.questions?.forEach {
                RecommendQuestionEntry(
                    section = it,
                    numberWidth = numberWidth,
                    onLinkClick = uiState.onLinkClick,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            entries?.statements?.forEach {
                RecommendQuestionEntry(
                    section = it,
                    numberWidth = numberWidth,
                    onLinkClick = uiState.onLinkClick,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            entries?.footer?.forEach {
                Footer(
                    section = it,
                    onLinkClick = uiState.onLinkClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }

        }
    }

}

/**
 * Emits an optional header and one Row per content string straight into the caller's Column, with
 * no wrapper. The modifier applies to each Row but not to the header.
 */
@Composable
private fun RecommendQuestionEntry(
    section: TempleRecommendInterviewSection,
    numberWidth: Dp,
    onLinkClick: (String) -> Unit,
    modifier: Modifier,
) {
    section.title?.let {
        TextHeader(it)
    }

    // Numbers come from the index within section.contents, so numbering restarts in every section:
    // three items give list_number with 1, 2 and 3.
    section.contents.forEachIndexed { index, answer ->
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (section.numbered) {
                Text(
                    text = stringResource(R.string.list_number, index + 1),
                    modifier = Modifier.width(numberWidth)
                )
            }

            val linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline
                )
            )
            // Only URL annotations are forwarded, and other link kinds trigger no callback. The
            // listener is rebuilt only when onLinkClick changes.
            val linkInteractionListener = remember(onLinkClick) {
                LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.url?.let(onLinkClick) }
            }

            // The 8 dp start gap separates the text from the number label. Unnumbered sections
            // drop it so their text begins at the row's start.
            Text(
                text = AnnotatedString.fromHtml(answer, linkStyles = linkStyles, linkInteractionListener = linkInteractionListener),
                modifier = Modifier
                    .padding(
                        start = if (section.numbered) 8.dp else 0.dp
                    )
            )
        }
    }
}

/**
 * A card in the primary container color that lists the instruction sections above a right-aligned
 * Dismiss button.
 */
@Composable
private fun Instructions(
    instructions: List<TempleRecommendInterviewSection>?,
    numberWidth: Dp,
    modifier: Modifier,
    onLinkClick: (String) -> Unit,
    dismissInstructions: () -> Unit,
) {
    ElevatedCard(
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        content = {
            instructions?.forEach {
                RecommendQuestionEntry(
                    section = it,
                    numberWidth = numberWidth,
                    onLinkClick = onLinkClick,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(8.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                // Tapping only calls dismissInstructions, and the card goes away once
                // showInstructionsFlow emits false. The label uses onPrimaryContainer to contrast
                // with the card.
                TextButton(
                    onClick = dismissInstructions,
                    modifier = Modifier.padding(end = 8.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onPrimaryContainer)
                ) {
                    Text(
                        text = stringResource(R.string.dismiss),
                    )
                }
            }

        },
        modifier = modifier,
    )
}

/**
 * Draws each content string of a section as centered HTML text. The section's title and numbered
 * flag are not used here.
 */
@Composable
private fun Footer(
    section: TempleRecommendInterviewSection,
    onLinkClick: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val linkStyle = SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )

        val linkStyles = TextLinkStyles(style = linkStyle)

        section.contents.forEach {
            // This remember sits inside the loop, so each content string gets its own slot keyed
            // on onLinkClick. All of them hold equivalent listeners that forward only URL links.
            val linkInteractionListener = remember(onLinkClick) {
                LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.url?.let(onLinkClick) }
            }
            Text(
                text = AnnotatedString.fromHtml(it, linkStyles = linkStyles, linkInteractionListener = linkInteractionListener),
            )
        }
    }
}
