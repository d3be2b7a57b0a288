package org.valnoria.ldstools.ux.photo.returnedmissionary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object ReturnedMissionaryPhotoScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ReturnedMissionaryPhotoViewModel = viewModel<ReturnedMissionaryPhotoViewModel>(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Both flows are collected only while the lifecycle is at least started; until they emit,
        // missionary and photoUrl may be null.
        val missionary by viewModel.missionaryFlow.collectAsStateWithLifecycle()
        val photoUrl by viewModel.photoUrlFlow.collectAsStateWithLifecycle()
        val context = LocalContext.current
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel = drawerViewModel, navController = navController) },
            topBar = {
                ToolsAppBar(
                    title = missionary?.displayName ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon { navController.navigateUp() } },
                    subtitle = missionary?.getDisplayMissionName(LocalContext.current)
                )
            },
        ) { paddingValues: PaddingValues ->
            ZoomableImage(
                url = photoUrl?.build(context),
                contentDescription = missionary?.displayName,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            )
        }
    }
}
