/*
 * Names the three kinds of button a progress record detail can show.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

enum class ProgressRecordButton {
    SACRAMENT_ATTENDANCE,
    FRIEND,
    PRINCIPLE,
}
