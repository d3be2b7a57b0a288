/*
 * Serializable profile of an Okta authentication factor; every field defaults to null, so keys
 * missing from decoded JSON come out as null.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNFactorProfile(
    val credentialId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val name: String? = null,
    val platform: String? = null,
    val version: String? = null,
) {
    /**
     * Returns true only when credentialId, phoneNumber, name, platform and version are each null.
     */
    fun isEmpty(): Boolean {
        return this.credentialId == null &&
                this.phoneNumber == null &&
                this.name == null &&
                this.platform == null &&
                this.version == null
    }
}
