/*
 * Names the categories of ETag that the sync model keeps apart.
 */
package org.valnoria.ldstools.model.data.sync

enum class EtagType {
    REPORT,
    MINISTERING_BROTHERS,
    MINISTERING_SISTERS,
    PERSONAL_MINISTERING,
    SACRAMENT_ATTENDANCE,
}
