package org.valnoria.ldstools.feature.actionmessage.nav

/**
 * Holds no members, so implementing it adds no navigation obligations to this feature.
 */
interface ActionsMessagesNavigator {

}
