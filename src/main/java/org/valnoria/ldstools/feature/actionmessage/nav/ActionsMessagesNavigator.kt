package org.valnoria.ldstools.feature.actionmessage.nav

import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction

/**
 * The screens and links the actions and messages feature leaves to its host.
 */
interface ActionsMessagesNavigator {
    fun navigateToAction(performAction: PerformAction)

    fun navigateToIndividual(unitNumber: Long, individualUuid: String)

    fun navigateToLink(linkUrl: String)
}
