/*
 * Inflates the layout through data binding, sends sign-in button taps to the injected presenter,
 * and then hands itself to the presenter as its view. Hilt fills the @Inject fields during
 * super.onCreate, so the presenter is ready by the time the listener and init use it.
 */
package org.valnoria.ldstools.ux.fingerprintrequired

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.FingerprintRequiredActivityBinding

@AndroidEntryPoint(AppCompatActivity::class)
class FingerprintRequiredActivity : Hilt_FingerprintRequiredActivity(), FingerprintRequiredContract.View {

    @Inject
    lateinit var presenter: FingerprintRequiredPresenter

    @Inject
    lateinit var internalIntents: InternalIntents

    private lateinit var binding: FingerprintRequiredActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fingerprint_required_activity)

        binding.signInButton.setOnClickListener { presenter.signInClicked() }

        // init must run before any tap reaches signInClicked, because the presenter's view is
        // lateinit. Taps can only arrive after onCreate returns, so setting the listener first is
        // harmless.
        presenter.init(this)
    }

    override fun signIn() {
    }
}
