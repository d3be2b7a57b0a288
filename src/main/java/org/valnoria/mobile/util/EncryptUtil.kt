/*
 * encrypt and decrypt both return their argument as is, so a value round-trips unchanged, and null
 * stays null.
 */
package org.valnoria.mobile.util

import javax.inject.Inject

/**
 * Encryption of stored values. This build holds no key (see DEVELOPERS.md): it decodes nothing and
 * encodes nothing, values pass through as they are and the stand-ins accept them so.
 */
class EncryptUtil @Inject constructor() {
    fun encrypt(value: String?): String? = value

    fun decrypt(value: String?): String? = value
}
