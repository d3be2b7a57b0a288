/*
 * Status values, read and written by constant name through OktaAuthNStatusTypeSerializer, with
 * UNKNOWN used for unlisted names.
 */
package org.valnoria.ldsaccount.okta.dto.type

enum class OktaAuthNStatusType {
    UNKNOWN,
    SUCCESS,
    PASSWORD_WARN,
    PASSWORD_EXPIRED,
    RECOVERY,
    RECOVERY_CHALLENGE,
    PASSWORD_RESET,
    LOCKED_OUT,
    MFA_ENROLL,
    MFA_ENROLL_ACTIVATE,
    MFA_REQUIRED,
    MFA_CHALLENGE,
    UNAUTHENTICATED,
}
