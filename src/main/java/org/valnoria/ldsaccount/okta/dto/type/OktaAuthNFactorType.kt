/*
 * Factor kinds, each paired with the exact string used when it is encoded and decoded.
 */
package org.valnoria.ldsaccount.okta.dto.type

enum class OktaAuthNFactorType(val serializedName: String) {
    UNKNOWN(""),
    PUSH("push"),
    SMS("sms"),
    TOTP("token:software:totp"),
    PASSWORD("password"),
    EMAIL("email"),
}
