/*
 * Declares the record ordinances screen as a fragment route, giving it a path and a title string.
 */
package org.valnoria.ldstools.ux.record.ordinances

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object RecordOrdinancesRoute : SimpleNavFragmentRoute("leaderResources/record/ordinances", R.string.record_ordinances)
