/*
 * Declares the "feedback" navigation route, labelled with the contact-us string.
 */
package org.valnoria.ldstools.ux.feedback

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object FeedbackRoute : SimpleNavFragmentRoute("feedback", R.string.menu_contact_us)
