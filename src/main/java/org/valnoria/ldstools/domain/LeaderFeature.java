/*
 * Gives each leader feature a fixed numeric id, grouped by thousands: 1xxx reports and lists, 2xxx
 * forms, 3xxx confidential views, 4xxx edits, 5001 photo editing, and 0 for UNKNOWN.
 * toLeaderFeature maps an id back to its constant.
 */
package org.valnoria.ldstools.domain;

public enum LeaderFeature {
	UNKNOWN(0),

	// reports,lists,statistics
	ACTION_AND_INTERVIEW_LIST(1001),
	ADULT_MEMBERS_NOT_ENDOWED(1002),
	BIRTHDAY_LIST(1003),
	CALLINGS_BY_ORGANIZATION(1004),
	ENDOWED_WITHOUT_RECOMMEND(1005),
	INDIVIDUAL_ORDINANCE_SUMMARY(1006),
	KEY_INDICATORS(1007),
	MEMBERS_MOVED_IN(1008),
	MEMBERS_WITH_CALLINGS(1009),
	MEMBERS_WITHOUT_CALLINGS(1010),
	MEMBERSHIP_RECORDS(1011),
	NEW_MEMBER(1012),
	OUT_OF_UNIT_CALLINGS(1013),
	QUARTERLY_REPORT(1014),
	ROLLS_AND_LISTS(1015),
	TEMPLE_RECOMMEND_STATUS(1016),
	UNIT_STATISTICS(1017),


	//generate forms
	NEW_BISHOP_RECOMMENDATION(2001),
	NEW_STAKE_PRESIDENT_COUNSELOR_RECOMMENDATION(2002),
	NEW_PATRIARCH_RECOMMENDATION(2003),
	OFFICERS_SUSTAINED_FORM(2004),
	NEW_AND_RETURNING_MEMBER(2005),

	//view confidential information
	CONFIDENTIAL_ACTIONS_IN_PROCESS(3001),
	CONFIDENTIAL_MEMBER_INFORMATION_REPORT(3002),
	DISCIPLINARY_COUNCILS(3003),
	NAME_REMOVAL(3004),
	APPLICATION_TO_THE_FIRST_PRESIDENCY(3005),
	REQUEST_MINUTES(3006),

	//edit information
	CREATE_OR_EDIT_QUARTERLY_REPORTS(4001),
	EDIT_MEMBER_CONTACT_INFORMATION(4002),
	EDIT_MEMBER_CALLING_INFORMATION(4003),
	REQUEST_RECORDS(4004),
	RECORD_CHILD_OF_RECORD_BAPTISM(4005),
	RECORD_AARONIC_PRIESTHOOD_ORDINATION(4006),
	RECORD_MELCHIZEDEK_PRIESTHOOD_ORDINATION(4007),
	EDIT_PHOTOS(5001);


	/**
	 * Held as a long, although every id declared here fits in an int.
	 */
	private long featureId;

	LeaderFeature(long featureId) {
		this.featureId = featureId;
	}

	public long getFeatureId() {
		return featureId;
	}

	/**
	 * Scans values() in declaration order and stops at the first constant whose id matches. The
	 * ids are all distinct, so at most one can match. An id with no match, such as 9999, returns
	 * UNKNOWN rather than null, and so does 0.
	 */
	public static LeaderFeature toLeaderFeature(long featureId) {
		LeaderFeature retFeature = UNKNOWN;
		for (LeaderFeature feature : LeaderFeature.values()) {
			if (feature.getFeatureId() == featureId) {
				retFeature = feature;
				break;
			}
		}
		return retFeature;
	}
}
