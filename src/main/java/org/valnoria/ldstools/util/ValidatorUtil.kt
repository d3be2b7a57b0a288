/*
 * Checks an email address against the platform pattern, treating null or blank input as valid.
 */
package org.valnoria.ldstools.util

import android.util.Patterns
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValidatorUtil @Inject constructor() {
    fun validateEmailAddress(emailAddress: String?) =
        emailAddress.isNullOrBlank() || Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
}
