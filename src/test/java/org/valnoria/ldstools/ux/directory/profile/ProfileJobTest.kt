/*
 * Exercises the signed-in member's profile from Home: its tabs, editing the email, the wide
 * layout's visibility summary, uploading and deleting photos, and the visibility onboarding. What
 * the app sent is checked in two ways. tools.log is a list of request lines, searched by
 * loggedSince only after the size noted before the test acts. tools.data() holds maps that are
 * read under their own lock. The photo steps also wait for UploadPhotoWorker to finish before the
 * next change and look for the files the app keeps under filesDir.
 */
package org.valnoria.ldstools.ux.directory.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.AppStart
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.core.common.date.toLocalDateKt
import org.valnoria.ldstools.startup.DevModeInitializer
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileFragment
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileViewModel
import org.valnoria.ldstools.ux.directory.profile.individual.ProfileTab
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.work.photo.UploadPhotoWorker
import stubs.ShadowNativeSharedCounter

/** The user's own profile from Home: its tabs, its edit, the household photo and the visibility onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ProfileJobTest {
    /**
     * A getter, so each use reads SyncedApp.stubs.tools afresh rather than a value captured when
     * the test object was built.
     */
    private val tools get() = SyncedApp.stubs.tools

    private fun MainActivity.screen(): Fragment? =
        AppHost.screen(this)

    /**
     * Skips the log entries that existed when earlier was taken, so requests from the initial sync
     * cannot satisfy the check; with earlier at 12, only entries from index 12 on are searched.
     */
    private fun loggedSince(earlier: Int, request: String) = request in tools.log.drop(earlier)

    /**
     * Finds the member with the fixed uuid across all households' member lists, under the data's
     * lock; first throws if that member is absent.
     */
    private fun daniel() = synchronized(tools.data()) {
        (tools.data()["households"] as List<*>).flatMap { (it as Map<*, *>)["members"] as List<*> }.first { (it as Map<*, *>)["uuid"] == "p-0001-daniel" } as Map<*, *>
    }

    @Test
    fun ministeringTileOpensTheMinisteringTabThenHouseholdAndCallings() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MINISTERING_ASSIGNMENT")
        // The Ministering tile opens the profile on its ministering view; the Household and
        // Callings tabs are then chosen by their ProfileTab titles, each confirmed by a text it
        // shows.
        AppHost.idleUntil { "Nguyen, Linh & Minh" in AppHost.screenTexts(home) }
        AppHost.tapText(home, home.getString(ProfileTab.Household.title))
        AppHost.idleUntil { "Carter, Emily" in AppHost.screenTexts(home) }
        AppHost.tapText(home, home.getString(ProfileTab.CallingsAndClasses.title))
        AppHost.idleUntil { "Bishop" in AppHost.screenTexts(home) }
    }

    @Test
    fun editProfileChangesTheEmail() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_PROFILE")
        AppHost.tapText(home, home.getString(R.string.edit)) // the Contact tab's
        AppHost.idleUntil { home.screen() is EditProfileFragment }
        // The edit's view model comes from the fragment's own ViewModelProvider; emails load
        // later, so the first one is taken only once the flow holds some.
        val edit = ViewModelProvider(home.screen()!!)[EditProfileViewModel::class.java].uiState
        AppHost.idleUntil { !edit.emailsFlow.value.isNullOrEmpty() }
        edit.onEditEmailClicked(edit.emailsFlow.value!!.first()) // its email card's edit
        AppHost.type(home, "dan.carter@example.org")
        AppHost.tapText(home, home.getString(R.string.save))
        // The save reaches the service through background work, so this wait uses 60_000 and reads
        // the emails from the service data.
        AppHost.idleUntil(60_000) { "dan.carter@example.org" in daniel()["emails"].toString() }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi") // a tablet: the edit shows the visibility summary beside the settings
    fun wideEditProfileSummaryListsBirthYearAndAgeUnderLeaders() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_PROFILE")
        AppHost.tapText(home, home.getString(R.string.edit)) // the Contact tab's
        val leaders = home.getString(R.string.visible_to_leaders_title)
        // the summary's leaders section: its header, then its first item (a bullet, then its text)
        val leadersFirstItem = { AppHost.screenTexts(home).dropWhile { it != leaders }.drop(1).take(2) }
        AppHost.idleUntil { home.getString(R.string.birth_year_and_age) in leadersFirstItem() }
    }

    @Test
    fun householdPhotoIsChosenCroppedUploadedAndDeleted() {
        val home = SyncedApp.home()
        // Log size before any tap; loggedSince then sees only this test's requests.
        val earlier = tools.log.size
        AppHost.tap(home, "Tile_PROFILE")
        AppHost.tapText(home, home.getString(ProfileTab.Household.title))
        AppHost.tapText(home, "Carter") // the household photo
        // choosePhoto answers the picker with a generated PNG and accepts both the crop and the
        // terms dialogs.
        choosePhoto(home, "family.png")
        AppHost.idleUntil(60_000) { loggedSince(earlier, "PUT v5/households/hh-0001-carter/photo") }
        // the upload's end marks the photo uploaded (PhotoRepository): a delete made before would be taken as done, as on a device
        AppHost.idleUntil { AppHost.workDone(home, UploadPhotoWorker::class) }
        // the household photo that the app keeps (FileUtil's photo path) and shows
        val kept = { home.filesDir.walk().any { it.name == "hh-0001-carter.webp" } }
        // A photo counts as shown when the no-image text is absent from the screen.
        val shown = { home.getString(R.string.photo_no_image) !in AppHost.screenTexts(home) }
        AppHost.idleUntil { kept() && shown() }

        AppHost.tapText(home, home.getString(R.string.menu_photo_delete))
        AppHost.tapText(home, home.getString(R.string.delete))
        // The DELETE request is awaited first, then the local effect: the file must go and the
        // no-image text return.
        AppHost.idleUntil(60_000) { loggedSince(earlier, "DELETE v5/households/hh-0001-carter/photo") }
        AppHost.idleUntil(60_000) { !kept() && !shown() }

        // a member's photo, on its Individual tab: the app keeps no copy of the upload; Sync Now's files bring it (and not
        // the deleted household photo)
        home.onBackPressedDispatcher.onBackPressed()
        // From the Contact tab, tapping the member's name opens that member's photo screen.
        AppHost.tapText(home, home.getString(ProfileTab.Contact.title))
        AppHost.tapText(home, "Carter, Daniel") // the member's photo
        choosePhoto(home, "daniel.png")
        AppHost.idleUntil(60_000) { loggedSince(earlier, "PUT v5/households/hh-0001-carter/members/p-0001-daniel/photo") }
        AppHost.idleUntil { AppHost.workDone(home, UploadPhotoWorker::class) }
        // The drawer's Sync entry, then Sync Now, downloads files; the member's photo file must
        // appear, since the upload itself kept no copy.
        AppHost.tap(home, "DrawerEntry_SYNC")
        AppHost.tapText(home, home.getString(R.string.sync_now))
        val memberKept = { home.filesDir.walk().any { it.name == "p-0001-daniel.webp" } }
        AppHost.idleUntil(60_000) { memberKept() }
        home.onBackPressedDispatcher.onBackPressed() // the photo's Individual tab again
        // The Individual tab must show a photo while the deleted household file stays absent, so
        // the sync did not bring it back.
        AppHost.idleUntil { home.getString(R.string.individual) in AppHost.screenTexts(home) && shown() && !kept() }
    }

    /** On the photo screen: Choose photo, the picker answers with a picture, then the crop's and the photo terms' OK. */
    private fun choosePhoto(home: MainActivity, name: String) {
        // Choose photo starts an activity for result; the wait lets Robolectric record it before
        // it is taken.
        AppHost.tapText(home, home.getString(R.string.menu_photo_select))
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivityForResult() != null }
        // Writes a 400 by 300 ARGB bitmap as PNG into cacheDir, to serve as the picture the picker
        // returns.
        val picture = File(home.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Passes the recorded start's own intent to receiveResult so the result reaches the
        // launcher that asked, with the file's Uri as data.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppHost.tapText(home, home.getString(R.string.ok)) // the crop
        // Waiting for Cancel to appear shows the terms dialog is up, so the second OK belongs to
        // it and not to the crop.
        AppHost.idleUntil { home.getString(R.string.cancel) in AppHost.screenTexts(home) }
        AppHost.tapText(home, home.getString(R.string.ok)) // the photo terms
    }

    @Test
    fun visibilityOnboardingIsShownAndItsCompletionReachesTheService() {
        val home = SyncedApp.home()
        val earlier = tools.log.size
        // as Settings' Reset visibility onboarding (a developer setting) does; the next start shows it
        EntryPoints.get(home.application, DevModeInitializer.Injector::class.java).settingsRepository.setVisibilityOnboardingCompleteAsync(SyncStateEntity.NULL_PARTIAL_DATE.toLocalDateKt())
        // A new start through AppStart.LAUNCHER, cast to MainActivity; the cast throws if the
        // start lands anywhere else.
        val main = AppHost.start(Intent().setClassName(home.application, AppStart.LAUNCHER)) as MainActivity
        AppHost.tapText(main, main.getString(R.string.next))
        AppHost.tapText(main, main.getString(R.string.done))
        AppHost.idleUntil(60_000) { loggedSince(earlier, "PUT v5/settings") }
        val settings = synchronized(tools.data()) { tools.data()["settings"].toString() }
        // The saved settings must carry the user's uuid and today's date in ISO form; the settings
        // text is the failure message, so a failure shows what the service holds.
        assertTrue(settings, "p-0001-daniel" in settings && LocalDate.now().toString() in settings)
    }
}
