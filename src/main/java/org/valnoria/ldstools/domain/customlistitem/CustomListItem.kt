/*
 * Concrete custom list item record; all behaviour comes from CustomListItemBaseRecord.
 */
package org.valnoria.ldstools.domain.customlistitem

class CustomListItem : CustomListItemBaseRecord()
