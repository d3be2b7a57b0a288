/*
 * Five operations on a temple recommend, including switching between mobile and paper.
 */
package org.valroro.membertools.shared.data.templerecommend

enum class TempleRecommendActionType {
    ISSUE,
    ACTIVATE,
    CHANGE_STATUS,
    CHANGE_TO_MOBILE,
    CHANGE_TO_PAPER,
    ;

    companion object
}
