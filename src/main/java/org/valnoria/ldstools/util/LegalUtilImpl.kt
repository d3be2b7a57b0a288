/*
 * Builds LegalData from the account library's legal helpers by reading the legal dates, rendering
 * them into plain text with the application context, and attaching the terms and privacy links.
 */
package org.valnoria.ldstools.util

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.util.LegalData
import org.valnoria.ldsaccount.util.LegalUtil as AccountLegalUtil

class LegalUtilImpl(
    private val context: Application
) : LegalUtil {

    // Loads the legal data on the IO dispatcher
    override suspend fun getLegalData(): LegalData = withContext(Dispatchers.IO) {
        // The dates are read first because the annotated text is built from them.
        val legalDates = AccountLegalUtil.readLegalDates()
        LegalData(
            fullText = AccountLegalUtil.createLegalDatesAnnotatedText(context, legalDates).text,
            termsLink = AccountLegalUtil.termsLink,
            privacyLink = AccountLegalUtil.privacyLink,
        )
    }
}
