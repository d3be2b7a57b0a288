/*
 * Hosts the app's main navigation screen and holds back its content until startup finishes.
 * onCreate inflates the layout, forces the navigation graph to be built, starts watching for PIN
 * re-entry and starts the view model's startup work. A pre-draw listener holds back drawing until
 * the startup view model reports ready, then calls finishCreate once. finishCreate either leaves
 * for sign-in, sync or PIN, or sets up onboarding, dialogs, the sliding notification panel and
 * observers, and marks creation finished. startupViewModel, drawerViewModel and
 * notificationAnimator carry the state shared between these steps and across configuration
 * changes.
 */
package org.valnoria.ldstools.ux.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import co.touchlab.kermit.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.databinding.MainActivityBinding
import org.valnoria.ldstools.model.data.notification.DisplayNotification
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportMessageManager
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.security.StartupState
import org.valnoria.ldstools.model.templerecommend.TempleRecommendReminderManager
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.nav.MainNav
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.OnboardingUtil
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.util.TipsUtil
import org.valnoria.ldstools.util.UpdateUtil
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.help.HelpViewModel
import org.valnoria.ldstools.ux.onboarding.visibility.VisibilityOnboardingRoute
import org.valnoria.ldstools.ux.pin.PinRoute
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.navigation.NavUriLogger
import org.valnoria.mobile.navigation.getBackStackEntry
import org.valnoria.mobile.navigation.navigate

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Bundle key for whether the notification panel was on screen, written in
         * onSaveInstanceState and read back in finishCreate.
         */
        private const val NOTIFICATION_SHOWN = "NOTIFICATION_SHOWN"

        fun getIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    /**
     * Assigned at the start of onCreate; every later method reads views through it.
     */
    internal lateinit var binding: MainActivityBinding

    @Inject lateinit var externalIntents: ExternalIntents
    @Inject lateinit var individualRepository: IndividualRepository
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var ldsToolsServices: LDSToolsServices
    @Inject lateinit var onboardingUtil: OnboardingUtil
    @Inject lateinit var playServicesUtil: PlayServicesUtil
    @Inject lateinit var quarterlyReportMessageManager: QuarterlyReportMessageManager
    @Inject lateinit var securityManager: SecurityManager
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var templeRecommendReminderManager: TempleRecommendReminderManager
    @Inject lateinit var tipsUtil: TipsUtil
    @Inject lateinit var updateUtil: UpdateUtil
    @Inject lateinit var toolsConfig: ToolsConfig

    /**
     * The graph is assigned and the URI logger attached only on first access, so the first caller
     * decides when the graph is created.
     */
    internal val navController: NavController by lazy {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHost.navController
            .apply {
                graph = MainNav.createNav(this@MainActivity, navHost)
                addOnDestinationChangedListener(NavUriLogger())
            }
    }

    internal val drawerViewModel: DrawerViewModel by viewModels()
    internal val startupViewModel: StartupViewModel by viewModels()
    internal val helpViewModel: HelpViewModel by viewModels()

    /**
     * Assigned only inside setupNotification, which runs only when finishCreate gets past the
     * startup check.
     */
    internal lateinit var notificationAnimator: NotificationAnimator

    /**
     * Added to the controller only at the end of a successful finishCreate, so destination changes
     * during the PIN or startup redirects don't reach it.
     */
    private val navListener: NavController.OnDestinationChangedListener by lazy {
        MainActivityNavListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()

        binding = MainActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Reading the property forces the lazy navController to build and assign the graph before
        // setupPinListener and startup can navigate.
        navController.currentBackStackEntry

        // Registered before startup so PIN checks run even when finishCreate returns early.
        setupPinListener()
        startup(savedInstanceState)
    }

    private fun startup(savedInstanceState: Bundle?) {
        Logger.i { "StartupState: Starting..." }

        startupViewModel.startup()

        // Returning false from onPreDraw cancels each frame, so the content stays undrawn until
        // isReadyFlow holds true; the listener then removes itself so finishCreate runs only once.
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // A null value is treated the same as false and keeps drawing blocked.
                val readyFlow = startupViewModel.isReadyFlow.value
                if (readyFlow == true) {
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    finishCreate(savedInstanceState)
                    return true
                }
                return false
            }
        })
    }

    internal fun finishCreate(savedInstanceState: Bundle?) {
        // False means the activity has moved to sign-in, sync or the PIN route, so none of the
        // normal setup runs.
        if (!checkStartupState())
            return

        // Cleared here because a pass that reached this point did not launch the PIN route.
        startupViewModel.pinLaunched = false

        setupOnboarding()

        setupWhatsNewBottomSheet()

        setupUpdateAvailableDialog()

        // A missing bundle or missing key both mean the panel starts hidden.
        setupNotification(savedInstanceState?.getBoolean(NOTIFICATION_SHOWN, false) ?: false)

        // Consume clicks on the fragment container
        binding.navHostFragment.setOnClickListener { }

        navController.addOnDestinationChangedListener(navListener)

        // Play services and tips checks run only on a fresh launch, not after a recreation that
        // restored state.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                playServicesUtil.checkGooglePlayServices(this@MainActivity)

                if (tipsUtil.showTips()) {
                    helpViewModel.showBottomSheet()
                }
            }
        }

        lifecycleScope.launch {
            toolsConfig.checkMaintenance()
        }

        // Both managers follow this activity's lifecycle from here on; they are added only after
        // startup has succeeded.
        lifecycle.addObserver(templeRecommendReminderManager)
        lifecycle.addObserver(quarterlyReportMessageManager)

        setupViewModelObservers()
        // Set last, after observers and listeners are in place.
        startupViewModel.createFinished = true
    }

    private fun checkStartupState(): Boolean {
        // With a pending startup error the method returns true, so finishCreate continues and the
        // error observer can show the matching dialog instead of redirecting.
        if (startupViewModel.errorFlow.value != null) return true

        // runBlocking holds the calling thread until the suspending getStartupState returns, so
        // the decision is made before any further setup.
        when (runBlocking { securityManager.getStartupState() }) {
            StartupState.SIGN_IN -> {
                showSignInPage()
                return false
            }
            StartupState.SYNC -> {
                // Sync is scheduled and started, and this activity finishes instead of continuing.
                securityManager.scheduleSync(false, true)
                internalIntents.startSync(this@MainActivity)
                finish()
                return false
            }
            StartupState.PIN -> {
                // Flag is set before navigating so the view model knows the PIN screen came from
                // startup; finishCreate clears it on its next successful pass.
                startupViewModel.pinLaunched = true
                navController.navigate(PinRoute.createRoute())
                return false
            }
            else -> return true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        navController.handleDeepLink(intent)
    }

// Notification
//======================================================================================================

    private fun setupNotification(notificationShown: Boolean) {
        notificationAnimator = NotificationAnimator(
            this,
            binding.notificationContainer,
        ) { notification: DrawerViewModel.PopupNotification?, shown: Boolean ->
            if (!shown) {
                drawerViewModel.notificationDismissed(notification)
            }
        }

        if (!notificationShown) {
            // A hidden panel is pushed one panel width toward the start edge: with width 300, LTR
            // gives translationX -300 and RTL gives 300.
            binding.notificationContainer.translationX =
                if (notificationAnimator.isLtr) -notificationAnimator.width.toFloat()
                else notificationAnimator.width.toFloat()
        }

        val context = binding.root.context
        val gestureListener = NotificationGestureDetectorListener(context, drawerViewModel, notificationAnimator)
        val gestureDetector = GestureDetector(context, gestureListener)

        // Returning true consumes every touch so the gesture detector receives the whole sequence
        // from down to up.
        binding.notificationLayout.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The guard is needed because finishCreate, and so setupNotification, may never have run,
        // for example before startup is ready or after a redirect.
        if (this::notificationAnimator.isInitialized) {
            outState.putBoolean(NOTIFICATION_SHOWN, notificationAnimator.isShown)
        }
    }

// Update Available Dialog
//======================================================================================================

    private fun setupUpdateAvailableDialog() {
        binding.updateDialog.setContent {
            AppTheme {
                UpdateAvailableDialogContent(activity = this@MainActivity)
            }
        }
    }

// What's New Dialog
//======================================================================================================

    private fun setupWhatsNewBottomSheet() {
        binding.whatsNewComposeView.setContent {
            AppTheme {
                WhatsNewBottomSheetContent()
            }
        }
    }

// PIN
//======================================================================================================

    private fun setupPinListener() {
        // Runs from onCreate, so the collection is tied to this activity's lifecycle independently
        // of finishCreate.
        with(LifecycleGroup(this)) {
            // collectLatest cancels a running PIN check when a newer last-used value arrives, so
            // only the latest value triggers checkPinLaunch.
            SecurityManager.lastAppUsedFlow.collectLatestWhenStarted {
                checkPinLaunch(it)
            }
        }
    }

//======================================================================================================

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            // Each emitted error, including null after resetError, goes through
            // handleStartupError.
            startupViewModel.errorFlow.collectWhenStarted {
                handleStartupError(it)
            }

            // Each emitted popup state, including null, is handed to populateNotification.
            drawerViewModel.notificationFlow.collectWhenStarted {
                populateNotification(it)
            }
        }
    }

    internal fun handleStartupError(error: StartupError?) {
        // A null error or any other error type leaves the screen unchanged.
        when (error) {
            StartupError.DbLinkFailed -> showErrorDialog(R.string.startup_database_link_failure)
            is StartupError.NotEnoughSpace -> showNoSpaceError(error.availableSpace, error.freeSpace)
            StartupError.UnsecuredSdCard -> showErrorDialog(R.string.startup_unsupported_sdcard)
            else -> Unit
        }
    }

    private fun showSignInPage() {
        val intent = SignInActivity.getIntent(this, true)
        // Together with finish and the fade override, the swap to sign-in shows a fade instead of
        // the default activity transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.nothing)
        // The error is cleared so a stale error does not resurface when startup runs again.
        startupViewModel.resetError()
    }

    private fun showErrorDialog(@StringRes message: Int) {
        // The dialog can't be cancelled, so OK is the only way out; it clears the error and closes
        // every activity in this task.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    startupViewModel.resetError()
                    finishAffinity()
                }
                .show()
    }

    private fun showNoSpaceError(availableSpaceString: String, freeSpaceString: String) {
        // The two size strings are inserted in the order available space, then free space.
        val message = getString(R.string.error_free_space_message, availableSpaceString, freeSpaceString)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error_free_space_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    startupViewModel.resetError()
                    finishAffinity()
                }
                .show()
    }

    internal fun populateNotification(popupNotification: DrawerViewModel.PopupNotification?) {
        when (popupNotification) {
            is DrawerViewModel.PopupNotification.MultipleNotifications -> {
                // With several waiting, the title is cleared and hidden and a generic message is
                // shown instead of any one notification.
                binding.notificationTitleTextView.text = null
                binding.notificationTitleTextView.isVisible = false
                binding.notificationMessageTextView.setText(R.string.new_notifications_waiting)
            }
            is DrawerViewModel.PopupNotification.SingleNotification -> {
                val notification = popupNotification.notification
                // Title falls back from the explicit text to the titleId resource, then to the
                // empty_string resource; the message falls back the same way.
                val title = notification.title
                    ?: getString(notification.titleId ?: R.string.empty_string)
                binding.notificationTitleTextView.text = title
                binding.notificationTitleTextView.isVisible = true
                val message = notification.message
                    ?: getString(notification.messageId ?: R.string.empty_string)
                binding.notificationMessageTextView.text = message
                // isInvisible keeps the thumbnail's layout space when it is hidden, so the text
                // does not shift.
                binding.notificationThumbnailImageView.isInvisible = !notification.showThumbnail
                when (notification) {
                    is DisplayNotification.ThumbnailNotification.IndividualNotification -> {
                        binding.notificationThumbnailImageView.loadPhoto(
                            notification.unitNumber,
                            uuid = notification.individualUuid,
                            proxy = notification.proxyIndividual
                        )
                    }
                    is DisplayNotification.ThumbnailNotification.CovenantPathNotification -> {
                        binding.notificationThumbnailImageView.loadPhoto(
                            notification.unitNumber,
                            uuid = notification.individualUuid,
                            proxy = notification.proxyIndividual
                        )
                    }
                    is DisplayNotification.ThumbnailNotification.ReturnedMissionaryNotification -> {
                        // Returned missionary photos are looked up by mission era instead of unit
                        // number.
                        binding.notificationThumbnailImageView.loadPhoto(
                            eraId = notification.missionEraUuid,
                            uuid = notification.individualUuid,
                            proxy = notification.proxyIndividual
                        )
                    }
                    else -> {
                        // Notification types without a known thumbnail source reset the image so
                        // an earlier photo is not left showing.
                        binding.notificationThumbnailImageView.resetImage()
                    }
                }
            }
            else -> Unit
        }
    }

// Navigation
//======================================================================================================

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling only when the navigation controller has no
        // destination to go up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

// Onboarding
//======================================================================================================

    private fun setupOnboarding() {
        lifecycleScope.launch {
            try {
                // getBackStackEntry throws IllegalArgumentException when the route is not on the
                // back stack, so the catch block is the path where onboarding is not already
                // showing.
                navController.getBackStackEntry(VisibilityOnboardingRoute.routeDefinition)
            } catch (e: IllegalArgumentException) {
                // With no current user header info the coroutine ends and no onboarding is shown.
                val info = individualRepository.findCurrentUserHeaderInfoFlow().first() ?: return@launch

                if (onboardingUtil.showVisibilityOnboarding()) {
                    // The unit number and individual UUID from the header info become the
                    // onboarding route's arguments.
                    navController.navigate(VisibilityOnboardingRoute.createRoute(info.unitNumber, info.individualUuid))
                }
            }
        }
    }
}
