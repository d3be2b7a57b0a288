/*
 * Lists seventeen sync kinds. Ordinals follow declaration order, so reordering or inserting
 * constants changes any stored ordinal.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

enum class SyncType {
    NONE,
    ALL,
    USER,
    UNIT_SUBSCRIPTIONS,
    UNITS,
    HOUSEHOLDS,
    ORGANIZATIONS,
    TEMPLES,
    TEMPLES_SCHEDULES,
    LISTS,
    MISSIONARIES_ASSIGNED,
    MISSIONARIES_SERVING,
    MINISTERING,
    NOTIFICATIONS,
    REPORTS_ACCESS,
    REPORTS,
    COVENANT_PATH,
}
