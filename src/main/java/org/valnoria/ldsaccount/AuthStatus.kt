/*
 * Six outcomes a sign-in or session check reports, one value each, for callers to branch on with
 * when.
 */
package org.valnoria.ldsaccount

/**
 * Outcome of an account sign-in or of a check that the stored session still connects.
 */
enum class AuthStatus {
    SUCCESS,
    NO_INTERNET,
    NO_CREDENTIALS,
    INVALID_CREDENTIALS,
    AUTH_SERVICE_UNAVAILABLE,
    UNKNOWN_FAILURE,
}
