/*
 * Defines the birthday report's navigation route as a fixed path paired with a string resource.
 */
package org.valnoria.ldstools.ux.birthday

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object BirthdayListRoute :
    SimpleNavFragmentRoute("leaderResources/report/birthday", R.string.report_birthday_list)
