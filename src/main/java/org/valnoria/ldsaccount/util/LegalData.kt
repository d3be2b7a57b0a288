/*
 * Pairs the full legal notice text with its terms and privacy links.
 */
package org.valnoria.ldsaccount.util

data class LegalData(
    val fullText: String,
    val termsLink: String,
    val privacyLink: String,
)
