/*
 * Lists three kinds of pin drop: referral, household and address.
 */
package org.valnoria.ldstools.model.component

enum class PinDropType {
    REFERRAL, HOUSEHOLD, ADDRESS
}
