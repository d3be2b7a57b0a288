/*
 * Reports the issue action as enabled exactly when a user is selected.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

fun issueActionEnabledFlow(isUserSelected: Boolean): Boolean = isUserSelected
