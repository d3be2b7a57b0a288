/*
 * Shows a household's photo and a list of people who can be picked as officiant, inside the drawer
 * navigation scaffold. Content wires the view model's flows and callbacks into the stateless
 * HouseholdOfficiator composable, which collects them and renders a photo header followed by
 * officiant rows and dividers. Tapping a row goes to the view model, which later emits a Result on
 * setResultAndPopFlow. HandleEvent turns that Result into an OfficiantMrnAndUnitNumber on the
 * previous back stack entry, pops this screen, and then resets the event. The preview feeds fixed
 * MutableStateFlows into the same composable.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.OfficiantMrnAndUnitNumber
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Panorama
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.database.member.entities.individual.ListIndividual
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.directory.profile.contact.Photo
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object HouseholdOfficiatorScreen {

    /**
     * Entry point for the nav graph. The drawer view model is requested with the activity as its
     * owner, so one drawer instance is shared by every screen in that activity, while the screen's
     * own view model is scoped to this destination.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: HouseholdOfficiatorViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        HandleNavigation(viewModel, navController)
        // The result is handled here, separately from HandleNavigation, because it has to write
        // into the caller's saved state before this screen is popped.
        HandleEvent(viewModel.setResultAndPopFlow, navController)

        HouseholdOfficiator(
            state = drawerViewModel.drawerUiState,
            officiantsFlow = viewModel.officiantsFlow,
            householdPhotoFlow = viewModel.householdPhotoFlow,
            householdFlow = viewModel.householdFlow,
            onCloseClick = viewModel::onCloseClick,
            onOfficiantClick = viewModel::onOfficiantClick,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize()
        )
    }

    // Hands the chosen officiant back to the previous screen, then pops this one.
    @Composable
    private fun HandleEvent(
        flow: EventStateFlow<HouseholdOfficiatorViewModel.Result?>,
        controller: NavController,
    ) {
        // The block runs only while the event holds a non-null Result. The order is required:
        // previousBackStackEntry names the caller only until popBackStack runs, and after that it
        // would point to a different entry.
        flow.collectAsStateWithLifecycle().value?.let {
            // If there is no previous entry, the safe call skips the write but the pop still
            // happens. The caller has to read exactly this key string to receive the value.
            controller.previousBackStackEntry?.savedStateHandle
                ?.set("OFFICIANT_MRN_AND_UNIT_NUMBER", OfficiantMrnAndUnitNumber(it.mrn, it.unitNumber))
            controller.popBackStack()
            // The handled Result is passed back so that the event is cleared for this value and a
            // later recomposition does not pop a second time.
            flow.reset(it)
        }
    }
}

/**
 * It takes flows rather than plain values so that the preview can pass fixed MutableStateFlows.
 * Each flow is collected with lifecycle awareness, either here or inside Photo.
 */
@Composable
private fun HouseholdOfficiator(
    state: DrawerUiState,
    officiantsFlow: StateFlow<List<HouseholdOfficiatorViewModel.UiModel>>,
    householdPhotoFlow: StateFlow<PhotoUiModel?>,
    householdFlow: StateFlow<DirectoryHousehold?>,
    onCloseClick: () -> Unit,
    onOfficiantClick: (HouseholdOfficiatorViewModel.UiModel.Officiant) -> Unit,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // household is null until loaded, so the title falls back to an empty string and the subtitle
    // to null.
    val household by householdFlow.collectAsStateWithLifecycle()
    val data by officiantsFlow.collectAsStateWithLifecycle()

    NavigationScaffold(state, handleDrawerNavigation, modifier,
        topBar = {
            ToolsAppBar(
                title = household?.displayName.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavCloseIcon(onCloseClick) },
                subtitle = household?.unitName,
            )
        }
    ) { paddingValues ->
        LazyColumn(
            Modifier
                .sizeForLarge()
                .padding(paddingValues)
        ) {

            // The fixed key keeps the photo header's item identity stable while the officiant rows
            // below it change. Photo collects householdPhotoFlow itself and shows the Panorama
            // icon as its placeholder.
            item(
                key = "Photo",
                contentType = "Photo"
            ) {
                Photo(
                    uiModelFlow = householdPhotoFlow,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = Icons.Outlined.Panorama,
                )
            }

            item { HorizontalDivider() }

            // contentType lets rows of the same kind reuse each other's composition. Because this
            // when has no else branch, the compiler requires every UiModel case to be handled, so
            // a new case needs a branch both here and in the item body.
            items(
                items = data,
                contentType = {
                    when (it) {
                        HouseholdOfficiatorViewModel.UiModel.Divider -> "Divider"
                        is HouseholdOfficiatorViewModel.UiModel.Officiant -> "ListItem"
                    }
                }
            ) { individualItem ->
                when (individualItem) {
                    // The divider starts 16dp in from the leading edge.
                    HouseholdOfficiatorViewModel.UiModel.Divider -> HorizontalDivider(Modifier.padding(start = 16.dp))

                    is HouseholdOfficiatorViewModel.UiModel.Officiant -> {
                        // Rows have no explicit key, so they are identified by their position in
                        // data.
                        ListItem(
                            headlineContent = { Text(individualItem.individual.displayName) },
                            supportingContent = {
                                Text(
                                    stringResource(
                                        R.string.current_office,
                                        stringResource(individualItem.individual.priesthoodOffice?.label ?: R.string.empty_string)
                                    )
                                )
                            },
                            leadingContent = {
                                val context = LocalContext.current
                                PersonPhoto(individualItem.getPhotoRef(context), null, Modifier.size(40.dp))
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onOfficiantClick(individualItem) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with the drawer's preview state, fixed flows and no-op callbacks, so the layout renders
 * without any view model.
 */
@PreviewAllDevices
@Composable
fun PreviewHouseholdOfficiant() {
    AppTheme {
        HouseholdOfficiator(
            state = DrawerUiState.previewUiState,
            officiantsFlow = MutableStateFlow(
                previewList()
            ),
            householdPhotoFlow = MutableStateFlow(
                PhotoUiModel(
                    ProfileImageRequestBuilder(null, null, null, true),
                    false,
                    { "" },
                    null,
                )
            ),
            householdFlow = MutableStateFlow(
                DirectoryHousehold(
                    unitNumber = 0L,
                    displayName = "Adams, Steve and Amanda",
                    unitName = "21st Ward",
                    viewPhoto = true,
                )
            ),
            onCloseClick = {},
            onOfficiantClick = {},
            handleDrawerNavigation = { },
        )
    }
}

/**
 * It covers both UiModel branches: two Officiant rows separated by a Divider.
 */
@Composable
private fun previewList(): List<HouseholdOfficiatorViewModel.UiModel> = listOf(
    HouseholdOfficiatorViewModel.UiModel.Officiant(
        ListIndividual("", "", 123456L, "Mos Eisley Ward", 0L, "Vader, Darth", null, null, null, true, false),
        false
    ),
    HouseholdOfficiatorViewModel.UiModel.Divider,
    HouseholdOfficiatorViewModel.UiModel.Officiant(
        ListIndividual("", "", 123456L, "Mos Eisley Ward", 0L, "Skywalker, Luke", null, null, null, true, false),
        false
    )
)

/**
 * Builds the local photo file path from the individual's unitNumber, uuid and proxy under
 * FeatureType.MEMBERS_PHOTOS, then converts it to a file URI. The return type is Any because that
 * is what PersonPhoto receives. The file is not checked for existence here.
 */
private fun HouseholdOfficiatorViewModel.UiModel.Officiant.getPhotoRef(context: Context): Any =
    FileUtil2.getPhotoPath(
        context = context,
        type = FeatureType.MEMBERS_PHOTOS,
        unitNumber = individual.unitNumber,
        uuid = individual.uuid,
        proxy = individual.proxy,
    ).toFileUri()
