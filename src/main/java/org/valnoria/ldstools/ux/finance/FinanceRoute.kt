/*
 * Defines the finance fragment route, built from the string "finance".
 */
package org.valnoria.ldstools.ux.finance

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object FinanceRoute : SimpleNavFragmentRoute("finance")
