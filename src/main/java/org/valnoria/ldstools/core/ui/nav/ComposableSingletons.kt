/*
 * Provides shared composable lambdas that draw nothing, kept on one nested object for a navigation
 * scaffold's top bar, snackbar host and floating action button slots.
 */
package org.valnoria.ldstools.core.ui.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {

    // Empty composable lambdas; each only skips its group when nothing changed
    object NavigationScaffold {
        @JvmField
        var emptyTopBar: Function2<Composer, Int, Any?> = composableLambdaInstance(-50709153, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }

        @JvmField
        var emptySnackbarHost: Function2<Composer, Int, Any?> = composableLambdaInstance(-1187801618, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }

        @JvmField
        var emptyFloatingActionButton: Function2<Composer, Int, Any?> = composableLambdaInstance(-971064241, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
