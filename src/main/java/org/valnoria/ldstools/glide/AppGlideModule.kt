/*
 * Sets up Glide for the app and turns off Glide's lookup of modules declared in the Android
 * manifest.
 */
package org.valnoria.ldstools.glide

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
