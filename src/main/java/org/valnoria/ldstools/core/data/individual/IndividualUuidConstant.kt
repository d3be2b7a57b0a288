/*
 * Holds a shared IndividualUuid default whose value "0" passes the non-blank check.
 */
package org.valnoria.ldstools.core.data.individual

object IndividualUuidConstant {

    val DEFAULT = IndividualUuid("0")

}
