/*
 * Shows tips as slides in an AppIntro pager and passes lifecycle, button and permission events to
 * an injected presenter. onCreate gives the presenter the tip version from the launching intent
 * and then asks it to load pages. These come back through setupPages, which adds one TipFragment
 * slide per page. The presenter is registered only between onStart and onStop.
 */
package org.valnoria.ldstools.ux.tips.pages

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.github.paolorotolo.appintro.AppIntro
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ux.tips.pages.tip.TipFragment
import org.valnoria.mobile.extras.SelfActivityCompanion
import javax.inject.Inject

class TipsPagerActivity : AppIntro(), ActivityCompat.OnRequestPermissionsResultCallback, TipsPagerContract.View {

    companion object : SelfActivityCompanion<Companion>(TipsPagerActivity::class) {
        /**
         * Reads the tip version from the launching intent, or gives an empty string when the extra
         * is missing.
         */
        var Intent.tipVersionNumber: String by IntentExtra.String(defaultValue = "")
    }

    @Inject
    lateinit var presenter: TipsPagerPresenter

    init {
        // Injection runs in the initializer so presenter is set before onCreate uses it.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.init(this, intent.tipVersionNumber)

        if (Build.VERSION.SDK_INT >= 21) {
            setBarColor(ContextCompat.getColor(this, R.color.ldstools_blue))
        }

        presenter.loadPage()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The pager goes back to the first slide only on a fresh start, so a recreated activity
        // keeps its position.
        if (savedInstanceState == null) {
            pager.currentItem = 0
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.register()
    }

    override fun onStop() {
        super.onStop()
        presenter.unregister()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        presenter.doneClicked()
    }

    override fun onBackPressed() {
        // Back is passed to the presenter without calling super, so the activity does not close by
        // itself.
        presenter.backClicked()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.processPermissionResult(permissions, grantResults)
    }

    override fun promptForPermissions() {
        // Asks for phone state and contacts together with request code 1. The answer reaches the
        // presenter through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS), 1)
    }

    override fun close() {
        finish()
    }

    override fun setupPages(pages: List<TipsPagerContract.Page>) {
        pages.forEach { page ->
            val versionId = page.versionId
            val versionName = page.versionName
            // page.title is a string resource id, turned into text here.
            val title = getString(page.title)

            addSlide(TipFragment.newInstance(this, versionId, versionName, title))
        }
    }
}
