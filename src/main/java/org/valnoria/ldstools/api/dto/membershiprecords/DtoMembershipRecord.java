/*
 * Holds one membership record as Jackson binds it from JSON. Each property is filled through its
 * setter. The date properties are parsed by DateTimeDeserializer, and the priesthood entries
 * become DtoPriesthoodOffice objects in a list. The two member-id setters pass their value through
 * MembershipRecordParser.formatMrn first. Every other accessor only stores or returns its field,
 * so those values keep whatever form the JSON gave them.
 */
package org.valnoria.ldstools.api.dto.membershiprecords;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.valnoria.ldstools.api.dto.DateTimeDeserializer;
import org.valnoria.ldstools.api.parser.MembershipRecordParser;
import org.valnoria.ldstools.domain.gender.Gender;

/**
 * JSON keys that no property here matches are skipped instead of failing the read. A key renamed
 * at the source therefore leaves its field null with no error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMembershipRecord {
    /**
     * A Long rather than a long, so a missing key leaves null instead of zero.
     */
    private Long individualId;
    private String fullName;
    /**
     * Holds the value as returned by formatMrn, not the raw JSON string, because setMemberId is
     * the only way the field is filled.
     */
    private String memberId;
    /**
     * Every DateTime field carries this annotation so DateTimeDeserializer parses it in place of
     * Jackson's default handling. A new date field needs the same annotation to be read the same
     * way.
     */
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime baptismDate;
    /**
     * Every ratified, covenant and deceased flag is a Boolean wrapper, so null (key absent or JSON
     * null) stays distinct from false.
     */
    private Boolean baptismRatified;
    private String birthCountry;
    private String birthPlace;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime birthdate;
    private Boolean bornInCovenant;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime confirmationDate;
    private Boolean confirmationRatified;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime endowmentDate;
    private Boolean endowmentRatified;
    private String endowmentTemple;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime fathersBirthDate;
    private String fathersName;
    private Gender gender;
    /**
     * The setter is named setSpouseMember, so Jackson binds the JSON key spouseMember to this
     * field, not isSpouseMember.
     */
    private Boolean isSpouseMember;
    private String maidenName;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime marriageDate;
    private String marriagePlace;
    private String missionCountry;
    private String missionLanguage;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime mothersBirthDate;
    private String mothersName;
    /**
     * Starts as an empty list so a record whose JSON has no priesthoodOffices key still returns a
     * list rather than null.
     */
    private List<DtoPriesthoodOffice> priesthoodOffices = new ArrayList<DtoPriesthoodOffice>();
    /**
     * Numeric id of the prior unit. priorUnitName and priorUnitMoveDate are set independently, and
     * nothing here keeps the three consistent.
     */
    private Long priorUnit;
    private String priorUnitName;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime priorUnitMoveDate;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime sealedParentsDate;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime sealedSpouseDate;
    private String sealedSpouseTemple;
    private String sealedToParentsTemple;
    private Boolean sealingToParentsRatified;
    private Boolean sealingToSpouseRatified;
    /**
     * Also passes through formatMrn on the way in, like memberId.
     */
    private String spouseMemberId;
    private String spouseName;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime spouseBirthDate;
    private Boolean spouseDeceased;
    private String recommendStatus;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime recommendExpirationDate;
    /**
     * A primitive defaulting to false, so it is false whenever the key is missing and can never be
     * null.
     */
    private boolean fromAddressUnknown = false;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime movedInDate;

    public Long getIndividualId() {
        return individualId;
    }

    public void setIndividualId(Long individualId) {
        this.individualId = individualId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Jackson calls this setter during binding, so the incoming JSON value is reformatted before
     * storage. Direct callers get the same treatment, and getMemberId returns the formatted form.
     */
    public void setMemberId(String memberId) {
        this.memberId = MembershipRecordParser.formatMrn(memberId);
    }

    public DateTime getBaptismDate() {
        return baptismDate;
    }

    public void setBaptismDate(DateTime baptismDate) {
        this.baptismDate = baptismDate;
    }

    /**
     * Returns the wrapper, so it may be null. Using it directly in a boolean test or assigning it
     * to a boolean unboxes it and throws NullPointerException in that case.
     */
    public Boolean isBaptismRatified() {
        return baptismRatified;
    }

    public void setBaptismRatified(Boolean baptismRatified) {
        this.baptismRatified = baptismRatified;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public DateTime getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(DateTime birthdate) {
        this.birthdate = birthdate;
    }

    public Boolean isBornInCovenant() {
        return bornInCovenant;
    }

    public void setBornInCovenant(Boolean bornInCovenant) {
        this.bornInCovenant = bornInCovenant;
    }

    public DateTime getConfirmationDate() {
        return confirmationDate;
    }

    public void setConfirmationDate(DateTime confirmationDate) {
        this.confirmationDate = confirmationDate;
    }

    public Boolean isConfirmationRatified() {
        return confirmationRatified;
    }

    public void setConfirmationRatified(Boolean confirmationRatified) {
        this.confirmationRatified = confirmationRatified;
    }

    public DateTime getEndowmentDate() {
        return endowmentDate;
    }

    public void setEndowmentDate(DateTime endowmentDate) {
        this.endowmentDate = endowmentDate;
    }

    public Boolean isEndowmentRatified() {
        return endowmentRatified;
    }

    public void setEndowmentRatified(Boolean endowmentRatified) {
        this.endowmentRatified = endowmentRatified;
    }

    public String getEndowmentTemple() {
        return endowmentTemple;
    }

    public void setEndowmentTemple(String endowmentTemple) {
        this.endowmentTemple = endowmentTemple;
    }

    public DateTime getFathersBirthDate() {
        return fathersBirthDate;
    }

    public void setFathersBirthDate(DateTime fathersBirthDate) {
        this.fathersBirthDate = fathersBirthDate;
    }

    public String getFathersName() {
        return fathersName;
    }

    public void setFathersName(String fathersName) {
        this.fathersName = fathersName;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Reads the isSpouseMember field. Like the other Boolean accessors, it can return null.
     */
    public Boolean isSpouseMember() {
        return isSpouseMember;
    }

    /**
     * Jackson derives the property name spouseMember from this method name, and that is the key it
     * fills.
     */
    public void setSpouseMember(Boolean spouseMember) {
        isSpouseMember = spouseMember;
    }

    public String getMaidenName() {
        return maidenName;
    }

    public void setMaidenName(String maidenName) {
        this.maidenName = maidenName;
    }

    public DateTime getMarriageDate() {
        return marriageDate;
    }

    public void setMarriageDate(DateTime marriageDate) {
        this.marriageDate = marriageDate;
    }

    public String getMarriagePlace() {
        return marriagePlace;
    }

    public void setMarriagePlace(String marriagePlace) {
        this.marriagePlace = marriagePlace;
    }

    public String getMissionCountry() {
        return missionCountry;
    }

    public void setMissionCountry(String missionCountry) {
        this.missionCountry = missionCountry;
    }

    public String getMissionLanguage() {
        return missionLanguage;
    }

    public void setMissionLanguage(String missionLanguage) {
        this.missionLanguage = missionLanguage;
    }

    public DateTime getMothersBirthDate() {
        return mothersBirthDate;
    }

    public void setMothersBirthDate(DateTime mothersBirthDate) {
        this.mothersBirthDate = mothersBirthDate;
    }

    public String getMothersName() {
        return mothersName;
    }

    public void setMothersName(String mothersName) {
        this.mothersName = mothersName;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * record.
     */
    public List<DtoPriesthoodOffice> getPriesthoodOffices() {
        return priesthoodOffices;
    }

    /**
     * Stores the given reference as is. Passing null, including a JSON null during binding,
     * replaces the empty default, and getPriesthoodOffices then returns null.
     */
    public void setPriesthoodOffices(List<DtoPriesthoodOffice> priesthoodOffices) {
        this.priesthoodOffices = priesthoodOffices;
    }

    public Long getPriorUnit() {
        return priorUnit;
    }

    public void setPriorUnit(Long priorUnit) {
        this.priorUnit = priorUnit;
    }

    public String getPriorUnitName() {
        return priorUnitName;
    }

    public void setPriorUnitName(String priorUnitName) {
        this.priorUnitName = priorUnitName;
    }

    public DateTime getPriorUnitMoveDate() {
        return priorUnitMoveDate;
    }

    public void setPriorUnitMoveDate(DateTime priorUnitMoveDate) {
        this.priorUnitMoveDate = priorUnitMoveDate;
    }

    public DateTime getSealedParentsDate() {
        return sealedParentsDate;
    }

    public void setSealedParentsDate(DateTime sealedParentsDate) {
        this.sealedParentsDate = sealedParentsDate;
    }

    public DateTime getSealedSpouseDate() {
        return sealedSpouseDate;
    }

    public void setSealedSpouseDate(DateTime sealedSpouseDate) {
        this.sealedSpouseDate = sealedSpouseDate;
    }

    public String getSealedSpouseTemple() {
        return sealedSpouseTemple;
    }

    public void setSealedSpouseTemple(String sealedSpouseTemple) {
        this.sealedSpouseTemple = sealedSpouseTemple;
    }

    public String getSealedToParentsTemple() {
        return sealedToParentsTemple;
    }

    public void setSealedToParentsTemple(String sealedToParentsTemple) {
        this.sealedToParentsTemple = sealedToParentsTemple;
    }

    public Boolean isSealingToParentsRatified() {
        return sealingToParentsRatified;
    }

    public void setSealingToParentsRatified(Boolean sealingToParentsRatified) {
        this.sealingToParentsRatified = sealingToParentsRatified;
    }

    public Boolean isSealingToSpouseRatified() {
        return sealingToSpouseRatified;
    }

    public void setSealingToSpouseRatified(Boolean sealingToSpouseRatified) {
        this.sealingToSpouseRatified = sealingToSpouseRatified;
    }

    public String getSpouseMemberId() {
        return spouseMemberId;
    }

    /**
     * Reformats through formatMrn exactly as setMemberId does, so both member ids are held in the
     * same form.
     */
    public void setSpouseMemberId(String spouseMemberId) {
        this.spouseMemberId = MembershipRecordParser.formatMrn(spouseMemberId);
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public DateTime getSpouseBirthDate() {
        return spouseBirthDate;
    }

    public void setSpouseBirthDate(DateTime spouseBirthDate) {
        this.spouseBirthDate = spouseBirthDate;
    }

    /**
     * Uses a get prefix where the other Boolean flags use is. Callers look it up under this name,
     * and it may return null.
     */
    public Boolean getSpouseDeceased() {
        return spouseDeceased;
    }

    public void setSpouseDeceased(Boolean spouseDeceased) {
        this.spouseDeceased = spouseDeceased;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public DateTime getRecommendExpirationDate() {
        return recommendExpirationDate;
    }

    public void setRecommendExpirationDate(DateTime recommendExpirationDate) {
        this.recommendExpirationDate = recommendExpirationDate;
    }

    /**
     * Never null, unlike the wrapper flags above.
     */
    public boolean isFromAddressUnknown() {
        return fromAddressUnknown;
    }

    /**
     * Takes a primitive, so callers cannot clear it back to an unknown state.
     */
    public void setFromAddressUnknown(boolean fromAddressUnknown) {
        this.fromAddressUnknown = fromAddressUnknown;
    }

    /**
     * Null when the JSON had no moved-in date.
     */
    public DateTime getMovedInDate() {
        return movedInDate;
    }

    public void setMovedInDate(DateTime movedInDate) {
        this.movedInDate = movedInDate;
    }
}
