/*
 * Holds twelve composable lambdas in one object, each built once by an appScaffoldLambda function
 * when the object is first accessed, so callers reuse the same instances.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAppScaffoldKt {
    /**
     * Property numbers and factory numbers differ: lambda_1 takes appScaffoldLambda1, lambda_2
     * through lambda_9 take 5 through 12, and lambda_10 through lambda_12 take 2 through 4.
     */
    internal var lambda_1: @Composable () -> Unit = appScaffoldLambda1()
    internal var lambda_2: @Composable () -> Unit = appScaffoldLambda5()
    internal var lambda_3: @Composable () -> Unit = appScaffoldLambda6()
    internal var lambda_4: @Composable () -> Unit = appScaffoldLambda7()
    internal var lambda_5: @Composable () -> Unit = appScaffoldLambda8()
    internal var lambda_6: @Composable () -> Unit = appScaffoldLambda9()
    internal var lambda_7: @Composable (PaddingValues) -> Unit = appScaffoldLambda10()
    internal var lambda_8: @Composable () -> Unit = appScaffoldLambda11()
    internal var lambda_9: @Composable (PaddingValues) -> Unit = appScaffoldLambda12()
    internal var lambda_10: @Composable (PaddingValues) -> Unit = appScaffoldLambda2()
    internal var lambda_11: @Composable (PaddingValues) -> Unit = appScaffoldLambda3()
    internal var lambda_12: @Composable (@Composable () -> Unit) -> Unit = appScaffoldLambda4()
}
