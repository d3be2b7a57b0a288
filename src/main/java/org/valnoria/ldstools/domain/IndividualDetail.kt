/*
 * Typed contact entries: each subclass fixes its Type tag and carries a string payload, letting
 * callers branch on the tag while reading the data generically.
 */
package org.valnoria.ldstools.domain

abstract class IndividualDetail<out T>(val type: Type, val data: T) {
    class IndividualPhoneNumber(phoneNumber: String) : IndividualDetail<String>(Type.INDIVIDUAL_PHONE, phoneNumber)
    class IndividualEmail(phoneNumber: String) : IndividualDetail<String>(Type.INDIVIDUAL_EMAIL, phoneNumber)
    class Address(data: String) : IndividualDetail<String>(Type.ADDRESS, data)

    enum class Type {
        INDIVIDUAL_PHONE, INDIVIDUAL_EMAIL, ADDRESS
    }
}
