/*
 * Declares the route object, passing "manageRecords" to SimpleNavFragmentRoute.
 */
package org.valnoria.ldstools.ux.managerecords

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object ManageRecordsRoute : SimpleNavFragmentRoute("manageRecords")
