/*
 * View row whose report key joins position type and unit, e.g. "4|12".
 */
package org.valnoria.ldstools.domain.userldspositionview

@Suppress("unused")
class UserLdsPositionView : UserLdsPositionViewBaseRecord() {
    val positionInReportFormat: String
        get() = "$positionTypeId|$unitId"
}
