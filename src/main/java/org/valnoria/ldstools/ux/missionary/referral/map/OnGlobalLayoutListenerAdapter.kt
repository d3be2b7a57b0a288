package org.valnoria.ldstools.ux.missionary.referral.map

import android.view.ViewTreeObserver

/**
 * Allows lambdas to be passed to methods that take an OnGlobalLayoutListener.
 */
internal class OnGlobalLayoutListenerAdapter(private val function: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every layout pass until the listener is removed from the ViewTreeObserver.
     */
    override fun onGlobalLayout() {
        function()
    }

}
