/*
 * Declares the navigation route for recommend activation using the given path string.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object RecommendActivationRoute : SimpleNavFragmentRoute("temple/recommend/activation")
