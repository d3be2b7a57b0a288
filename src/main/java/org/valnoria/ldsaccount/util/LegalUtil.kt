/*
 * Fetches legal update dates over HTTP and builds the sign-in legal notice from them, plus
 * locale-based links to the terms and privacy pages. readLegalDates makes a synchronous request
 * and falls back to an empty LegalDataDto on an I/O failure or an unsuccessful response.
 * createLegalDatesAnnotatedText then turns that DTO into notice text with both link labels
 * underlined.
 */
package org.valnoria.ldsaccount.util

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import co.touchlab.kermit.Logger
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.R

object LegalUtil {
    /**
     * Builds a new client with basic logging on each call. Only IOException is caught, so a body
     * that fails to decode is not turned into the empty DTO here.
     */
    fun readLegalDates(): LegalDataDto {
        val request = Request.Builder()
            .url("https://cdn.sample-org.example/mobile/config/legal/dates.json")
            .build()

        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()

        return try {
            requestLegalData(client, request)
        } catch (e: IOException) {
            Logger.e(e) { "Failed to get legal dates" }
            LegalDataDto()
        }
    }

    private fun requestLegalData(client: OkHttpClient, request: Request) =
        client.newCall(request).execute()
            .use { response ->
                if (response.isSuccessful) {
                    // A null body also yields the empty DTO, whose blank fields make the notice
                    // show plain labels.
                    response.body?.string()
                        ?.let { AccountJson.json.decodeFromString(LegalDataDto.serializer(), it) }
                        ?: LegalDataDto()
                } else {
                    LegalDataDto()
                }
            }

    internal fun createLegalDatesAnnotatedText(context: Context, legalData: LegalDataDto): AnnotatedString {
        // A blank date leaves the suffix empty, so the label falls back to the bare terms-of-use
        // string. Otherwise the name is formatted together with the updated-date suffix.
        val termsSuffix = legalData.terms.takeIf { it.isNotBlank() }
            ?.let { context.getString(R.string.signin_legal_notice_updated, it) } ?: ""
        val termsLabel = termsSuffix.takeIf { it.isNotBlank() }
            ?.let { context.getString(R.string.signin_update_with_date, context.getString(R.string.terms_of_use), it) }
            ?: context.getString(R.string.terms_of_use)

        // Same rule as the terms label, applied to the privacy date.
        val privacySuffix = legalData.privacy.takeIf { it.isNotBlank() }
            ?.let { context.getString(R.string.signin_legal_notice_updated, it) } ?: ""
        val privacyLabel = privacySuffix.takeIf { it.isNotBlank() }
            ?.let { context.getString(R.string.signin_update_with_date, context.getString(R.string.privacy_policy), it) }
            ?: context.getString(R.string.privacy_policy)

        val fullText = context.getString(R.string.signin_legal_notice, termsLabel, privacyLabel)
        // Each label is located by its first occurrence in the formatted notice, and its end is
        // that start plus the label length.
        val termsIndex = fullText.indexOf(termsLabel)
        val termsEndIndex = termsIndex + termsLabel.length
        val privacyIndex = fullText.indexOf(privacyLabel)
        val privacyEndIndex = privacyIndex + privacyLabel.length

        // Underline both link labels inside the full notice text
        return buildAnnotatedString {
            append(fullText)
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), termsIndex, termsEndIndex)
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), privacyIndex, privacyEndIndex)
        }
    }

    /**
     * Computed on each access, so the three-letter ISO language code follows the current default
     * locale; for example, English gives lang=eng.
     */
    val termsLink
        get() = "https://www.sample-org.example/services/platform/v4/resources/terms-of-use?lang=${Locale.getDefault().isO3Language}"
    val privacyLink
        get() = "https://www.sample-org.example/services/platform/v4/resources/privacy-policy?lang=${Locale.getDefault().isO3Language}"
}
