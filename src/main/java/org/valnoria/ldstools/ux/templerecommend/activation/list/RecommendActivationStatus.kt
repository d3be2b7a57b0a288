/*
 * Lists the two states a recommend activation can be in.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.list

enum class RecommendActivationStatus {
    AWAITING_ACTIVATION,
    ACTIVATED,
}
