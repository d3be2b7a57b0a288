/*
 * Singleton navigation route identified by the fixed path string passed to SimpleNavFragmentRoute.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object DigitalRecommendPhotoViewerRoute : SimpleNavFragmentRoute("temple/recommend/digital/photo")
