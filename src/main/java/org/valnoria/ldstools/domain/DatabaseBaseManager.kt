/*
 * Builds the SQLite schema for several databases that share one manager, choosing the tables and
 * views to create from the database's name. onCreate compares androidDatabase.name with six fixed
 * names and calls the matching create*Tables method. onCreateViews and onDropViews do the same for
 * the two names that have views, "ldstoolz" and "temple_details". Each create or drop method takes
 * the database's wrapper, opens a transaction, and issues its statements through
 * AndroidBaseManager.createTable or dropTable in a fixed order. It then marks the transaction
 * successful and ends it, so the statements commit together. Every statement uses IF NOT EXISTS or
 * IF EXISTS, so running a method again on a database that already holds those objects leaves them
 * unchanged.
 */
package org.valnoria.ldstools.domain

import org.dbtools.android.domain.AndroidBaseManager
import org.dbtools.android.domain.AndroidDatabase
import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.config.DatabaseConfig
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager
import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdViewManager
import org.valnoria.ldstools.domain.htvtpersonview.HtvtPersonViewManager
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherViewManager
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewManager
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewManager
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryViewManager
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewManager
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewManager
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportViewManager
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleViewManager
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryViewManager
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager
import org.valnoria.ldstools.domain.unitclassrolllistview.UnitClassRollListViewManager
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualViewManager
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryViewManager

/**
 * Holds no fields of its own; the DatabaseConfig goes straight to the AndroidDatabaseManager
 * constructor, so each method works only on the AndroidDatabase it is given. The class is
 * abstract, so it is used through a subclass. Every create and drop method is open, so a subclass
 * can replace one database's schema without touching the name dispatch in onCreate, onCreateViews
 * and onDropViews.
 */
abstract class DatabaseBaseManager(databaseConfig: DatabaseConfig) : AndroidDatabaseManager(databaseConfig) {

    /**
     * Creates every table of the "ldstoolz" database in the order written. SQLite does not check
     * that a table named in a FOREIGN KEY clause exists when the child table is created. Links to
     * tables made further down, such as INDIVIDUAL to MARRIAGE or ACTION_INTERVIEW_PERSON to
     * ACTION_INTERVIEW_SECTION, therefore do not force a different order. Several SQL strings add
     * a CREATE INDEX after their CREATE TABLE, and that index statement comes after the table it
     * names.
     */
    open fun createLdstoolzTables(androidDatabase: AndroidDatabase) {
        // Fetched once, so the begin, every createTable call and the end of the transaction all go
        // through the same wrapper.
        val databaseWrapper = androidDatabase.databaseWrapper
        // The transaction is opened before the first statement, so the whole schema commits at
        // once when endTransaction runs after setTransactionSuccessful. The first table,
        // DATABASE_METADATA, holds typed values. Each row has a DATABASE_METADATA_TYPE_ID, a
        // required INT_VALUE and an optional TEXT_VALUE. Its AUTOINCREMENT key never hands out an
        // id again, even after that row is deleted.
        databaseWrapper.beginTransaction()

        // Create table(s)

        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS DATABASE_METADATA ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                DATABASE_METADATA_TYPE_ID INTEGER,
                INT_VALUE INTEGER NOT NULL,
                TEXT_VALUE TEXT
            );
        """)

        // LDS_UNIT's _id is INTEGER NOT NULL PRIMARY KEY without AUTOINCREMENT, which makes it
        // SQLite's rowid alias, so the inserter can supply the unit's id. If the id is left out,
        // SQLite picks one above the current maximum, and it may reuse the id of a deleted highest
        // row. The USER_* and THUMBNAILS_DOWNLOADED columns are 0/1 integers, since SQLite has no
        // boolean type. They default to 0, so an insert may omit them.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS LDS_UNIT ( 
                _id INTEGER NOT NULL PRIMARY KEY,
                LDS_AREA_ID INTEGER NOT NULL,
                LDS_STAKE_ID INTEGER NOT NULL,
                UNIT_NAME TEXT NOT NULL,
                UNIT_TYPE INTEGER NOT NULL,
                USER_WARD INTEGER DEFAULT 0 NOT NULL,
                USER_HAS_CALLING_IN_UNIT INTEGER DEFAULT 0 NOT NULL,
                USER_STAKE_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,
                USER_WARD_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,
                USER_PHOTO_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,
                THUMBNAILS_DOWNLOADED INTEGER DEFAULT 0 NOT NULL
            );
        """)

        // HOUSEHOLD links to a unit through UNIT_ID and to a person through HEAD_INDIVIDUAL_ID,
        // and COUPLE_NAME and COUPLE_NAME_ORDERABLE are both required with no default. LAT and LNG
        // are NOT NULL with a default of 0.0, so a household inserted without coordinates reads
        // back as 0.0, 0.0 rather than NULL. IMAGE_SUBMITTED_DATE_ID defaults to 0, while the
        // other IMAGE_* columns stay nullable.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HOUSEHOLD ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_ID INTEGER NOT NULL,
                HEAD_INDIVIDUAL_ID INTEGER NOT NULL,
                NAME TEXT NOT NULL,
                COUPLE_NAME TEXT NOT NULL,
                COUPLE_NAME_ORDERABLE TEXT NOT NULL,
                PHONE TEXT,
                PHONE_LOOKUP TEXT,
                EMAIL TEXT,
                LAT REAL DEFAULT 0.0 NOT NULL,
                LNG REAL DEFAULT 0.0 NOT NULL,
                ADDRESS1 TEXT,
                ADDRESS2 TEXT,
                ADDRESS3 TEXT,
                ADDRESS4 TEXT,
                STATE TEXT,
                POSTAL TEXT,
                IMAGE_ID TEXT,
                IMAGE_SUBMITTED_DATE_ID INTEGER DEFAULT 0 NOT NULL,
                IMAGE_LAST_UPDATE INTEGER,
                IMAGE_STATUS_ID INTEGER,
                IMAGE_WIDTH INTEGER,
                IMAGE_HEIGHT INTEGER,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // INDIVIDUAL carries two ids. Its own AUTOINCREMENT _id is what ORDINANCE and
        // ACTION_INTERVIEW_PERSON reference. LDS_INDIVIDUAL_ID is what CALLING, TEMPLE_RECOMMEND
        // and the HTVT_* tables reference, and the index in the same string serves lookups by it.
        // BIRTH_DAY and BIRTH_MONTH are NOT NULL without a default while BIRTH_DATE is nullable,
        // so every insert must give a day and month even when the full date is absent.
        // MARRIAGE_ID, HOUSEHOLD_ORDER, IMAGE_SUBMITTED_DATE_ID and PRIOR_UNIT_NUMBER are required
        // too.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS INDIVIDUAL ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                HOUSEHOLD_ID INTEGER NOT NULL,
                INDIVIDUAL_TYPE_ID INTEGER,
                HOUSEHOLD_ORDER INTEGER NOT NULL,
                PREFERRED_NAME TEXT NOT NULL,
                PREFERRED_NAME_ORDERABLE TEXT NOT NULL,
                FULL_NAME TEXT NOT NULL,
                GIVEN_NAME TEXT,
                BIRTH_DATE INTEGER,
                BIRTH_DAY INTEGER NOT NULL,
                BIRTH_MONTH INTEGER NOT NULL,
                BIRTH_LOCATION TEXT,
                BIRTH_COUNTRY TEXT,
                GENDER INTEGER,
                MRN TEXT,
                PHONE TEXT,
                PHONE_LOOKUP TEXT,
                EMAIL TEXT,
                IMAGE_ID TEXT,
                IMAGE_SUBMITTED_DATE_ID INTEGER NOT NULL,
                IMAGE_LAST_UPDATE INTEGER,
                IMAGE_STATUS_ID INTEGER,
                IMAGE_WIDTH INTEGER,
                IMAGE_HEIGHT INTEGER,
                LIVES_WITH_SPOUSE INTEGER DEFAULT 0 NOT NULL,
                MARRIAGE_ID INTEGER NOT NULL,
                MAIDEN_NAME TEXT,
                FATHER_NAME TEXT,
                FATHER_BIRTH_DATE INTEGER,
                MOTHER_NAME TEXT,
                MOTHER_BIRTH_DATE INTEGER,
                MISSION_LOCATION TEXT,
                MISSION_LANGUAGE TEXT,
                PRIOR_UNIT_NUMBER INTEGER NOT NULL,
                PRIOR_UNIT_NAME TEXT,
                PRIOR_UNIT_LAST_DATE INTEGER,
                RECORDS_MOVED_IN_DATE INTEGER,
                FROM_ADDRESS_UNKNOWN INTEGER DEFAULT 0 NOT NULL,
                BORN_IN_COVENANT INTEGER DEFAULT 0 NOT NULL,
                NOT_ACCOUNTABLE INTEGER DEFAULT 0 NOT NULL,
                PRIESTHOOD_OFFICE INTEGER,
                FOREIGN KEY (HOUSEHOLD_ID) REFERENCES HOUSEHOLD (_id),
                FOREIGN KEY (MARRIAGE_ID) REFERENCES MARRIAGE (_id)
            );
            CREATE INDEX IF NOT EXISTS INDIVIDUALLDS_INDIVIDUAL_ID_IDX ON INDIVIDUAL (LDS_INDIVIDUAL_ID);
        """)

        // Each ORDINANCE row points to an INDIVIDUAL by its local AUTOINCREMENT _id, not by
        // LDS_INDIVIDUAL_ID. The person's row therefore has to exist before its generated id is
        // known. TYPE_ID, PERFORMED_DATE and PERFORMED_BY may all be NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS ORDINANCE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                TYPE_ID INTEGER,
                INDIVIDUAL_ID INTEGER NOT NULL,
                PERFORMED_DATE INTEGER,
                PERFORMED_BY TEXT,
                FOREIGN KEY (INDIVIDUAL_ID) REFERENCES INDIVIDUAL (_id)
            );
        """)

        // UNIT_CLASS pairs a unit with a CLASS_ID, and CLASS_TYPE_GROUP_ID is required.
        // ORGANIZATION's SUB_ORG_ID and PARENT_SUB_ORG_ID declare foreign keys to this CLASS_ID
        // rather than to _id. The index on CLASS_ID serves lookups by that value.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS UNIT_CLASS ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_ID INTEGER NOT NULL,
                CLASS_ID INTEGER NOT NULL,
                CLASS_TYPE_GROUP_ID INTEGER NOT NULL,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
            CREATE INDEX IF NOT EXISTS UNIT_CLASSCLASS_ID_IDX ON UNIT_CLASS (CLASS_ID); 
        """)

        // UNIT_CLASS_ROLL names a person by INDIVIDUAL_LDS_ID, which refers to
        // INDIVIDUAL.LDS_INDIVIDUAL_ID even though the words are in a different order. It names
        // the class by CLASS_ID, which is indexed for listing one class. INSTRUCTOR is a 0/1 flag
        // that reads as 0 when an insert leaves it out.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS UNIT_CLASS_ROLL ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                INDIVIDUAL_LDS_ID INTEGER NOT NULL,
                CLASS_ID INTEGER NOT NULL,
                INSTRUCTOR INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (INDIVIDUAL_LDS_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
            CREATE INDEX IF NOT EXISTS UNIT_CLASS_ROLLCLASS_ID_IDX ON UNIT_CLASS_ROLL (CLASS_ID); 
        """)

        // UNIT_CLASS_TYPE attaches CLASS_TYPE_ID values to a UNIT_CLASS row through that row's
        // _id. A class with three types takes three rows. There is no UNIQUE clause, so a repeated
        // pair is stored as an extra row. The index on CLASS_TYPE_ID serves searches by type.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS UNIT_CLASS_TYPE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_CLASS_ID INTEGER NOT NULL,
                CLASS_TYPE_ID INTEGER NOT NULL,
                FOREIGN KEY (UNIT_CLASS_ID) REFERENCES UNIT_CLASS (_id)
            );
            CREATE INDEX IF NOT EXISTS UNIT_CLASS_TYPECLASS_TYPE_ID_IDX ON UNIT_CLASS_TYPE (CLASS_TYPE_ID); 
        """)

        // TEMPLE_RECOMMEND keys on LDS_INDIVIDUAL_ID, with no index created for it. STATUS_TYPE_ID
        // and EXPIRATION_DATE are nullable, so a row may hold neither a status nor a date.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_RECOMMEND ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                STATUS_TYPE_ID INTEGER,
                EXPIRATION_DATE INTEGER,
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // MARRIAGE is created after INDIVIDUAL even though INDIVIDUAL.MARRIAGE_ID references it,
        // which SQLite accepts at creation time. SPOUSE_MEMBER is this table's only flag and
        // defaults to 1, not 0, so a row inserted without it reads back as 1. SPOUSE_MRN, the
        // dates and the names are all nullable.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MARRIAGE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                SPOUSE_MRN TEXT,
                PERFORMED_DATE INTEGER,
                LOCATION TEXT,
                COUNTRY TEXT,
                SPOUSE_NAME TEXT,
                SPOUSE_MEMBER INTEGER DEFAULT 1 NOT NULL,
                SPOUSE_BIRTH_DATE INTEGER
            );
        """)

        // Both PARENT_SUB_ORG_ID and SUB_ORG_ID are required and declare foreign keys to
        // UNIT_CLASS.CLASS_ID rather than to its _id. PARENT_ORGANIZATION_ID and the type,
        // instance, ORG_ORDER and OTHER_CALLINGS columns default to 0, so an insert can give just
        // UNIT_ID, NAME and the two sub-org ids. The HTVT_* tables and HTVT_ASSIGNMENT_VIEW reach
        // an organization by matching their AUXILIARY_ID against SUB_ORG_ID, not against _id.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS ORGANIZATION ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_ID INTEGER NOT NULL,
                NAME TEXT NOT NULL,
                PARENT_SUB_ORG_ID INTEGER NOT NULL,
                PARENT_ORG_TYPE_ID INTEGER DEFAULT 0 NOT NULL,
                PARENT_ORG_TYPE_INSTANCE INTEGER DEFAULT 0 NOT NULL,
                PARENT_ORGANIZATION_ID INTEGER DEFAULT 0 NOT NULL,
                SUB_ORG_ID INTEGER NOT NULL,
                ORG_TYPE_ID INTEGER DEFAULT 0 NOT NULL,
                ORG_TYPE_INSTANCE INTEGER DEFAULT 0 NOT NULL,
                ORG_ORDER INTEGER DEFAULT 0 NOT NULL,
                OTHER_CALLINGS INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id),
                FOREIGN KEY (PARENT_SUB_ORG_ID) REFERENCES UNIT_CLASS (CLASS_ID),
                FOREIGN KEY (SUB_ORG_ID) REFERENCES UNIT_CLASS (CLASS_ID)
            );
        """)

        // CALLING links a person by LDS_INDIVIDUAL_ID, which is indexed here, to an ORGANIZATION
        // by its _id and to a unit. POSITION_TYPE_ID, CALLING_ORDER and NAME are required with no
        // default. SET_APART is a 0/1 flag defaulting to 0, and ACTIVE_DATE may be NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CALLING ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                POSITION_TYPE_ID INTEGER NOT NULL,
                ORGANIZATION_ID INTEGER NOT NULL,
                CALLING_ORDER INTEGER NOT NULL,
                NAME TEXT NOT NULL,
                ACTIVE_DATE INTEGER,
                SET_APART INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id),
                FOREIGN KEY (ORGANIZATION_ID) REFERENCES ORGANIZATION (_id)
            );
            CREATE INDEX IF NOT EXISTS CALLINGLDS_INDIVIDUAL_ID_IDX ON CALLING (LDS_INDIVIDUAL_ID);
        """)

        // MISSIONARY keeps two unit references, STAKE_UNIT_ID and UNIT_ID, both with foreign key
        // clauses. INDIVIDUAL_ID has an index but no foreign key clause. MISSION_UNIT_NUMBER
        // defaults to 0, and the descriptive columns, including the image size fields, are
        // nullable.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                INDIVIDUAL_ID INTEGER NOT NULL,
                STAKE_UNIT_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                PROS_AREA_ID INTEGER,
                MISSIONARY_GENDER INTEGER,
                MISSIONARY_TYPE INTEGER,
                DIRECTORY_NAME TEXT,
                EMAIL_ADDRESS TEXT,
                MISSION_NAME TEXT,
                MISSION_PHONE TEXT,
                MISSION_ADDRESS TEXT,
                MISSION_UNIT_NUMBER INTEGER DEFAULT 0 NOT NULL,
                IMAGE_LAST_UPDATE INTEGER,
                IMAGE_WIDTH INTEGER,
                IMAGE_HEIGHT INTEGER,
                FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id),
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARYINDIVIDUAL_ID_IDX ON MISSIONARY (INDIVIDUAL_ID);
        """)

        // CALENDAR_COLOR stores one nullable COLOR string per AUTOINCREMENT row. No table here
        // declares a foreign key to it; CALENDAR keeps its own COLOR text.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CALENDAR_COLOR ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                COLOR TEXT
            );
        """)

        // CALENDAR holds a local _id and CALENDAR_LDS_ID, which is indexed and is the value
        // CALENDAR_EVENT stores. No foreign key is declared between the two tables. DISPLAYED and
        // SUBSCRIBABLE default to 1, while SUBSCRIBED, BLOCK_EVENT_REMINDERS and NEED_SYNC default
        // to 0. A calendar inserted with no flags therefore reads back with DISPLAYED=1,
        // SUBSCRIBABLE=1 and SUBSCRIBED=0.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CALENDAR ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                STAKE_UNIT_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                CALENDAR_LDS_ID INTEGER NOT NULL,
                NAME TEXT,
                DESCRIPTION TEXT,
                COLOR TEXT,
                DISPLAYED INTEGER DEFAULT 1 NOT NULL,
                SUBSCRIBABLE INTEGER DEFAULT 1 NOT NULL,
                SUBSCRIBED INTEGER DEFAULT 0 NOT NULL,
                BLOCK_EVENT_REMINDERS INTEGER DEFAULT 0 NOT NULL,
                NEED_SYNC INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id),
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
            CREATE INDEX IF NOT EXISTS CALENDARCALENDAR_LDS_ID_IDX ON CALENDAR (CALENDAR_LDS_ID);
        """)

        // CALENDAR_EVENT reaches its calendar through CALENDAR_LDS_ID and a person through the
        // indexed CONTACT_LDS_INDIVIDUAL_ID, and neither is declared as a foreign key. The four
        // DATE_* columns are nullable, LOCATION_ID is required, and LAT/LNG default to 0.0 like
        // HOUSEHOLD's. RECURRING_EVENT and ALL_DAY_EVENT are 0/1 flags defaulting to 0.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CALENDAR_EVENT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                EVENT_LDS_ID INTEGER NOT NULL,
                CALENDAR_LDS_ID INTEGER NOT NULL,
                CONTACT_LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                DATE_SETUP INTEGER,
                DATE_START INTEGER,
                DATE_END INTEGER,
                DATE_TEARDOWN INTEGER,
                NAME TEXT,
                DESCRIPTION TEXT,
                LOCATION_ID INTEGER NOT NULL,
                LOCATION TEXT,
                LAT REAL DEFAULT 0.0 NOT NULL,
                LNG REAL DEFAULT 0.0 NOT NULL,
                RECURRING_EVENT INTEGER DEFAULT 0 NOT NULL,
                ALL_DAY_EVENT INTEGER DEFAULT 0 NOT NULL
            );
            CREATE INDEX IF NOT EXISTS CALENDAR_EVENTCONTACT_LDS_INDIVIDUAL_ID_IDX ON CALENDAR_EVENT (CONTACT_LDS_INDIVIDUAL_ID);
        """)

        // CALENDAR_EVENT_ASSET points to CALENDAR_EVENT by its local _id, not by EVENT_LDS_ID. An
        // asset row can therefore only carry the right value once its event row has been inserted.
        // ASSET_LDS_ID and NAME may be NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CALENDAR_EVENT_ASSET ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CALENDAR_EVENT_ID INTEGER NOT NULL,
                ASSET_LDS_ID INTEGER,
                NAME TEXT,
                FOREIGN KEY (CALENDAR_EVENT_ID) REFERENCES CALENDAR_EVENT (_id)
            );
        """)

        // USER_CALLING holds only a required POSITION_TYPE_ID and UNIT_ID pair. With no UNIQUE
        // clause, the same pair can be stored more than once.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS USER_CALLING ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                POSITION_TYPE_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // LEADER_REPORT pairs a PERMISSION_ID with a UNIT_ID and an optional REPORT_NAME, and its
        // UNIT_ID has no foreign key clause. AVAILABLE is a 0/1 flag that reads as 0 unless set.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS LEADER_REPORT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                PERMISSION_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                REPORT_NAME TEXT,
                AVAILABLE INTEGER DEFAULT 0 NOT NULL
            );
        """)

        // MEMBER_MOVED_OUT identifies the person by INDIVIDUAL_NAME and BIRTH_DATE rather than by
        // an INDIVIDUAL id, so its rows carry no column that joins to INDIVIDUAL. NEXT_UNIT_ID is
        // required, while NEXT_UNIT_NAME, PRIOR_UNIT and MOVE_OUT_DATE are nullable. Only UNIT_ID
        // has a foreign key clause.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MEMBER_MOVED_OUT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                STAKE_UNIT_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                INDIVIDUAL_NAME TEXT,
                BIRTH_DATE INTEGER,
                MOVE_OUT_DATE INTEGER,
                PRIOR_UNIT TEXT,
                NEXT_UNIT_NAME TEXT,
                NEXT_UNIT_ID INTEGER NOT NULL,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // NEW_MEMBER's _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so the caller can
        // supply it. Inserting an _id that already exists fails with a constraint error unless a
        // conflict strategy is given. AGE is required, and CONFIRMATION_DATE and STATUS may be
        // NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS NEW_MEMBER ( 
                _id INTEGER NOT NULL PRIMARY KEY,
                STAKE_UNIT_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                AGE INTEGER NOT NULL,
                CONFIRMATION_DATE INTEGER,
                STATUS TEXT,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // ACTION_INTERVIEW_PERSON places one person, by INDIVIDUAL._id, inside a section, with
        // SECTION_SUB_ID and SECTION_ORDER required and SECTION_SUBTITLE optional. Its foreign key
        // names ACTION_INTERVIEW_SECTION before that table exists. SQLite accepts this because the
        // parent table is only consulted when rows are written with foreign keys enforced.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS ACTION_INTERVIEW_PERSON ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                ACTION_INTERVIEW_SECTION_ID INTEGER NOT NULL,
                SECTION_SUB_ID INTEGER NOT NULL,
                SECTION_SUBTITLE TEXT,
                SECTION_ORDER INTEGER NOT NULL,
                INDIVIDUAL_ID INTEGER NOT NULL,
                ACTION TEXT,
                STATUS TEXT,
                FOREIGN KEY (ACTION_INTERVIEW_SECTION_ID) REFERENCES ACTION_INTERVIEW_SECTION (_id),
                FOREIGN KEY (INDIVIDUAL_ID) REFERENCES INDIVIDUAL (_id)
            );
        """)

        // ACTION_INTERVIEW_SECTION is tied to both a stake unit and a unit, each through a foreign
        // key clause naming UNIT. SECTION_ORDER is required. The group and type ids, TITLE and
        // DESCRIPTION are nullable.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS ACTION_INTERVIEW_SECTION ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                SECTION_GROUP_TYPE_ID INTEGER,
                SECTION_TYPE_ID INTEGER,
                STAKE_UNIT_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                TITLE TEXT,
                DESCRIPTION TEXT,
                SECTION_ORDER INTEGER NOT NULL,
                FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id),
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // Each UNIT_STATISTICS_INDIVIDUAL row pairs a unit and a person, by LDS_INDIVIDUAL_ID,
        // with one nullable STATISTIC_TYPE. A person listed under three types therefore takes
        // three rows.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS UNIT_STATISTICS_INDIVIDUAL ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                STATISTIC_TYPE INTEGER,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id),
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // UNIT_STATISTICS holds a row of counts for a UNIT_ID. Every count column is INTEGER NOT
        // NULL with no default, so each insert must name all of them. A count the source does not
        // have has to be written as an explicit 0, or the insert fails.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS UNIT_STATISTICS ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_ID INTEGER NOT NULL,
                TOTAL_MEMBERS INTEGER NOT NULL,
                MEN INTEGER NOT NULL,
                HIGH_PRIESTS INTEGER NOT NULL,
                ELDERS INTEGER NOT NULL,
                PROSPECTIVE_ELDERS INTEGER NOT NULL,
                WOMEN INTEGER NOT NULL,
                YOUNG_MEN INTEGER NOT NULL,
                PRIESTS INTEGER NOT NULL,
                TEACHERS INTEGER NOT NULL,
                DEACONS INTEGER NOT NULL,
                YOUNG_WOMEN INTEGER NOT NULL,
                LAURELS INTEGER NOT NULL,
                MIA_MAIDS INTEGER NOT NULL,
                BEEHIVE INTEGER NOT NULL,
                CHILDREN INTEGER NOT NULL,
                INFANTS INTEGER NOT NULL,
                HOUSEHOLDS INTEGER NOT NULL,
                HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER INTEGER NOT NULL,
                HOUSEHOLDS_WITH_YOUTH INTEGER NOT NULL,
                HOUSEHOLDS_WITH_CHILDREN INTEGER NOT NULL,
                HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN INTEGER NOT NULL,
                ADULTS INTEGER NOT NULL,
                MARRIED_ADULTS INTEGER NOT NULL,
                SINGLE_ADULTS INTEGER NOT NULL,
                YOUNG_SINGLE_ADULTS INTEGER NOT NULL,
                ENDOWED_ADULTS INTEGER NOT NULL,
                ENDOWED_WITH_RECOMMEND INTEGER NOT NULL,
                ENDOWED_WITHOUT_RECOMMEND INTEGER NOT NULL,
                RECENT_CONVERTS INTEGER NOT NULL,
                ADULT_MALE_RECENT_CONVERTS INTEGER NOT NULL,
                ADULT_FEMALE_RECENT_CONVERTS INTEGER NOT NULL,
                YOUNG_MEN_RECENT_CONVERTS INTEGER NOT NULL,
                YOUNG_WOMEN_RECENT_CONVERTS INTEGER NOT NULL,
                CHILDREN_AGE_8TO11_RECENT_CONVERTS INTEGER NOT NULL,
                RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION INTEGER NOT NULL,
                ORDAINED_RECENT_CONVERTS INTEGER NOT NULL,
                UNORDAINED_RECENT_CONVERTS INTEGER NOT NULL,
                INDIVIDUALS_NOT_INCLUDED INTEGER NOT NULL,
                MEMBERS_OF_RECORD_AGE_9_OR_OLDER INTEGER NOT NULL,
                BAPTIZED_NOT_CONFIRMED INTEGER NOT NULL,
                INVALID_BIRTHDATE INTEGER NOT NULL,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // QUARTERLY_REPORT sits at the top of a three-level chain.
        // QUARTERLY_REPORT_SECTION.PARENT_ID points here, and QUARTERLY_REPORT_ROW.PARENT_ID
        // points at a section. YEAR and QUARTER are required integers, so a second-quarter report
        // stores QUARTER=2. No CHECK constraint limits QUARTER to 1 through 4.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS QUARTERLY_REPORT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                STAKE_UNIT_ID INTEGER NOT NULL,
                UNIT_ID INTEGER NOT NULL,
                YEAR INTEGER NOT NULL,
                QUARTER INTEGER NOT NULL,
                VERSION TEXT,
                FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id)
            );
        """)

        // A section holds only a required PARENT_ID naming its report and an optional NAME. Which
        // sections belong to a report comes from PARENT_ID alone.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS QUARTERLY_REPORT_SECTION ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                PARENT_ID INTEGER NOT NULL,
                NAME TEXT,
                FOREIGN KEY (PARENT_ID) REFERENCES QUARTERLY_REPORT (_id)
            );
        """)

        // Each QUARTERLY_REPORT_ROW holds nullable ACTUAL_VALUE and POTENTIAL_VALUE for one named
        // row of a section, plus a nullable DISPLAY_ORDER. A value left NULL reads back as NULL,
        // not 0.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS QUARTERLY_REPORT_ROW ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                PARENT_ID INTEGER NOT NULL,
                NAME TEXT,
                ACTUAL_VALUE INTEGER,
                POTENTIAL_VALUE INTEGER,
                DISPLAY_ORDER INTEGER,
                FOREIGN KEY (PARENT_ID) REFERENCES QUARTERLY_REPORT_SECTION (_id)
            );
        """)

        // CUSTOM_LIST has an indexed text LIST_ID besides its local _id, and CUSTOM_LIST_ITEM
        // refers to the local _id. CREATED and LAST_UPDATE are nullable integers. LIST_ORDER and
        // DELETED default to 0, so a new list reads back with DELETED=0 unless it is set.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CUSTOM_LIST ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CREATED INTEGER,
                LAST_UPDATE INTEGER,
                LIST_ID TEXT,
                NAME TEXT,
                LIST_ORDER INTEGER DEFAULT 0 NOT NULL,
                DELETED INTEGER DEFAULT 0 NOT NULL
            );
            CREATE INDEX IF NOT EXISTS CUSTOM_LISTLIST_ID_IDX ON CUSTOM_LIST (LIST_ID);
        """)

        // Each item ties a list, by CUSTOM_LIST._id, to a person by LDS_INDIVIDUAL_ID, which is
        // indexed for finding every list that holds a given person. LIST_ITEM_ORDER defaults to 0,
        // so items inserted without it all share 0 and sort only by whatever other keys a query
        // adds.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS CUSTOM_LIST_ITEM ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CUSTOM_LIST_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                LIST_ITEM_ORDER INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (CUSTOM_LIST_ID) REFERENCES CUSTOM_LIST (_id)
            );
            CREATE INDEX IF NOT EXISTS CUSTOM_LIST_ITEMLDS_INDIVIDUAL_ID_IDX ON CUSTOM_LIST_ITEM (LDS_INDIVIDUAL_ID);
        """)

        // ORGANIZATION_STRUCTURE keeps a parent id and a class id, each with its name text in the
        // same row. Neither id has a foreign key clause.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS ORGANIZATION_STRUCTURE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                PARENT_ID INTEGER NOT NULL,
                PARENT_NAME TEXT,
                CLASS_ID INTEGER NOT NULL,
                CLASS_NAME TEXT
            );
        """)

        // HTVT_DISTRICT belongs to an organization through AUXILIARY_ID, matched against
        // ORGANIZATION.SUB_ORG_ID, and names a leader by LDS_INDIVIDUAL_ID. It heads the chain
        // that HTVT_ASSIGNMENT_VIEW follows: district, then HTVT_COMPANIONSHIP through
        // DISTRICT_ID, then HTVT_TEACHER and HTVT_ASSIGNMENT through COMPANIONSHIP_ID.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_DISTRICT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                AUXILIARY_ID INTEGER NOT NULL,
                DISTRICT_LEADER_ID INTEGER NOT NULL,
                DISTRICT_NAME TEXT,
                FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID),
                FOREIGN KEY (DISTRICT_LEADER_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // A companionship stores only its district and an optional START_DATE. Rows of
        // HTVT_TEACHER and HTVT_ASSIGNMENT point to it through COMPANIONSHIP_ID.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_COMPANIONSHIP ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                DISTRICT_ID INTEGER NOT NULL,
                START_DATE INTEGER,
                FOREIGN KEY (DISTRICT_ID) REFERENCES HTVT_DISTRICT (_id)
            );
        """)

        // Each HTVT_TEACHER row adds one person, by LDS_INDIVIDUAL_ID, to one companionship. A
        // companionship with two people has two rows here sharing its COMPANIONSHIP_ID.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_TEACHER ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                COMPANIONSHIP_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                FOREIGN KEY (COMPANIONSHIP_ID) REFERENCES HTVT_COMPANIONSHIP (_id),
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // HTVT_ASSIGNMENT carries its own required AUXILIARY_ID even though the companionship's
        // district also has one. HTVT_ASSIGNMENT_VIEW reads the district's value, not this column.
        // ASSIGNMENT_TYPE may be NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_ASSIGNMENT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                COMPANIONSHIP_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                AUXILIARY_ID INTEGER NOT NULL,
                ASSIGNMENT_TYPE INTEGER,
                FOREIGN KEY (COMPANIONSHIP_ID) REFERENCES HTVT_COMPANIONSHIP (_id),
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID),
                FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID)
            );
        """)

        // HTVT_HOUSEHOLD pairs a required AUXILIARY_ID, matched against ORGANIZATION.SUB_ORG_ID,
        // with a required LDS_INDIVIDUAL_ID. With no UNIQUE clause, the same pair can be stored
        // twice.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_HOUSEHOLD ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                AUXILIARY_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID),
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // HTVT_POTENTIAL_TEACHER has the same two columns and foreign keys as HTVT_HOUSEHOLD but
        // is a separate table. One person can appear in both at once.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_POTENTIAL_TEACHER ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                AUXILIARY_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID),
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // HTVT_UNASSIGNED_HOUSEHOLD is a third table with the HTVT_HOUSEHOLD layout. At the schema
        // level, a row in one of these three tables says nothing about the other two.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_UNASSIGNED_HOUSEHOLD ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                AUXILIARY_ID INTEGER NOT NULL,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID),
                FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)
            );
        """)

        // HTVT_PERSON relates an LDS_INDIVIDUAL_ID to a second required id, LDS_PERSON_ID, with a
        // nullable PERSON_TYPE. Unlike the other HTVT_* tables, it declares no foreign keys.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS HTVT_PERSON ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                LDS_INDIVIDUAL_ID INTEGER NOT NULL,
                PERSON_TYPE INTEGER,
                LDS_PERSON_ID INTEGER NOT NULL
            );
        """)

        // MISSIONARY_PROGRESS_CONTACT is the parent of every other MISSIONARY_PROGRESS_* table
        // except MISSIONARY_PROGRESS_UNIT, and each child points at its _id through CONTACT_ID.
        // PERSON_ID and UNIT_NUMBER are required. INDIVIDUAL_LDS_ID is nullable, so a contact need
        // not correspond to any INDIVIDUAL row.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_CONTACT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                PERSON_ID INTEGER NOT NULL,
                INDIVIDUAL_LDS_ID INTEGER,
                FIRST_NAME TEXT,
                LAST_NAME TEXT,
                FULL_NAME TEXT,
                ADDRESS TEXT,
                AGE_RANGE TEXT,
                BAPTISM_DATE INTEGER,
                BAPTISM_GOAL INTEGER,
                CONFIRMATION_DATE INTEGER,
                GENDER INTEGER,
                NEEDS TEXT,
                STATUS INTEGER,
                UNIT_NUMBER INTEGER NOT NULL
            );
        """)

        // A fellowshipper may be tied to a person by INDIVIDUAL_LDS_ID or given only by NAME,
        // since both columns are nullable. The CONTACT_ID index serves reading all fellowshippers
        // of one contact.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_FELLOWSHIPPER ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                INDIVIDUAL_LDS_ID INTEGER,
                NAME TEXT,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_FELLOWSHIPPERCONTACT_ID_IDX ON MISSIONARY_PROGRESS_FELLOWSHIPPER (CONTACT_ID);
        """)

        // Missionaries attached to a contact are stored by NAME only, with no person id column.
        // CONTACT_ID is indexed like the other child tables.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_MISSIONARY ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                NAME TEXT,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_MISSIONARYCONTACT_ID_IDX ON MISSIONARY_PROGRESS_MISSIONARY (CONTACT_ID);
        """)

        // Each row holds one phone number of a contact, so a contact with two numbers takes two
        // rows. PHONE_TYPE is a nullable integer.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_PHONE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                PHONE_TYPE INTEGER,
                PHONE_NUMBER TEXT,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_PHONECONTACT_ID_IDX ON MISSIONARY_PROGRESS_PHONE (CONTACT_ID);
        """)

        // MISSIONARY_PROGRESS_EMAIL follows the one-row-per-value shape of
        // MISSIONARY_PROGRESS_PHONE, holding a nullable EMAIL_TYPE and EMAIL_ADDRESS.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_EMAIL ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                EMAIL_TYPE INTEGER,
                EMAIL_ADDRESS TEXT,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_EMAILCONTACT_ID_IDX ON MISSIONARY_PROGRESS_EMAIL (CONTACT_ID);
        """)

        // Each row records one SACRAMENT_DATE for a contact. ATTENDED is a 0/1 flag defaulting to
        // 0, so a row written without it reads back as 0.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                SACRAMENT_DATE INTEGER,
                ATTENDED INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCECONTACT_ID_IDX ON MISSIONARY_PROGRESS_SACRAMENT_ATTENDANCE (CONTACT_ID);
        """)

        // MISSIONARY_PROGRESS_UNIT maps a required UNIT_NUMBER to a required
        // MISSIONARY_UNIT_NUMBER. It is the only MISSIONARY_PROGRESS_* table with neither a
        // CONTACT_ID nor an index.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_UNIT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_NUMBER INTEGER NOT NULL,
                MISSIONARY_UNIT_NUMBER INTEGER NOT NULL
            );
        """)

        // Each row records one visit for a contact. VISIT_DATE may be NULL, and MEMBER_PRESENT
        // defaults to 0.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_VISIT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                VISIT_DATE INTEGER,
                MEMBER_PRESENT INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_VISITCONTACT_ID_IDX ON MISSIONARY_PROGRESS_VISIT (CONTACT_ID);
        """)

        // A lesson row points at a contact twice: by CONTACT_ID to its _id and by PERSON_ID to its
        // PERSON_ID column. Both values must come from the same contact row for the two links to
        // agree. LESSON_CODE, PRINCIPLE_CODE, EVENT_ID and DATE_TAUGHT are nullable. This is the
        // method's last table.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                CONTACT_ID INTEGER NOT NULL,
                PERSON_ID INTEGER NOT NULL,
                LESSON_CODE INTEGER,
                PRINCIPLE_CODE INTEGER,
                EVENT_ID INTEGER,
                DATE_TAUGHT INTEGER,
                MEMBER_PRESENT INTEGER DEFAULT 0 NOT NULL,
                FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id),
                FOREIGN KEY (PERSON_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (PERSON_ID)
            );
            CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLECONTACT_ID_IDX ON MISSIONARY_PROGRESS_LESSON_PRINCIPLE (CONTACT_ID);
        """)

        // In the Android transaction pattern, endTransaction commits only when
        // setTransactionSuccessful was called first. Ending without this call rolls back every
        // table this method created.
        databaseWrapper.setTransactionSuccessful()
        // Ends the transaction opened at the start. Because it was marked successful, all the
        // CREATE statements above are committed together.
        databaseWrapper.endTransaction()
    }

    /**
     * Creates the three tables of the "temple_schedule" database in one transaction. onCreate
     * calls it only when the name is "temple_schedule".
     */
    open fun createTempleScheduleTables(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        // Same pattern as createLdstoolzTables: begin, create each table, mark successful, then
        // end so all three commit together.
        databaseWrapper.beginTransaction()

        // TEMPLE_SCHEDULE_VERSION stores one required VERSION_ID text per AUTOINCREMENT row. With
        // no UNIQUE clause, each insert adds a row rather than replacing an earlier one.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_SCHEDULE_VERSION ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                VERSION_ID TEXT NOT NULL
            );
        """)

        // TEMPLE_SCHEDULE_INFO's _id has no AUTOINCREMENT, so the caller can supply it.
        // SCHEDULE_PUBLIC is a 0/1 flag defaulting to 0, and PUBLIC_SCHEDULE_URL may be NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_SCHEDULE_INFO ( 
                _id INTEGER NOT NULL PRIMARY KEY,
                SCHEDULE_PUBLIC INTEGER DEFAULT 0 NOT NULL,
                PUBLIC_SCHEDULE_URL TEXT
            );
        """)

        // Each row describes one time slot for a TEMPLE_ID. The date is split into required YEAR,
        // MONTH and DAY integers and the times into required START_MINUTE and END_MINUTE, so
        // selecting one day filters on three columns. ORDINANCE_TYPE, GROUP_TYPE, SUB_TYPE,
        // LANGUAGE and LANGUAGE_ID may be NULL. TEMPLE_DETAILS is created in the "temple_details"
        // database, so TEMPLE_ID has no foreign key clause.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_ORDINANCE_SCHEDULE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                TEMPLE_ID INTEGER NOT NULL,
                ORDINANCE_TYPE INTEGER,
                GROUP_TYPE INTEGER,
                SUB_TYPE INTEGER,
                YEAR INTEGER NOT NULL,
                MONTH INTEGER NOT NULL,
                DAY INTEGER NOT NULL,
                START_MINUTE INTEGER NOT NULL,
                END_MINUTE INTEGER NOT NULL,
                LANGUAGE TEXT,
                LANGUAGE_ID INTEGER
            );
        """)

        // Marks this schedule schema as successful so the next call commits it.
        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Creates the four tables of the "temple_details" database. createTempleDetailsViews later
     * builds this database's two views on top of them through onCreateViews.
     */
    open fun createTempleDetailsTables(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        // TEMPLE_DETAILS_VERSION has the same single-column shape as TEMPLE_SCHEDULE_VERSION, but
        // is kept in this database.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_DETAILS_VERSION ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                VERSION_ID TEXT NOT NULL
            );
        """)

        // TEMPLE_DETAILS takes caller-supplied _id values, which TEMPLE_DEDICATION and
        // TEMPLE_CLOSURE store in TEMPLE_ID without a foreign key clause. NAME and NAME_ORDERABLE
        // are required, and LAT/LNG default to 0.0. The five *_AVAILABLE flags default to 0 but
        // lack NOT NULL, so an explicit NULL is kept as NULL, unlike most flags in this class.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_DETAILS ( 
                _id INTEGER NOT NULL PRIMARY KEY,
                UNIT_NUMBER INTEGER NOT NULL,
                ABBREV TEXT,
                NAME TEXT NOT NULL,
                NAME_ORDERABLE TEXT NOT NULL,
                LOCATION TEXT,
                PHYSICAL_ADDRESS TEXT,
                MAILING_ADDRESS TEXT,
                LAT REAL DEFAULT 0.0 NOT NULL,
                LNG REAL DEFAULT 0.0 NOT NULL,
                STATUS INTEGER,
                EMAIL TEXT,
                OFFICE_PHONE TEXT,
                FAX_PHONE TEXT,
                CLOTHING_RENTAL_AVAILABLE INTEGER DEFAULT 0,
                CAFETERIA_AVAILABLE INTEGER DEFAULT 0,
                VENDING_MACHINES_AVAILABLE INTEGER DEFAULT 0,
                PATRON_HOUSING_AVAILABLE INTEGER DEFAULT 0,
                DISTRIBUTION_CENTER_AVAILABLE INTEGER DEFAULT 0,
                ANNOUNCEMENT_DATE INTEGER,
                GROUNDBREAKING_DATE INTEGER
            );
        """)

        // TEMPLE_DEDICATION may hold several rows for one TEMPLE_ID, since nothing makes TEMPLE_ID
        // unique. HAS_PRAYER defaults to 0 but can be NULL.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_DEDICATION ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                TEMPLE_ID INTEGER NOT NULL,
                DEDICATED_BY TEXT,
                DEDICATION_DATE INTEGER,
                OPEN_HOUSE_START INTEGER,
                OPEN_HOUSE_END INTEGER,
                HAS_PRAYER INTEGER DEFAULT 0
            );
        """)

        // TEMPLE_CLOSURE stores a window per TEMPLE_ID as nullable START_DATE/END_DATE and
        // START_MINUTE/END_MINUTE. ORDINANCE_CLOSURE_TYPE is NOT NULL with a default of 0, so a
        // row inserted without a type reads back as 0.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS TEMPLE_CLOSURE ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                TEMPLE_ID INTEGER NOT NULL,
                START_DATE INTEGER,
                END_DATE INTEGER,
                START_MINUTE INTEGER,
                END_MINUTE INTEGER,
                ORDINANCE_CLOSURE_TYPE INTEGER DEFAULT 0 NOT NULL
            );
        """)

        // Marks the temple details schema as successful so all four tables commit together when
        // the transaction ends.
        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Create tables for the referrals database
     */
    open fun createMissionaryReferralsTables(androidDatabase: AndroidDatabase) {
        // Called from onCreate only for the "missionary_referrals" database. It creates REFERRAL
        // and its child table inside one transaction.
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        // REFERRAL's PERSON_ID is required TEXT, while MISSIONARY_PROGRESS_CONTACT.PERSON_ID is an
        // integer. Every other column is nullable, so a referral can be stored with only a person
        // id. ASSIGNED_UNIT_ID has no foreign key clause, as the unit tables live in "ldstoolz".
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS REFERRAL ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                PERSON_ID TEXT NOT NULL,
                FIRST_NAME TEXT,
                LAST_NAME TEXT,
                REFERRAL_ASSIGNED_DATE INTEGER,
                STATUS INTEGER,
                LAST_STATUS_DATE INTEGER,
                MISSION_NAME TEXT,
                MISSION_PHONE TEXT,
                MISSION_EMAIL TEXT,
                ASSIGNED_UNIT_ID INTEGER,
                MISSIONARY_EMAIL TEXT,
                MISSIONARY_PHONE TEXT,
                MISSION_LEADER_TYPE INTEGER,
                MISSION_LEADER_NAME TEXT,
                MISSION_LEADER_PHONE TEXT,
                MISSION_LEADER_EMAIL TEXT,
                MESSAGE TEXT
            );
        """)

        // REFERRAL_MISSIONARY links a referral, by REFERRAL._id, to a nullable MISSIONARY_ID. A
        // referral with two missionaries takes two rows.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS REFERRAL_MISSIONARY ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                REFERRAL_ID INTEGER NOT NULL,
                MISSIONARY_ID INTEGER,
                FOREIGN KEY (REFERRAL_ID) REFERENCES REFERRAL (_id)
            );
        """)

        // Marks the two referral tables as successful so they commit together.
        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Creates the single ADDITIONAL_UNIT table of the "additional_units" database inside its own
     * transaction.
     */
    open fun createAdditionalUnitsTables(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        // UNIQUE(UNIT_NUMBER) makes a second plain insert with an existing number fail. For
        // example, inserting unit 1234 twice keeps the first row and rejects the second with a
        // constraint error. Saving a unit again therefore needs an update or a conflict strategy;
        // with REPLACE the old row is deleted and the new one gets a fresh AUTOINCREMENT _id.
        // LAST_TOUCHED is required with no default, STARRED defaults to 0 and DISPLAY_ORDER to -1.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS ADDITIONAL_UNIT ( 
                _id INTEGER PRIMARY KEY  AUTOINCREMENT,
                UNIT_NUMBER INTEGER NOT NULL,
                NAME TEXT NOT NULL,
                STAKE_UNIT_NUMBER INTEGER,
                STAKE_NAME TEXT,
                LAST_TOUCHED INTEGER NOT NULL,
                STARRED INTEGER DEFAULT 0 NOT NULL,
                DISPLAY_ORDER INTEGER DEFAULT -1 NOT NULL,
                UNIQUE(UNIT_NUMBER)
            );
        """
        )

        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Creates the "tips" database's two tables, version and tip. Their names are lower case,
     * unlike the rest of this class, but SQLite matches table and column names without regard to
     * case.
     */
    open fun createTipsTables(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        // Each version row holds required version_number and version_name text. Tip rows point to
        // a version through version_id.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS version(
              _id INTEGER PRIMARY KEY AUTOINCREMENT,
              version_number TEXT NOT NULL,
              version_name TEXT NOT NULL
            );
        """
        )

        // title, body and image are required INTEGER columns and sub_body is an optional INTEGER,
        // so a tip stores numbers for these fields. An insert that omits sub_body stores NULL,
        // while one that omits any of the others fails.
        AndroidBaseManager.createTable(
            databaseWrapper, """
            CREATE TABLE IF NOT EXISTS tip(
              _id INTEGER PRIMARY KEY AUTOINCREMENT,
              version_id INTEGER NOT NULL,
              title INTEGER NOT NULL,
              body INTEGER NOT NULL,
              sub_body INTEGER,
              image INTEGER NOT NULL,
              FOREIGN KEY(version_id) REFERENCES version(_id)
            );
        """
        )

        // Marks the tips tables as successful so both commit when the transaction ends.
        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Overrides the creation hook of AndroidDatabaseManager. The name is compared exactly, case
     * included, against six literals. Each if stands alone, but because the literals differ, at
     * most one branch runs. A name matching none gets only the log entry and no tables. If a
     * database's name changes, the literal here must change with it, or the database is left
     * empty.
     */
    override fun onCreate(androidDatabase: AndroidDatabase) {
        // Logs the name at info level under a fixed tag before dispatching, so every creation
        // attempt shows in the log, including names no branch handles.
        logger.i("AndroidDBTools", "Creating database: ${androidDatabase.name}")

        // "ldstoolz" gets the large schema here. Its views are built separately in onCreateViews.
        if (androidDatabase.name == "ldstoolz") {
            createLdstoolzTables(androidDatabase)
        }

        if (androidDatabase.name == "temple_schedule") {
            createTempleScheduleTables(androidDatabase)
        }

        if (androidDatabase.name == "temple_details") {
            createTempleDetailsTables(androidDatabase)
        }

        if (androidDatabase.name == "missionary_referrals") {
            createMissionaryReferralsTables(androidDatabase)
        }

        if (androidDatabase.name == "additional_units") {
            createAdditionalUnitsTables(androidDatabase)
        }

        // "tips" is the last name checked. Any name not listed above falls through every branch.
        if (androidDatabase.name == "tips") {
            createTipsTables(androidDatabase)
        }
    }

    /**
     * Creates all 27 views of "ldstoolz" in one transaction. Most of the SQL comes from the
     * CREATE_VIEW constants of the view managers and goes through the same createTable helper used
     * for tables. dropLdstoolzViews drops the same views in the same order. A view added here
     * needs a matching drop there, or onDropViews leaves it in place.
     */
    open fun createLdstoolzViews(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        AndroidBaseManager.createTable(databaseWrapper, IndividualSearchViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, CustomListViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, CustomListItemViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, ActionInterviewSectionViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, ActionInterviewPersonViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, BirthdayListViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, MembersWithCallingsViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, MembersWithoutCallingsViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, MembersMovedInViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, TempleRecommendStatusViewManager.CREATE_VIEW)

        // The drop for this view in dropLdstoolzViews is the literal "DROP VIEW IF EXISTS
        // QUARTERLY_REPORT_VIEW", not a manager constant. The view name inside
        // QuarterlyReportViewManager.CREATE_VIEW must stay QUARTERLY_REPORT_VIEW for that drop to
        // remove it.
        val createQuarterlyReportViewSql = QuarterlyReportViewManager.CREATE_VIEW
        AndroidBaseManager.createTable(databaseWrapper, createQuarterlyReportViewSql)

        AndroidBaseManager.createTable(databaseWrapper, HouseholdMapItemViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, OrganizationListItemViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, OrganizationMembersViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, NewMemberItemViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, WardMissionaryViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, UnitClassRollListViewManager.CREATE_VIEW)

        // HTVT_ASSIGNMENT_VIEW is the only view whose SQL is written in this class. It joins with
        // inner joins only, so an assignment appears only when its LDS_INDIVIDUAL_ID finds an
        // INDIVIDUAL, that person's HOUSEHOLD exists, its companionship and district exist, and an
        // ORGANIZATION has SUB_ORG_ID equal to the district's AUXILIARY_ID. UNIT_ID comes from
        // HOUSEHOLD and HOUSEHOLD_NAME from COUPLE_NAME. For example, assignment 9 whose
        // LDS_INDIVIDUAL_ID 42 matches two INDIVIDUAL rows yields two view rows with _id 9.
        val createHtvtAssignmentViewSql = """
            CREATE VIEW IF NOT EXISTS HTVT_ASSIGNMENT_VIEW AS 
            SELECT HTVT_ASSIGNMENT._id AS _id, HTVT_ASSIGNMENT.ASSIGNMENT_TYPE AS ASSIGNMENT_TYPE, HOUSEHOLD.UNIT_ID AS UNIT_ID, HTVT_COMPANIONSHIP._id AS COMPANIONSHIP_ID, INDIVIDUAL._id AS INDIVIDUAL_ID, INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID, HOUSEHOLD._id AS HOUSEHOLD_ID, INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME, HTVT_DISTRICT.DISTRICT_NAME AS DISTRICT_NAME, ORGANIZATION.NAME AS ORG_NAME, HTVT_DISTRICT.AUXILIARY_ID AS AUXILIARY_ID, ORGANIZATION.ORG_TYPE_ID AS ORG_TYPE_ID, ORGANIZATION.ORG_ORDER AS ORG_ORDER 
            FROM HTVT_ASSIGNMENT
            JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_ASSIGNMENT.LDS_INDIVIDUAL_ID
            JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID 
            JOIN HTVT_COMPANIONSHIP ON HTVT_ASSIGNMENT.COMPANIONSHIP_ID = HTVT_COMPANIONSHIP._id 
            JOIN HTVT_DISTRICT ON HTVT_COMPANIONSHIP.DISTRICT_ID = HTVT_DISTRICT._id 
            JOIN ORGANIZATION ON HTVT_DISTRICT.AUXILIARY_ID = ORGANIZATION.SUB_ORG_ID 
        """.trimIndent()
        // trimIndent above strips only the shared indentation and the blank first and last lines.
        // The name HTVT_ASSIGNMENT_VIEW must match the separate literal in dropLdstoolzViews,
        // because that drop does not read this string.
        AndroidBaseManager.createTable(databaseWrapper, createHtvtAssignmentViewSql)

        // The remaining manager views follow in the same relative order that dropLdstoolzViews
        // uses for them.
        AndroidBaseManager.createTable(databaseWrapper, HtvtCompanionshipViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, HtvtHouseholdViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, HtvtPotentialTeacherViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, HtvtUnassignedHouseholdViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, HtvtPersonViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, UnitStatisticsIndividualViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, MissionaryProgressContactSummaryViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, MissionaryProgressMemberFellowshipperViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, UserLdsPositionViewManager.CREATE_VIEW)

        // Marks all 27 view statements as successful so they commit together at the next call.
        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Drops the same 27 views createLdstoolzViews makes, in the same order, inside one
     * transaction. Tables and their rows are untouched. Running onDropViews and then onCreateViews
     * therefore rebuilds the views from the current view SQL while keeping the stored data.
     */
    open fun dropLdstoolzViews(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        AndroidBaseManager.dropTable(databaseWrapper, IndividualSearchViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, CustomListViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, CustomListItemViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, ActionInterviewSectionViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, ActionInterviewPersonViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, BirthdayListViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, MembersWithCallingsViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, MembersWithoutCallingsViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, MembersMovedInViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, TempleRecommendStatusViewManager.DROP_VIEW)
        // Written as a literal rather than a manager constant, so it must name the view that
        // QuarterlyReportViewManager.CREATE_VIEW creates.
        AndroidBaseManager.dropTable(databaseWrapper, "DROP VIEW IF EXISTS QUARTERLY_REPORT_VIEW")
        AndroidBaseManager.dropTable(databaseWrapper, HouseholdMapItemViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, OrganizationListItemViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, OrganizationMembersViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, NewMemberItemViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, WardMissionaryViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, UnitClassRollListViewManager.DROP_VIEW)
        // Matches the inline HTVT_ASSIGNMENT_VIEW SQL in createLdstoolzViews. IF EXISTS makes it
        // do nothing when the view is absent, for example on a database whose views were never
        // created.
        AndroidBaseManager.dropTable(databaseWrapper, "DROP VIEW IF EXISTS HTVT_ASSIGNMENT_VIEW;")
        AndroidBaseManager.dropTable(databaseWrapper, HtvtCompanionshipViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, HtvtHouseholdViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, HtvtPotentialTeacherViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, HtvtUnassignedHouseholdViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, HtvtPersonViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, UnitStatisticsIndividualViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, MissionaryProgressContactSummaryViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, MissionaryProgressMemberFellowshipperViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, UserLdsPositionViewManager.DROP_VIEW)

        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Creates the two views of "temple_details" in one transaction. onCreateViews calls it only
     * for that name, so the views sit beside the TEMPLE_DETAILS tables.
     */
    open fun createTempleDetailsViews(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        AndroidBaseManager.createTable(databaseWrapper, SimpleTempleViewManager.CREATE_VIEW)
        AndroidBaseManager.createTable(databaseWrapper, TempleClosureSummaryViewManager.CREATE_VIEW)

        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Counterpart of createTempleDetailsViews, dropping the same two views in one transaction and
     * leaving the temple tables as they are.
     */
    open fun dropTempleDetailsViews(androidDatabase: AndroidDatabase) {
        val databaseWrapper = androidDatabase.databaseWrapper
        databaseWrapper.beginTransaction()

        AndroidBaseManager.dropTable(databaseWrapper, SimpleTempleViewManager.DROP_VIEW)
        AndroidBaseManager.dropTable(databaseWrapper, TempleClosureSummaryViewManager.DROP_VIEW)

        databaseWrapper.setTransactionSuccessful()
        databaseWrapper.endTransaction()
    }

    /**
     * Overrides the view hook of AndroidDatabaseManager. Only "ldstoolz" and "temple_details" have
     * views, so for the other four names this only logs. Because views are made here rather than
     * in onCreate, they can be dropped and rebuilt without recreating any table.
     */
    override fun onCreateViews(androidDatabase: AndroidDatabase) {
        logger.i("AndroidDBTools", "Creating database views: ${androidDatabase.name}")

        if (androidDatabase.name == "ldstoolz") {
            createLdstoolzViews(androidDatabase)
        }

        if (androidDatabase.name == "temple_details") {
            createTempleDetailsViews(androidDatabase)
        }
    }

    /**
     * Counterpart of onCreateViews for the same two names. A view added to either create method
     * needs its drop added to the matching drop method, or this hook leaves the old view behind.
     */
    override fun onDropViews(androidDatabase: AndroidDatabase) {
        logger.i("AndroidDBTools", "Dropping database views: ${androidDatabase.name}")

        if (androidDatabase.name == "ldstoolz") {
            dropLdstoolzViews(androidDatabase)
        }

        if (androidDatabase.name == "temple_details") {
            dropTempleDetailsViews(androidDatabase)
        }
    }
}
