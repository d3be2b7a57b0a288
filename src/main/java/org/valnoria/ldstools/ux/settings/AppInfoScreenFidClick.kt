package org.valnoria.ldstools.ux.settings

// No-op click handler for the FID button in the app info preview
internal object AppInfoScreenFidClick : Function0<Unit> {
    /**
     * Does nothing, so tapping FID in the preview has no effect.
     */
    override fun invoke() {
    }
}
