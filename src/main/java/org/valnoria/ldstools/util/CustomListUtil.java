/*
 * Turns custom-list data into local database rows. It saves the list first, then one row per
 * member, and each item row points at the list's ID. There are two entry points. The web-service
 * path takes a record ID, applies a fallback list order and parses member IDs from strings. The
 * NFC path saves with no record ID and uses member IDs that are already numbers.
 */
package org.valnoria.ldstools.util;

import javax.inject.Inject;

import org.valnoria.ldstools.api.nfc.DtoNfcCustomList;
import org.valnoria.ldstools.domain.customlist.CustomList;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItem;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.webservice.annotation.customlist.DtoCustomList;
import org.valnoria.ldstools.webservice.annotation.customlist.DtoCustomListItem;
import org.valnoria.ldstools.webservice.annotation.customlist.DtoCustomListItems;

import timber.log.Timber;

public class CustomListUtil {

	/**
	 * Both managers are set by field injection, so they stay package-private for
	 * CustomListUtil_MembersInjector to assign. They are null until that injection has run.
	 */
	@Inject
	CustomListManager customListManager;

	@Inject
	CustomListItemManager customListItemManager;

	/**
	 * Save the given Custom List and all of its Children
	 *
	 * @return the local database ID of the new custom list
	 */
	public long saveNewCustomList(String recordId, DtoCustomList dtoCustomList, int customListOrder, int defaultCustomListOrder) {

		CustomList customList = new CustomList();
		customList.setListId(dtoCustomList.getId());
		customList.setName(dtoCustomList.getName());
		// Non-positive orders fall back to the default. For example, 3 stays 3, while 0 or -2 with
		// a default of 5 both become 5.
		customList.setListOrder(customListOrder > 0 ? customListOrder : defaultCustomListOrder);
		customList.setCreated(dtoCustomList.getCreated());
		customList.setLastUpdate(dtoCustomList.getTimestamp());
		// The list is saved before its items because each item reads customList.getId() below to
		// link itself to this list.
		customListManager.save(customList, recordId);

		DtoCustomListItems customListItemsWrapper = dtoCustomList.getCustomListItems();
		// A list without an items wrapper is still saved; it simply gets no child rows.
		if (customListItemsWrapper != null) {
			int count = 0;
			for (DtoCustomListItem dtoItem : customListItemsWrapper.getItems()) {
				CustomListItem customListItem = new CustomListItem();
				customListItem.setCustomListId(customList.getId());
				long individualId;
				try {
					// A member ID that does not parse as a long, such as an empty or alphabetic
					// string, is logged and skipped rather than failing the whole list.
					individualId = Long.parseLong(dtoItem.getIndividualId());
				} catch (NumberFormatException e) {
					Timber.i(e, "NumberFormatException - skipping list item as it is not formatted as a long: " + dtoItem.getIndividualId());
					continue;
				}
				customListItem.setLdsIndividualId(individualId);
				// count only increases after a successful save, so skipped items leave no gaps.
				// For IDs "12", "abc" and "34", the two saved rows get orders 0 and 1.
				customListItem.setListItemOrder(count);
				customListItemManager.save(customListItem, recordId);
				count++;
			}
		}

		return customList.getId();
	}

	public long saveNewCustomListFromNfc(DtoNfcCustomList dtoNfcCustomList, int customListOrder) {
		CustomList customList = new CustomList();
		customList.setName(dtoNfcCustomList.getName());
		// Unlike the web-service path, the given order is used as is, with no fallback for zero or
		// negative values.
		customList.setListOrder(customListOrder);
		customListManager.save(customList);

		// A null ID list yields a saved list with no items. Item orders run from 0 in the ID
		// list's iteration order.
		if (dtoNfcCustomList.getIndividualIds() != null) {
			int count = 0;
			for (Long individualId : dtoNfcCustomList.getIndividualIds()) {
				CustomListItem customListItem = new CustomListItem();
				customListItem.setCustomListId(customList.getId());
				customListItem.setLdsIndividualId(individualId);
				customListItem.setListItemOrder(count);
				customListItemManager.save(customListItem);
				count++;
			}
		}

		return customList.getId();
	}

}
