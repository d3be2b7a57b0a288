/*
 * Outcome codes that sendOrVerifyFactorRequest wraps in OktaSignInResult for each response case.
 */
package org.valnoria.ldsaccount.okta

enum class OktaRequestResult {
    OK,
    NO_CREDENTIALS,
    NO_INTERNET,
    INVALID_CREDENTIALS,
    INVALID_MFA_VERIFY_FAIL,
    INVALID_MFA_VERIFY_FAIL_UNKNOWN,
    AUTH_SERVICE_RETRY,
    AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST,
    UNKNOWN_FAILURE,
}
