/*
 * Declares the seven states a current recommend can be in. The enum carries nothing beyond its
 * constants and their declared order.
 */
package org.valnoria.ldstools.model.templerecommend

/**
 * Where a current recommend stands: the group it is listed under in the recommend status report
 * and the state its holder's own recommend card shows.
 */
enum class CurrentRecommends {
    LDS_TOOLS_PENDING_SIGNATURE,
    LDS_TOOLS_SIGNED,
    CELEBRATION,
    EXPIRING_LESS_THAN_90_DAYS,
    NOT_EXPIRING,
    EXPIRATION_UNKNOWN,
    EXPIRED,
}
