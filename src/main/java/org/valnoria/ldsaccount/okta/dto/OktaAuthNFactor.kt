/*
 * Represents one authentication factor decoded by kotlinx.serialization, with custom serializers
 * for the factor and provider types.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderTypeSerializer
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorTypeSerializer

/**
 * provider and profile default to null, so input missing those keys still decodes.
 */
@Serializable
data class OktaAuthNFactor(
    val id: String,
    @Serializable(with = OktaAuthNFactorTypeSerializer::class)
    val factorType: OktaAuthNFactorType,
    @Serializable(with = OktaAuthNFactorProviderTypeSerializer::class)
    val provider: OktaAuthNFactorProviderType? = null,
    val profile: OktaAuthNFactorProfile? = null,
) {
    /**
     * Yields an empty string when the profile or its phone number is absent.
     */
    val phoneNumber: String
        get() = profile?.phoneNumber.orEmpty()

    val email: String
        get() = profile?.email.orEmpty()

    /**
     * Reads the profile's name field, empty when absent.
     */
    val deviceName: String
        get() = profile?.name.orEmpty()
}
