/*
 * Activity-result contract that starts AuthenticationSignInActivity with the given arguments and
 * reduces its result code to a Boolean.
 */
package org.valnoria.ldstools.ux.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SignInContract : ActivityResultContract<AuthenticationSignInActivityArgs, Boolean>() {

    override fun createIntent(context: Context, input: AuthenticationSignInActivityArgs?): Intent =
        Intent(context, AuthenticationSignInActivity::class.java).apply {
            // A null input produces an intent with no extras at all.
            input?.let { putExtras(it.toBundle()) }
        }

    /**
     * The returned intent is ignored, so RESULT_OK gives true and cancellation or any other code
     * gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        when (resultCode) {
            Activity.RESULT_OK -> true
            else -> false
        }
}
