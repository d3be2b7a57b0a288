/*
 * Holds a Privacy and a Terms value together as one Serializable object.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class PrivacyTerms(
    val privacy: Privacy,
    val terms: Terms
) : Serializable
