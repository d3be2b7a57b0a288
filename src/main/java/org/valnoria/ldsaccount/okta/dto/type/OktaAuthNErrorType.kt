/*
 * Maps each error code string the server sends onto a constant, with UNSUPPORTED used for codes
 * not listed; OktaAuthNErrorTypeSerializer reads and writes them through errorCode, not through
 * the constant name.
 */
package org.valnoria.ldsaccount.okta.dto.type

enum class OktaAuthNErrorType(val errorCode: String) {
    UNSUPPORTED(""),
    API_VALIDATION_FAILED("E0000001"),
    INVALID_REQUEST("E0000002"),
    INVALID_REQUEST_BODY("E0000003"),
    AUTHENTICATION_FAILED("E0000004"),
    INVALID_SESSION("E0000005"),
    PERMISSION_DENIED("E0000006"),
    NOT_FOUND("E0000007"),
    PATH_NOT_FOUND("E0000008"),
    SERVER_ERROR("E0000009"),
    SERVER_READ_ONLY("E0000010"),
    INVALID_TOKEN("E0000011"),
    UNSUPPORTED_MEDIA_TYPE("E0000012"),
    INVALID_APP_CLIENT_ID("E0000013"),
    FAILED_UPDATE_CREDENTIALS("E0000014"),
    INVALID_PASSCODE_ANSWER("E0000068"),
    FACTOR_USER_LOCKED("E0000069"),
}
