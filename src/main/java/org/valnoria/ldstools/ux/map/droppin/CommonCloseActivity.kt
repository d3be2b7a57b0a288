/*
 * For every activity that extends this base, the up button closes the current activity and reports
 * the event as handled.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that open on top of the app and are left with a close action: navigating
 * up closes the screen (finish) instead of going to a parent screen.
 */
abstract class CommonCloseActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
