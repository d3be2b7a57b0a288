/*
 * Reports the page count as the number of OrganizationPage entries.
 */
package org.valnoria.ldstools.ux.organization

private object DetailTabsPageCount : () -> Int {
    override fun invoke(): Int = OrganizationPage.entries.size
}
