/*
 * Calendar screen inside the app's navigation drawer. Dependencies are injected during
 * construction. onCreate sets the layout, posts a "Calendar" screen event and registers this
 * activity with internalIntents as a root activity. It then shows a hamburger-style drawer icon
 * with the home button enabled. Every activity launched from here is first passed through
 * externalIntents.checkWebsiteIntent.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector

class CalendarActivity : LDSToolsDrawerActivity() {

    @Inject lateinit var externalIntents: ExternalIntents

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)

        analytics.postScreen("Calendar")

        // Marks this activity as the root destination for the drawer's navigation.
        internalIntents.onStartRootActivity(CalendarActivity::class.java, this)

        val actionBar = supportActionBar
        actionBar?.let {
            it.setTitle(R.string.calendar)
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun getDrawerIconType(): LDSToolsDrawerActivity.DrawerIconType {
        return LDSToolsDrawerActivity.DrawerIconType.HAMBURGER
    }

    override fun startActivity(intent: Intent) {
        // Let ExternalIntents adjust the intent when it points at a website
        super.startActivity(externalIntents.checkWebsiteIntent(this, intent))
    }

}
