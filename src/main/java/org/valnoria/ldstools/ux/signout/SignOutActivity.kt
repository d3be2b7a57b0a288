/*
 * Hosts the sign-out UI. On creation it sets its Compose content to SignOutScreen.Content, which
 * gets its view model through Hilt.
 */
package org.valnoria.ldstools.ux.signout

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
internal class SignOutActivity : Hilt_SignOutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so that Hilt injection and activity setup finish before the
        // content is set.
        super.onCreate(savedInstanceState)

        setContent {
            SignOutScreen.Content()
        }
    }
}
