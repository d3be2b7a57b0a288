package org.valnoria.ldstools.api.dto.membercallings;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.UnsupportedEncodingException;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individualtype.IndividualType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoIndividual {
    /**
     * Log tag used when id encoding fails.
     */
    public static final String TAG = LDSTools.createTag(DtoIndividual.class);

    private String fullName;
    private String preferredName;
    private String memberId;
    private long individualId;
    private String surname;
    private String givenName;
    private String phone;
    private String email;

    /**
     * Keeps a positive id as given; zero or a negative id is replaced by one derived from the
     * individual's preferred name, so createIndividual must set that name before calling this.
     */
    private long processIndividualId(Individual individual, long indID, long headOfHouseholdId) {
        if (indID <= 0) {
            indID = createIndividualId(headOfHouseholdId, individual.getPreferredName());
        }
        return indID;
    }

    /**
     * Adds each signed UTF-8 byte of the name to the head-of-household id, then makes the total
     * non-positive. Example: head 1000 and "Al" gives 1000+65+108=1173, so the result is -1173.
     * Bytes of non-ASCII characters are negative and lower the sum. A null name throws
     * NullPointerException.
     */
    protected long createIndividualId(long headOfHouseholdId, String preferredName) {
        try {
            long indID = headOfHouseholdId;
            byte[] bytes = preferredName.getBytes("UTF-8");
            for (byte b : bytes) {
                indID += b;
            }
            indID = Math.abs(indID) * -1L;
            return indID;
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "failed to encode individual id", e);
            throw new IllegalStateException("failed to encode individual id", e);
        }
    }

    /**
     * Copies the preferred name, given name, email, member id and phone into a new Individual of
     * the given household. Surname and full name are not carried over. The id is resolved last,
     * after the preferred name is set.
     */
    public Individual createIndividual(IndividualType individualType, long householdId, long headOfHouseholdId) {
        Individual individual = new Individual(householdId);
        individual.setIndividualType(individualType);
        long indID = getIndividualId();
        individual.setPreferredName(getPreferredName());
        individual.setGivenName(getGivenName());
        individual.setEmail(getEmail());
        individual.setMrn(getMemberId());

        String phone = getPhone();
        individual.setPhone(phone);
        if (phone != null) {
            // Keeps only digits for lookup, so "(555) 123-4567" becomes "5551234567"; a null phone
            // leaves the lookup value unset.
            phone = phone.replaceAll("[^0-9]+", "");
            individual.setPhoneLookup(phone);
        }
        long realId = processIndividualId(individual, indID, headOfHouseholdId);
        individual.setLdsIndividualId(realId);
        return individual;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getIndividualId() {
        return individualId;
    }

    public void setIndividualId(long individualId) {
        this.individualId = individualId;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
}
