/*
 * Extension functions that turn households, actionable items, temples, calendar events, contacts
 * and friends into a ToolsMapItem. Each one chooses the id, name, address and MapItemType for its
 * source.
 */
package org.valnoria.ldstools.model.data.map

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.model.data.contact.ContactInfo
import org.valnoria.ldstools.model.db.member.covenantpath.friend.FriendDetail
import org.valnoria.ldstools.model.db.temple.detail.TempleDetail
import org.valnoria.ldstools.repo.member.ActionableItem

/**
 * A household's map item carries its uuid as id, so the map can look the household up again.
 */
fun Household.toToolsMapItem() = ToolsMapItem(
    id = uuid,
    name = displayName,
    address = address,
    mapItemType = MapItemType.HOUSEHOLD,
    latitude = lat,
    longitude = lng,
)

/**
 * mapItemType comes from the item itself, and facilityId is the only field the caller supplies;
 * displayName is turned into a String with toString.
 */
fun ActionableItem.toToolsMapItem(facilityId: String?) = ToolsMapItem(
    id = householdUuid,
    name = displayName.toString(),
    facilityId = facilityId,
    address = address,
    mapItemType = mapItemType,
    latitude = lat,
    longitude = lng,
)

/**
 * The temple's unit number becomes a string id, for example 123 becomes "123".
 */
fun TempleDetail.toToolsMapItem() = ToolsMapItem(
    id = unitNumber.toString(),
    name = name,
    address = address,
    mapItemType = MapItemType.TEMPLE,
    latitude = lat,
    longitude = lng,
)

/**
 * Same mapping for the database TempleDetail entity. It shares its simple name with the imported
 * model TempleDetail, so the full package name tells the two apart.
 */
fun org.valnoria.ldstools.database.temple.entities.detail.TempleDetail.toToolsMapItem() = ToolsMapItem(
    id = unitNumber.toString(),
    name = name,
    address = address,
    mapItemType = MapItemType.TEMPLE,
    latitude = lat,
    longitude = lng,
)

/**
 * A calendar event's location string serves as its address.
 */
fun CalendarEvent.toToolsMapItem() = ToolsMapItem(
    id = id.toString(),
    name = name,
    address = location,
    mapItemType = MapItemType.EVENT,
    latitude = lat,
    longitude = lng,
)

/**
 * Contact info has no coordinates; an individual's contact maps as an individual, else as the
 * household.
 */
fun ContactInfo.toToolsMapItem() = ToolsMapItem(
    id = householdUuid,
    name = displayName,
    address = address,
    mapItemType = if (isIndividual) MapItemType.INDIVIDUAL else MapItemType.HOUSEHOLD,
)

/**
 * No coordinates are set, so latLng of the result is null.
 */
fun FriendDetail.toToolsMapItem() = ToolsMapItem(
    id = id,
    name = displayName,
    address = address,
    mapItemType = MapItemType.FRIEND,
)
