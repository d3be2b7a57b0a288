/*
 * Copies a DtoMembershipRecord into domain objects: one method fills an existing Individual in
 * place, and other methods build a Marriage, the baptism, confirmation, endowment and sealing
 * ordinances, and one ordinance per priesthood office. Most single-item builders return null when
 * the record has no date for that event, so callers must check for null before storing the result.
 * Ordinances copy individual.getId() at call time, so the Individual's id must be assigned before
 * those builders run. A static helper turns a 13-character stored membership number into a dashed
 * display form.
 */
package org.valnoria.ldstools.api.parser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.valnoria.ldstools.api.dto.membershiprecords.DtoMembershipRecord;
import org.valnoria.ldstools.api.dto.membershiprecords.DtoPriesthoodOffice;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.marriage.Marriage;
import org.valnoria.ldstools.domain.ordinance.Ordinance;
import org.valnoria.ldstools.domain.ordinancetype.OrdinanceType;
import org.valnoria.ldstools.domain.priesthoodoffice.PriesthoodOffice;

@Singleton
public class MembershipRecordParser {

    /**
     * Substring bounds for formatMrn: the first group is indexes 0 to 2, the second is 5 to 8, and
     * the third runs from 9 to the end, so indexes 3 and 4 are left out of the display form.
     */
    public static final int END_SEG1 = 3;
    public static final int START_SEG2 = 5;
    public static final int END_SEG2 = 9;
    public static final int START_SEG3 = 9;

    /**
     * formatMrn reformats only strings of exactly this length.
     */
    public static final int STORAGE_MRN_SIZE = 13;

    /**
     * The empty constructor is marked for injection so the graph can create the single shared
     * instance.
     */
    @Inject
    public MembershipRecordParser() {
    }

    /**
     * Copies each listed value straight from the record onto the Individual with no checks or
     * defaults. It creates nothing and returns nothing, so the caller owns the Individual and must
     * persist it.
     */
    public void parseIndividualData(
            DtoMembershipRecord dtoMemRec,
            Individual individual) {

        individual.setFullName(dtoMemRec.getFullName());
        individual.setMrn(dtoMemRec.getMemberId());
        individual.setBirthDate(dtoMemRec.getBirthdate());
        individual.setBirthLocation(dtoMemRec.getBirthPlace());
        individual.setBirthCountry(dtoMemRec.getBirthCountry());
        individual.setGender(dtoMemRec.getGender());
        individual.setFatherName(dtoMemRec.getFathersName());
        individual.setFatherBirthDate(dtoMemRec.getFathersBirthDate());
        individual.setMotherName(dtoMemRec.getMothersName());
        individual.setMotherBirthDate(dtoMemRec.getMothersBirthDate());
        individual.setMissionLocation(dtoMemRec.getMissionCountry());
        individual.setMissionLanguage(dtoMemRec.getMissionLanguage());
        individual.setPriorUnitNumber(dtoMemRec.getPriorUnit());
        individual.setPriorUnitName(dtoMemRec.getPriorUnitName());
        individual.setPriorUnitLastDate(dtoMemRec.getPriorUnitMoveDate());
        individual.setMaidenName(dtoMemRec.getMaidenName());
        individual.setRecordsMovedInDate(dtoMemRec.getMovedInDate());
        individual.setUnknownPriorUnit(dtoMemRec.isFromAddressUnknown());

    }

    /**
     * Without a marriage date this returns null, whatever the spouse fields hold. With a date, the
     * Marriage gets the place and all spouse details.
     */
    public Marriage parseMarriage(DtoMembershipRecord dtoMemRec, Individual individual) {
        Marriage marriage = new Marriage();
        DateTime marriageDate = dtoMemRec.getMarriageDate();
        if (marriageDate != null) {
            marriage.setPerformedDate(marriageDate);
            marriage.setLocation(dtoMemRec.getMarriagePlace());
            marriage.setSpouseMrn(dtoMemRec.getSpouseMemberId());
            marriage.setSpouseName(dtoMemRec.getSpouseName());
            marriage.setSpouseBirthDate(dtoMemRec.getSpouseBirthDate());
            marriage.setSpouseMember(dtoMemRec.isSpouseMember());
            marriage.setSpouseDeceased(dtoMemRec.getSpouseDeceased());
        } else {
            marriage = null;
        }
        return marriage;
    }

    /**
     * Builds the baptism ordinance only when a baptism date exists and sets no performer.
     * Otherwise it returns null.
     */
    public Ordinance parseBaptism(DtoMembershipRecord dtoMemRec, Individual individual) {
        Ordinance ordinance;
        DateTime datePerformed = dtoMemRec.getBaptismDate();
        if (datePerformed != null) {
            ordinance = new Ordinance();
            ordinance.setOrdinanceType(OrdinanceType.BAPTISM);
            ordinance.setIndividualId(individual.getId());
            ordinance.setPerformedDate(datePerformed);
            ordinance.setRatified(dtoMemRec.isBaptismRatified());
        } else {
            ordinance = null;
        }
        return ordinance;
    }

    /**
     * Follows the same pattern as parseBaptism, using the confirmation date and ratified flag, and
     * records no performer.
     */
    public Ordinance parseConfirmation(DtoMembershipRecord dtoMemRec, Individual individual) {
        Ordinance ordinance;
        DateTime datePerformed = dtoMemRec.getConfirmationDate();
        if (datePerformed != null) {
            ordinance = new Ordinance();
            ordinance.setOrdinanceType(OrdinanceType.CONFIRMATION);
            ordinance.setIndividualId(individual.getId());
            ordinance.setPerformedDate(datePerformed);
            ordinance.setRatified(dtoMemRec.isConfirmationRatified());
        } else {
            ordinance = null;
        }
        return ordinance;
    }

    /**
     * Works like parseBaptism but also stores the endowment temple as performedBy.
     */
    public Ordinance parseEndowment(DtoMembershipRecord dtoMemRec, Individual individual) {
        Ordinance ordinance;
        DateTime datePerformed = dtoMemRec.getEndowmentDate();
        if (datePerformed != null) {
            ordinance = new Ordinance();
            ordinance.setOrdinanceType(OrdinanceType.ENDOWMENT);
            ordinance.setIndividualId(individual.getId());
            ordinance.setPerformedDate(datePerformed);
            ordinance.setPerformedBy(dtoMemRec.getEndowmentTemple());
            ordinance.setRatified(dtoMemRec.isEndowmentRatified());
        } else {
            ordinance = null;
        }
        return ordinance;
    }

    /**
     * Besides building the ordinance, this writes bornInCovenant onto the Individual and treats a
     * null flag as false. An ordinance is produced when a sealing date exists or the person is
     * born in covenant. For born-in-covenant, the date and temple stay unset even if the record
     * has them. Example: a null date with the flag true gives an ordinance holding only type, id
     * and ratified; a null date with a null flag gives null.
     */
    public Ordinance parseSealToParents(DtoMembershipRecord dtoMemRec, Individual individual) {
        Ordinance ordinance;
        DateTime datePerformed = dtoMemRec.getSealedParentsDate();
        individual.setBornInCovenant(dtoMemRec.isBornInCovenant() == null ? false : dtoMemRec.isBornInCovenant());
        if (datePerformed != null || individual.isBornInCovenant()) {
            ordinance = new Ordinance();
            ordinance.setOrdinanceType(OrdinanceType.SEAL_PARENT);
            ordinance.setIndividualId(individual.getId());
            ordinance.setRatified(dtoMemRec.isSealingToParentsRatified());
            if (!individual.isBornInCovenant()) {
                ordinance.setPerformedDate(datePerformed);
                ordinance.setPerformedBy(dtoMemRec.getSealedToParentsTemple());
            }
        } else {
            ordinance = null;
        }
        return ordinance;
    }

    /**
     * Without a sealed-spouse date this returns null. With one, the ordinance gets the date, the
     * temple and the ratified flag.
     */
    public Ordinance parseSealToSpouse(DtoMembershipRecord dtoMemRec, Individual individual) {
        Ordinance ordinance;
        DateTime datePerformed = dtoMemRec.getSealedSpouseDate();
        if (datePerformed != null) {
            ordinance = new Ordinance();
            ordinance.setOrdinanceType(OrdinanceType.SEAL_SPOUSE);
            ordinance.setIndividualId(individual.getId());
            ordinance.setPerformedDate(datePerformed);
            ordinance.setPerformedBy(dtoMemRec.getSealedSpouseTemple());
            ordinance.setRatified(dtoMemRec.isSealingToSpouseRatified());
        } else {
            ordinance = null;
        }
        return ordinance;
    }

    /**
     * Builds one ordination per entry in the record's priesthood office list, in list order, and
     * an empty list gives an empty result. An entry whose code cannot be mapped still yields an
     * ordinance of type UNKNOWN and is not skipped.
     */
    public List<Ordinance> parsePriesthoodOrdinations(
            DtoMembershipRecord dtoMemRec,
            Individual individual)
            throws JSONException {
        List<Ordinance> ordinances = new ArrayList<>();

        for (DtoPriesthoodOffice dtoPriesthoodOffice : dtoMemRec.getPriesthoodOffices()) {

            PriesthoodOffice office = PriesthoodOffice.UNKNOWN;
            Long officeCode = dtoPriesthoodOffice.getPriesthoodOfficeCode();
            // Codes are read as enum ordinals: any code up to HIGH_PRIEST's ordinal indexes
            // PriesthoodOffice.values() directly, and a larger code stays UNKNOWN. The mapping
            // depends on the enum's declaration order, so reordering PriesthoodOffice changes
            // which office each code means.
            if (officeCode <= PriesthoodOffice.HIGH_PRIEST.ordinal()) {
                office = PriesthoodOffice.values()[officeCode.intValue()];
            }

            OrdinanceType type;
            switch (office) {
                case HIGH_PRIEST:
                    type = OrdinanceType.ORD_HP;
                    break;
                case SEVENTY:
                    type = OrdinanceType.ORD_SEVENTY;
                    break;
                case ELDER:
                    type = OrdinanceType.ORD_ELDER;
                    break;
                case PRIEST:
                    type = OrdinanceType.ORD_PRIEST;
                    break;
                case TEACHER:
                    type = OrdinanceType.ORD_TEACHER;
                    break;
                case DEACON:
                    type = OrdinanceType.ORD_DEACON;
                    break;
                // Any office outside the six listed, including UNKNOWN, gets the UNKNOWN ordinance
                // type.
                default:
                    type = OrdinanceType.UNKNOWN;
            }

            DateTime datePerformed = dtoPriesthoodOffice.getOrdinationDate();
            String performedBy = dtoPriesthoodOffice.getPerformedBy();
            boolean ratified = dtoPriesthoodOffice.isRatified();

            ordinances.add(createOrdinance(individual, type, datePerformed, performedBy, ratified));
        }

        return ordinances;
    }

    /**
     * This is the shared builder for ordinations. Unlike the single-item parsers, it never returns
     * null and stores the date and performer even when they are null.
     */
    private Ordinance createOrdinance(
            Individual individual,
            OrdinanceType type,
            DateTime datePerformed,
            String performedBy,
            boolean ratified) {
        Ordinance ord = new Ordinance();
        ord.setOrdinanceType(type);
        ord.setIndividualId(individual.getId());
        ord.setPerformedDate(datePerformed);
        ord.setPerformedBy(performedBy);
        ord.setRatified(ratified);
        return ord;
    }

    /**
     * Splits a 13-character stored number into three dash-separated groups and returns any other
     * length unchanged. Example: "0001234567890" becomes "000-3456-7890", with the characters at
     * indexes 3 and 4 dropped.
     */
    public static String formatMrn(String storageMrn) {
        StringBuilder displayMrn = new StringBuilder();
        if (storageMrn.length() == STORAGE_MRN_SIZE) {
            displayMrn.append(storageMrn.substring(0, END_SEG1));
            displayMrn.append('-');
            displayMrn.append(storageMrn.substring(START_SEG2, END_SEG2));
            displayMrn.append('-');
            displayMrn.append(storageMrn.substring(START_SEG3));
            storageMrn = displayMrn.toString();
        }
        return storageMrn;
    }


}
