/*
 * Keeps the view handed over by init, logs an analytics event on init, and passes sign-in taps
 * back to that view.
 */
package org.valnoria.ldstools.ux.fingerprintrequired

import javax.inject.Inject
import org.valnoria.ldstools.analytics.Analytics

class FingerprintRequiredPresenter @Inject constructor(val analytics: Analytics) {

    private lateinit var view: FingerprintRequiredContract.View

    fun init(view: FingerprintRequiredContract.View){
        this.view = view
        analytics.logEvent("Fingerprint Required on Non-Fingerprint Enabled Device")
    }

    /**
     * Throws if init has not set the lateinit view yet.
     */
    fun signInClicked() {
        view.signIn()
    }
}
