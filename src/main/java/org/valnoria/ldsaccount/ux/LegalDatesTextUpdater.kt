/*
 * Renders legalDatesText as HTML into the fragment's legalDatesTextView and makes its links
 * tappable; each step is skipped if that view is null.
 */
package org.valnoria.ldsaccount.ux

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat

class LegalDatesTextUpdater(private val fragment: BaseAuthenticationSignInFragment, private val legalDatesText: String) {

    fun update() {
        fragment.legalDatesTextView?.text = HtmlCompat.fromHtml(legalDatesText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        fragment.legalDatesTextView?.isClickable = true
        fragment.legalDatesTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

}
