/*
 * Four temple recommend kinds, with an empty companion for extensions.
 */
package org.valroro.membertools.shared.data.templerecommend

enum class TempleRecommendType {
    REGULAR,
    LIMITED_USE,
    LIVING,
    NON_EXPIRING,
    ;

    companion object
}
