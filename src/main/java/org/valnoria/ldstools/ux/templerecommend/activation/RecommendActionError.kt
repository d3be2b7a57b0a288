/*
 * Lists three error states for recommend actions, one of them NONE.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

enum class RecommendActionError {
    NONE,
    NO_ACTIONS,
    ERROR_LOADING_ACTIONS,
}
