/*
 * Labels which synced data set an etag value belongs to.
 */
package org.valnoria.ldstools.core.data.sync

enum class EtagType {
    REPORT, MINISTERING_BROTHERS, MINISTERING_SISTERS, PERSONAL_MINISTERING, SACRAMENT_ATTENDANCE
}
