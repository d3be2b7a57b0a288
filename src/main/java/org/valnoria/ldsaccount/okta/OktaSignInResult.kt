/*
 * Wraps one AuthN step's outcome and reads the reply's parts through null-safe getters. Every
 * accessor is null when no reply came or when the reply lacks that part.
 */
package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType

/**
 * Outcome of one AuthN step: how the request went, the server's reply when there was one, and the
 * error a failed verify returned. The state and session tokens and the factors come from the reply.
 */
data class OktaSignInResult(
    val requestResult: OktaRequestResult,
    val resultData: OktaAuthNResponseDto? = null,
    val verifyErrorDto: OktaVerifyErrorDto? = null,
) {
    val status: OktaAuthNStatusType?
        get() = resultData?.status

    val stateToken: String?
        get() = resultData?.stateToken

    val sessionToken: String?
        get() = resultData?.sessionToken

    val factors: List<OktaAuthNFactor>?
        get() = resultData?.embedded?.factors

    /**
     * Returns the first factor of that type in server order, or null when none matches.
     */
    fun getFactor(factorType: OktaAuthNFactorType): OktaAuthNFactor? = factors?.firstOrNull { it.factorType == factorType }

    fun firstFactor(): OktaAuthNFactor? = factors?.firstOrNull()

    /**
     * Index 1, or null when fewer than two factors came back.
     */
    fun secondFactor(): OktaAuthNFactor? = factors?.getOrNull(1)

    /**
     * A missing list counts as zero, so no reply reads as false.
     */
    fun hasMultipleFactors(): Boolean = (factors?.size ?: 0) > 1
}
