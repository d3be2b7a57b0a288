/*
 * Lists how a missionary record came in, with UNKNOWN as fallback.
 */
package org.valnoria.ldstools.database.missionary.entities.missionary

enum class SourceType {
    UNKNOWN,
    ASSIGNED,
    SERVING,
    REFERRAL,
}
