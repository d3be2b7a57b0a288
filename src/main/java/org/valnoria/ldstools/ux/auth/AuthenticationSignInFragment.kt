/*
 * Hilt-injected sign-in fragment. It hands the injected AuthenticationManager to its generated
 * base class and reports each successful sign-in to a view model shared with the host activity.
 */
package org.valnoria.ldstools.ux.auth

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldsaccount.AuthenticationManager

@AndroidEntryPoint(Fragment::class)
class AuthenticationSignInFragment : Hilt_AuthenticationSignInFragment() {

    @Inject
    lateinit var authManager: AuthenticationManager

    /**
     * activityViewModels scopes this to the activity, so the activity and sibling fragments see
     * the same success call.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    override fun getAuthenticationManager(): AuthenticationManager {
        return authManager
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setOnSignInSuccessListener { viewModel.onSignInSuccess() }
    }
}
