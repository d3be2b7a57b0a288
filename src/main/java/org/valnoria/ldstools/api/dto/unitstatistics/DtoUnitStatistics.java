/*
 * Receives one unit's statistics from JSON through Jackson: a boxed unit number and a long list of
 * int counts, each with a plain getter and setter. Nothing is computed or checked here; every
 * value is returned exactly as it was bound, so totals and their breakdowns may disagree if the
 * source sends inconsistent numbers. Jackson picks the JSON key for each count from its setter
 * name, so renaming a setter changes which key fills it.
 */
package org.valnoria.ldstools.api.dto.unitstatistics;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown keys are dropped silently; if the source renames a key, the matching field just stays at
 * 0 instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoUnitStatistics {

    /**
     * Boxed, so a missing unit number stays null and can be told apart from a real value; the int
     * counts below have no such state.
     */
    private Long unitNumber;
    /**
     * Primitive ints start at 0, and under Jackson's default settings a JSON null also becomes 0,
     * so a zero here may mean either a real count of zero or a key that was absent.
     */
    private int adultFemaleRecentConverts;
    private int adultMaleRecentConverts;
    /**
     * adults is not tied to marriedAdults or singleAdults; with adults 100, marriedAdults 60 and
     * singleAdults 30, all three are kept as sent even though 60 + 30 is 90.
     */
    private int adults;
    private int baptizedNotConfirmed;
    private int beehive;
    private int children;
    private int childrenAge8to11RecentConverts;
    private int deacons;
    private int elders;
    /**
     * endowedAdults is not recomputed from endowedWithRecommend plus endowedWithoutRecommend;
     * values of 50, 30 and 15 are all kept even though 30 + 15 is 45.
     */
    private int endowedAdults;
    private int endowedWithRecommend;
    private int endowedWithoutRecommend;
    private int highPriests;
    /**
     * households and the household counts after it are independent fields, none derived from
     * another.
     */
    private int households;
    private int householdsWithChildren;
    private int householdsWithSingleParentAndYouthOrChildren;
    private int householdsWithYouth;
    private int householdsWithoutMelchizedekPriesthoodHolder;
    private int individualsNotIncluded;
    private int infants;
    private int invalidBirthdate;
    private int laurels;
    private int marriedAdults;
    /**
     * A JSON number too large for an int, such as 3000000000, makes Jackson reject the value with
     * an exception rather than wrapping it.
     */
    private int membersOfRecordAge9OrOlder;
    private int men;

    private int miaMaids;
    private int ordainedRecentConverts;
    private int priests;
    private int prospectiveElders;

    /**
     * recentConverts is stored separately from ordainedRecentConverts and
     * unordainedRecentConverts; the class never checks that the two add up to it.
     */
    private int recentConverts;
    private int recentConvertsEligibleForOrdination;
    private int singleAdults;

    private int teachers;
    /**
     * totalMembers is taken as received, not summed from men, women, children or any other count
     * here.
     */
    private int totalMembers;
    private int unordainedRecentConverts;
    private int women;
    private int youngMen;
    private int youngMenRecentConverts;
    private int youngSingleAdults;
    private int youngWomen;
    private int youngWomenRecentConverts;

    /**
     * Returns the boxed value; assigning it to a long when the key was missing throws
     * NullPointerException on unboxing.
     */
    public Long getUnitNumber() {
        return unitNumber;
    }

    /**
     * Jackson binds the unitNumber key through this setter; a null in the payload leaves the field
     * null.
     */
    public void setUnitNumber(Long unitNumber) {
        this.unitNumber = unitNumber;
    }

    /**
     * Getters return the stored value directly; calling one before binding returns 0.
     */
    public int getAdultFemaleRecentConverts() {
        return adultFemaleRecentConverts;
    }

    public void setAdultFemaleRecentConverts(int adultFemaleRecentConverts) {
        this.adultFemaleRecentConverts = adultFemaleRecentConverts;
    }

    public int getAdultMaleRecentConverts() {
        return adultMaleRecentConverts;
    }

    public void setAdultMaleRecentConverts(int adultMaleRecentConverts) {
        this.adultMaleRecentConverts = adultMaleRecentConverts;
    }

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getBaptizedNotConfirmed() {
        return baptizedNotConfirmed;
    }

    public void setBaptizedNotConfirmed(int baptizedNotConfirmed) {
        this.baptizedNotConfirmed = baptizedNotConfirmed;
    }

    public int getBeehive() {
        return beehive;
    }

    public void setBeehive(int beehive) {
        this.beehive = beehive;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getChildrenAge8to11RecentConverts() {
        return childrenAge8to11RecentConverts;
    }

    /**
     * The digits stay part of the property name, so the bound key must be
     * childrenAge8to11RecentConverts exactly.
     */
    public void setChildrenAge8to11RecentConverts(int childrenAge8to11RecentConverts) {
        this.childrenAge8to11RecentConverts = childrenAge8to11RecentConverts;
    }

    public int getDeacons() {
        return deacons;
    }

    public void setDeacons(int deacons) {
        this.deacons = deacons;
    }

    public int getElders() {
        return elders;
    }

    public void setElders(int elders) {
        this.elders = elders;
    }

    public int getEndowedAdults() {
        return endowedAdults;
    }

    public void setEndowedAdults(int endowedAdults) {
        this.endowedAdults = endowedAdults;
    }

    public int getEndowedWithRecommend() {
        return endowedWithRecommend;
    }

    public void setEndowedWithRecommend(int endowedWithRecommend) {
        this.endowedWithRecommend = endowedWithRecommend;
    }

    public int getEndowedWithoutRecommend() {
        return endowedWithoutRecommend;
    }

    public void setEndowedWithoutRecommend(int endowedWithoutRecommend) {
        this.endowedWithoutRecommend = endowedWithoutRecommend;
    }

    public int getHighPriests() {
        return highPriests;
    }

    public void setHighPriests(int highPriests) {
        this.highPriests = highPriests;
    }

    public int getHouseholds() {
        return households;
    }

    public void setHouseholds(int households) {
        this.households = households;
    }

    public int getHouseholdsWithChildren() {
        return householdsWithChildren;
    }

    public void setHouseholdsWithChildren(int householdsWithChildren) {
        this.householdsWithChildren = householdsWithChildren;
    }

    public int getHouseholdsWithSingleParentAndYouthOrChildren() {
        return householdsWithSingleParentAndYouthOrChildren;
    }

    /**
     * The key this setter binds must match the whole name character for character, including case,
     * since Jackson's default matching is case-sensitive.
     */
    public void setHouseholdsWithSingleParentAndYouthOrChildren(int householdsWithSingleParentAndYouthOrChildren) {
        this.householdsWithSingleParentAndYouthOrChildren = householdsWithSingleParentAndYouthOrChildren;
    }

    public int getHouseholdsWithYouth() {
        return householdsWithYouth;
    }

    public void setHouseholdsWithYouth(int householdsWithYouth) {
        this.householdsWithYouth = householdsWithYouth;
    }

    public int getHouseholdsWithoutMelchizedekPriesthoodHolder() {
        return householdsWithoutMelchizedekPriesthoodHolder;
    }

    public void setHouseholdsWithoutMelchizedekPriesthoodHolder(int householdsWithoutMelchizedekPriesthoodHolder) {
        this.householdsWithoutMelchizedekPriesthoodHolder = householdsWithoutMelchizedekPriesthoodHolder;
    }

    public int getIndividualsNotIncluded() {
        return individualsNotIncluded;
    }

    public void setIndividualsNotIncluded(int individualsNotIncluded) {
        this.individualsNotIncluded = individualsNotIncluded;
    }

    public int getInfants() {
        return infants;
    }

    public void setInfants(int infants) {
        this.infants = infants;
    }

    public int getInvalidBirthdate() {
        return invalidBirthdate;
    }

    public void setInvalidBirthdate(int invalidBirthdate) {
        this.invalidBirthdate = invalidBirthdate;
    }

    public int getLaurels() {
        return laurels;
    }

    public void setLaurels(int laurels) {
        this.laurels = laurels;
    }

    public int getMarriedAdults() {
        return marriedAdults;
    }

    public void setMarriedAdults(int marriedAdults) {
        this.marriedAdults = marriedAdults;
    }

    /**
     * Only holds the count sent; no age is checked here.
     */
    public int getMembersOfRecordAge9OrOlder() {
        return membersOfRecordAge9OrOlder;
    }

    public void setMembersOfRecordAge9OrOlder(int membersOfRecordAge9OrOlder) {
        this.membersOfRecordAge9OrOlder = membersOfRecordAge9OrOlder;
    }

    public int getMen() {
        return men;
    }

    public void setMen(int men) {
        this.men = men;
    }

    public int getMiaMaids() {
        return miaMaids;
    }

    public void setMiaMaids(int miaMaids) {
        this.miaMaids = miaMaids;
    }

    public int getOrdainedRecentConverts() {
        return ordainedRecentConverts;
    }

    public void setOrdainedRecentConverts(int ordainedRecentConverts) {
        this.ordainedRecentConverts = ordainedRecentConverts;
    }

    public int getPriests() {
        return priests;
    }

    public void setPriests(int priests) {
        this.priests = priests;
    }

    public int getProspectiveElders() {
        return prospectiveElders;
    }

    public void setProspectiveElders(int prospectiveElders) {
        this.prospectiveElders = prospectiveElders;
    }

    public int getRecentConverts() {
        return recentConverts;
    }

    public void setRecentConverts(int recentConverts) {
        this.recentConverts = recentConverts;
    }

    public int getRecentConvertsEligibleForOrdination() {
        return recentConvertsEligibleForOrdination;
    }

    public void setRecentConvertsEligibleForOrdination(int recentConvertsEligibleForOrdination) {
        this.recentConvertsEligibleForOrdination = recentConvertsEligibleForOrdination;
    }

    public int getSingleAdults() {
        return singleAdults;
    }

    public void setSingleAdults(int singleAdults) {
        this.singleAdults = singleAdults;
    }

    public int getTeachers() {
        return teachers;
    }

    public void setTeachers(int teachers) {
        this.teachers = teachers;
    }

    public int getTotalMembers() {
        return totalMembers;
    }

    /**
     * Accepts any int, including negative values; no range is enforced on this or any other count.
     */
    public void setTotalMembers(int totalMembers) {
        this.totalMembers = totalMembers;
    }

    public int getUnordainedRecentConverts() {
        return unordainedRecentConverts;
    }

    public void setUnordainedRecentConverts(int unordainedRecentConverts) {
        this.unordainedRecentConverts = unordainedRecentConverts;
    }

    public int getWomen() {
        return women;
    }

    public void setWomen(int women) {
        this.women = women;
    }

    public int getYoungMen() {
        return youngMen;
    }

    public void setYoungMen(int youngMen) {
        this.youngMen = youngMen;
    }

    public int getYoungMenRecentConverts() {
        return youngMenRecentConverts;
    }

    /**
     * youngMenRecentConverts is a separate field; changing it leaves youngMen unchanged.
     */
    public void setYoungMenRecentConverts(int youngMenRecentConverts) {
        this.youngMenRecentConverts = youngMenRecentConverts;
    }

    public int getYoungSingleAdults() {
        return youngSingleAdults;
    }

    public void setYoungSingleAdults(int youngSingleAdults) {
        this.youngSingleAdults = youngSingleAdults;
    }

    /**
     * Returns youngWomen only; youngWomenRecentConverts is not added to it.
     */
    public int getYoungWomen() {
        return youngWomen;
    }

    public void setYoungWomen(int youngWomen) {
        this.youngWomen = youngWomen;
    }

    public int getYoungWomenRecentConverts() {
        return youngWomenRecentConverts;
    }

    /**
     * Like every other count setter, it only overwrites the field, so calling it twice keeps the
     * second value.
     */
    public void setYoungWomenRecentConverts(int youngWomenRecentConverts) {
        this.youngWomenRecentConverts = youngWomenRecentConverts;
    }

}
