/*
 * Handles an incoming link by handing its data URI to ProxyRouterViewModel and acting on the
 * events it sends back, which arrive only while the activity is started. Finish closes this
 * activity's task stack; StartApp does the same, then opens startup with data reset and the proxy
 * kept.
 */
package org.valnoria.ldstools.ux.proxy

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(AppCompatActivity::class)
class ProxyRouterActivity : Hilt_ProxyRouterActivity() {

    @Inject
    lateinit var internalIntents: InternalIntents

    private val viewModel: ProxyRouterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        with(LifecycleGroup(this)) {
            viewModel.eventChannel.receiveWhenStarted { event -> handleEvent(event) }
        }
    }

    internal fun handleEvent(event: ProxyRouterViewModel.Event) {
        if (event == ProxyRouterViewModel.Event.Finish) {
            finishAffinity()
        } else if (event == ProxyRouterViewModel.Event.StartApp) {
            finishAffinity()
            internalIntents.showStartupActivity(this, resetData = true, keepProxy = true)
        }
    }

    /**
     * Copies the data URI into the extras under URI so the view model's SavedStateHandle, which is
     * seeded from intent extras, can read it.
     */
    override fun getIntent(): Intent {
        val i = super.getIntent()
        i.putExtra(ProxyRouterViewModel.URI, i.data)
        return i
    }

}
