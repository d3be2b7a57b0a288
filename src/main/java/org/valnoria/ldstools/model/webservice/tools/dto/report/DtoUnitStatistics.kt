/*
 * Holds one unit's report statistics as a flat set of mutable properties, all with defaults, so an
 * instance can be built with no arguments and then filled field by field. Most categories pair an
 * Int count with a List<String> of uuids that shares its name plus the suffix Uuids. unitNumber
 * stands alone as a Long. For children, recentConverts, youngMen and youngWomen, the uuid list
 * comes after a related sub-category rather than directly after its count.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

/**
 * Nothing ties a count to the size of its uuid list, since each is set on its own: a count of 3
 * beside an empty list is allowed, and changing one leaves the other as it was. beehive, laurels
 * and miaMaids are Int? with a null default, so "absent" stays distinct from 0, while every other
 * count defaults to 0 and every list to emptyList(). As a data class, equals and hashCode cover
 * all properties, lists included, and copy shares the same list instances. componentN follows
 * declaration order, so reordering or inserting properties breaks positional construction and
 * destructuring.
 */
data class DtoUnitStatistics (

  var adultFemaleRecentConverts: Int = 0,
  var adultFemaleRecentConvertsUuids: List<String> = emptyList(),

  var adultMaleRecentConverts: Int = 0,
  var adultMaleRecentConvertsUuids: List<String> = emptyList(),

  var adults: Int = 0,
  var adultsUuids: List<String> = emptyList(),

  var baptizedNotConfirmed: Int = 0,
  var baptizedNotConfirmedUuids: List<String> = emptyList(),

  var beehive: Int? = null,
  var beehiveUuids: List<String> = emptyList(),

  var children: Int = 0,

  var childrenAge8to11RecentConverts: Int = 0,
  var childrenAge8to11RecentConvertsUuids: List<String> = emptyList(),
  var childrenUuids: List<String> = emptyList(),

  var deacons: Int = 0,
  var deaconsUuids: List<String> = emptyList(),

  var elders: Int = 0,
  var eldersUuids: List<String> = emptyList(),

  var endowedAdults: Int = 0,
  var endowedAdultsUuids: List<String> = emptyList(),

  var endowedWithRecommend: Int = 0,
  var endowedWithRecommendUuids: List<String> = emptyList(),

  var endowedWithoutRecommend: Int = 0,
  var endowedWithoutRecommendUuids: List<String> = emptyList(),

  var highPriests: Int = 0,
  var highPriestsUuids: List<String> = emptyList(),

  var households: Int = 0,
  var householdsUuids: List<String> = emptyList(),

  var householdsWithChildren: Int = 0,
  var householdsWithChildrenUuids: List<String> = emptyList(),

  var householdsWithSingleParentAndYouthOrChildren: Int = 0,
  var householdsWithSingleParentAndYouthOrChildrenUuids: List<String> = emptyList(),

  var householdsWithYouth: Int = 0,
  var householdsWithYouthUuids: List<String> = emptyList(),

  var householdsWithoutMelchizedekPriesthoodHolder: Int = 0,
  var householdsWithoutMelchizedekPriesthoodHolderUuids: List<String> = emptyList(),

  var individualsNotIncluded: Int = 0,
  var individualsNotIncludedUuids: List<String> = emptyList(),

  var infants: Int = 0,
  var infantsUuids: List<String> = emptyList(),

  var invalidBirthdate: Int = 0,
  var invalidBirthdateUuids: List<String> = emptyList(),

  var laurels: Int? = null,
  var laurelsUuids: List<String> = emptyList(),

  var marriedAdults: Int = 0,
  var marriedAdultsUuids: List<String> = emptyList(),

  var membersOfRecordAge9OrOlder: Int = 0,
  var membersOfRecordAge9OrOlderUuids: List<String> = emptyList(),

  var men: Int = 0,
  var menUuids: List<String> = emptyList(),

  var miaMaids: Int? = null,
  var miaMaidsUuids: List<String> = emptyList(),

  var ordainedRecentConverts: Int = 0,
  var ordainedRecentConvertsUuids: List<String> = emptyList(),

  var priests: Int = 0,
  var priestsUuids: List<String> = emptyList(),

  var prospectiveElders: Int = 0,
  var prospectiveEldersUuids: List<String> = emptyList(),

  var recentConverts: Int = 0,

  var recentConvertsEligibleForOrdination: Int = 0,
  var recentConvertsEligibleForOrdinationUuids: List<String> = emptyList(),
  var recentConvertsUuids: List<String> = emptyList(),

  var singleAdults: Int = 0,
  var singleAdultsUuids: List<String> = emptyList(),

  var teachers: Int = 0,
  var teachersUuids: List<String> = emptyList(),

  var totalMembers: Int = 0,
  var totalMembersUuids: List<String> = emptyList(),

  var unitNumber: Long = 0,

  var unordainedRecentConverts: Int = 0,
  var unordainedRecentConvertsUuids: List<String> = emptyList(),

  var women: Int = 0,
  var womenUuids: List<String> = emptyList(),

  var youngMen: Int = 0,

  var youngMenRecentConverts: Int = 0,
  var youngMenRecentConvertsUuids: List<String> = emptyList(),
  var youngMenUuids: List<String> = emptyList(),

  var youngSingleAdults: Int = 0,
  var youngSingleAdultsUuids: List<String> = emptyList(),

  var youngWomen: Int = 0,

  var youngWomenRecentConverts: Int = 0,
  var youngWomenRecentConvertsUuids: List<String> = emptyList(),
  var youngWomenUuids: List<String> = emptyList(),
)
