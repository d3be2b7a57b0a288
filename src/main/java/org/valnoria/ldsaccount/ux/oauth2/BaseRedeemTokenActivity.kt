/*
 * Handles an OAuth redirect: the activity hands the intent's data string to a retained view model,
 * which validates it to get a code, redeems the code and fetches the user name, then publishes one
 * success or failure status. The activity turns that status into the subclass's onSuccess or
 * onError. Subclasses supply the OauthManager and coroutine contexts, which are copied into the
 * view model on every onCreate and must be set before setUri is called. Work runs only while the
 * status LiveData has an active observer.
 */
package org.valnoria.ldsaccount.ux.oauth2

import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModelProviders
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.util.Pair
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue

import kotlin.coroutines.experimental.CoroutineContext

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.oauth2.OauthManager
import org.valnoria.mobile.coroutine.CoroutineContextProvider

abstract class BaseRedeemTokenActivity : AppCompatActivity() {

    abstract val oauthManager: OauthManager
    abstract val coroutineContextProvider: CoroutineContextProvider
    abstract fun onSuccess()
    abstract fun onError()


    /**
     * Empty body, so the back button cannot leave the screen while a redemption is in progress.
     */
    override fun onBackPressed() {}


    private lateinit var viewModel: RedeemTokenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is checked only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            validateTheme(theme)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.ldsaccount_redeem_token)

        // The view model outlives configuration changes, so the managers are reassigned to it
        // after each recreation.
        viewModel = ViewModelProviders.of(this).get(RedeemTokenViewModel::class.java)
        viewModel.oauthManager = oauthManager
        viewModel.coroutineContextProvider = coroutineContextProvider

        // A null status comes from the view model's null-URI branch and is ignored rather than
        // treated as a failure.
        viewModel.status.observe(this, Observer { status ->
            if (status != null) {
                processStatus(status)
            }
        })

        val uri = intent.dataString
        viewModel.setUri(uri)
    }


    private fun processStatus(status: RedeemTokenViewModel.AuthenticationStatus) {
        if (status.successful) {
            onSuccess()
        } else {
            onError()
        }
    }

    @Suppress("SameParameterValue")
    private fun validateTheme(
            theme: Resources.Theme,
            attrsNames: List<Pair<Int, String>> = listOf(
                    Pair(R.attr.signinBackgroundColor, "signinBackgroundColor"),
                    Pair(R.attr.signinProgressColor, "signinProgressColor")
            )
    ) {
        val typedValue = TypedValue()
        // filterNot keeps each attribute the theme cannot resolve, and forEach throws on the first
        // of them. For example, if only signinProgressColor is missing, the list is just that pair
        // and the exception names it.
        attrsNames
                .filterNot { theme.resolveAttribute(it.first!!, typedValue, true) }
                .forEach { throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme") }
    }


    class RedeemTokenViewModel(application: Application) : AndroidViewModel(application) {

        var oauthManager: OauthManager? = null
            set(value) {
                if (field != value) {
                    field = value
                }
            }
        var coroutineContextProvider: CoroutineContextProvider? = null
            set(value) {
                if (field != value) {
                    field = value
                }
            }

        data class AuthenticationStatus(val successful: Boolean)


        private val uri = MutableLiveData<String>()

        /**
         * switchMap drops the previous authentication source whenever the URI changes and observes
         * the new one.
         */
        val status: LiveData<AuthenticationStatus> = Transformations.switchMap(uri) { uriString ->
            when (uriString) {
                null -> object : LiveData<AuthenticationStatus>() {
                    init {
                        postValue(null)
                    }
                }
                else -> authenticate(uriString)
            }
        }


        fun setUri(uriString: String) {
            // Setting the same URI again, as happens when onCreate runs after rotation, does not
            // start a second authentication.
            if (uri.value != uriString) {
                uri.value = uriString
            }
        }

        /**
         * Nothing runs when this object is created; the flow starts in onActive and is cancelled
         * in onInactive.
         */
        private fun authenticate(uriString: String) = object : LiveData<AuthenticationStatus>() {
            private var job = Job()

            override fun onActive() {
                val oauthManager = checkNotNull(this@RedeemTokenViewModel.oauthManager) { "OauthManager must be set before calling setUri()" }
                val coroutineContextProvider = checkNotNull(this@RedeemTokenViewModel.coroutineContextProvider) { "CoroutineContextProvider must be set before calling setUri()" }

                // A fresh Job is needed because the previous one may have been cancelled, and a
                // cancelled job cannot parent new coroutines.
                job = Job()
                launch(coroutineContextProvider.ui, parent = job) {
                    // Validation runs on the common pool, then the coroutine resumes on the ui
                    // context. A blank code means the URI failed validation.
                    val code = run(coroutineContext + coroutineContextProvider.commonPool) {
                        oauthManager.validateAuthorizationUri(uriString)
                    }

                    when {
                        code.isNotBlank() -> {
                            val redeemSuccess = run(coroutineContext + coroutineContextProvider.commonPool) {
                                oauthManager.redeemCode(code)
                            }

                            when {
                                // A nonblank result from redeemCode counts as a successful
                                // redemption.
                                redeemSuccess.isNotBlank() -> {
                                    // Get info in background
                                    val updateSuccessful = updateUserInfo(coroutineContext, coroutineContextProvider, oauthManager)
                                    if (updateSuccessful) {
                                        value = AuthenticationStatus(true)
                                    } else {
                                        // When the user name comes back blank, the code calls
                                        // signOut before reporting failure.
                                        oauthManager.signOut()
                                        value = AuthenticationStatus(false)
                                    }
                                }
                                else -> value = AuthenticationStatus(false)
                            }
                        }
                        else -> value = AuthenticationStatus(false)
                    }
                }
            }

            // If the coroutine is cancelled here, a later activation restarts the whole flow from
            // validation.
            override fun onInactive() {
                job.cancel()
            }

            private suspend fun updateUserInfo(coroutineContext: CoroutineContext, coroutineContextProvider: CoroutineContextProvider, oauthManager: OauthManager): Boolean {
                val userName = run(coroutineContext + coroutineContextProvider.commonPool) {
                    oauthManager.getUserName()
                }
                // An empty or whitespace-only user name counts as a failed update.
                return userName.isNotBlank()
            }

        }

    }

}
