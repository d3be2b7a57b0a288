/*
 * Lets list rows expose optional secondary text beside a person's name.
 */
package org.valnoria.ldstools.model.component

interface IndividualWithInfoItem {
    val additionalInfo: CharSequence?
}
