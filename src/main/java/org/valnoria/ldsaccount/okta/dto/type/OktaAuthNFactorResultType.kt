/*
 * Factor result values, read and written by constant name through
 * OktaAuthNFactorResultTypeSerializer.
 */
package org.valnoria.ldsaccount.okta.dto.type

enum class OktaAuthNFactorResultType {
    UNKNOWN,
    SUCCESS,
    CHALLENGE,
    WAITING,
    FAILED,
    REJECTED,
    TIMEOUT,
    TIME_WINDOW_EXCEEDED,
    PASSCODE_REPLAYED,
    ERROR,
}
