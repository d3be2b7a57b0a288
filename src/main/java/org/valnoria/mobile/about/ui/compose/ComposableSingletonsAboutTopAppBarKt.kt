package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each field holds one composable lambda that is built once, when the object is first used, and
 * shared by every caller. The casts give each instance a plain function type, and the
 * unchecked-cast suppression covers them.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AboutTopAppBarKt` {
  /**
   * composableLambdaInstance pairs each body with a fixed integer key and passes false for the
   * tracked flag.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(78888637, false, AboutTopAppBarLambda1) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1500763438, false, AboutTopAppBarLambda2) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1486927963, false, AboutTopAppBarLambda3) as Function2<Composer, Int, Unit>

  /**
   * Unlike the other fields, this lambda takes a RowScope receiver before the Composer and Int.
   */
  internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(-283323183, false, AboutTopAppBarLambda4) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> =
    composableLambdaInstance(45279682, false, AboutTopAppBarLambda5) as Function2<Composer, Int, Unit>
}
