/*
 * Defines the navigation destination for cropping a photo, with a route pattern of four path
 * arguments, a builder that fills them in, and typed argument declarations. createRoute must emit
 * its segments in the same order as routeDefinition, because setupNav binds the values by the
 * names in Arg.
 */
package org.valnoria.ldstools.ux.photo.crop

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ImageCropRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition(
        "directory/photo/" + RouteUtil.defineArg(Arg.PHOTO_TYPE) + "/" + RouteUtil.defineArg(Arg.IMAGE_URI) + "/crop/" +
            RouteUtil.defineArg(Arg.SAVE_URI) + "/circle/" + RouteUtil.defineArg(Arg.CIRCLE)
    )

    /**
     * The image and save URIs go through RouteUtil.encodeArg, while photoType and circle are
     * inserted as their string forms; for example, circle set to true gives the segment true.
     */
    fun createRoute(photoType: PhotoType, imageUri: String, saveUri: String, circle: Boolean): NavRoute {
        val imageUriArg = RouteUtil.encodeArg(imageUri)
        val saveUriArg = RouteUtil.encodeArg(saveUri)
        return NavRoute("directory/photo/$photoType/$imageUriArg/crop/$saveUriArg/circle/$circle")
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.PHOTO_TYPE) { type = NavType.EnumType(PhotoType::class.java) }
        argument(Arg.IMAGE_URI) { type = NavType.StringType }
        argument(Arg.SAVE_URI) { type = NavType.StringType }
        argument(Arg.CIRCLE) { type = NavType.BoolType }
    }

    object Arg {
        const val PHOTO_TYPE = "photoType"
        const val IMAGE_URI = "imageUri"
        const val SAVE_URI = "saveUri"
        const val CIRCLE = "circle"
    }
}
