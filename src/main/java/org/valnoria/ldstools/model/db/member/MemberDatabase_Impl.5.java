/*
 * Hands out the data access objects of the member database, building each one on first request and
 * reusing it afterwards. Each of the thirty-one getters pairs with one volatile field. A getter
 * reads its field without locking. Only when the field is still null does it take the monitor of
 * this database object, check again, construct the matching _Impl class with this database as the
 * argument, and return the stored value. No call order is required: any getter may run first, from
 * any thread, and the fields are shared by every caller of this instance.
 */
package org.valnoria.ldstools.model.db.member;

import org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPersonDao;
import org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPersonDao_Impl;
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSectionDao;
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSectionDao_Impl;
import org.valnoria.ldstools.model.db.member.directory.DirectoryDao;
import org.valnoria.ldstools.model.db.member.directory.DirectoryDao_Impl;
import org.valnoria.ldstools.model.db.member.household.HouseholdPhotoDao;
import org.valnoria.ldstools.model.db.member.household.HouseholdPhotoDao_Impl;
import org.valnoria.ldstools.model.db.member.individual.IndividualDao;
import org.valnoria.ldstools.model.db.member.individual.IndividualDao_Impl;
import org.valnoria.ldstools.model.db.member.individual.IndividualPhotoDao;
import org.valnoria.ldstools.model.db.member.individual.IndividualPhotoDao_Impl;
import org.valnoria.ldstools.model.db.member.list.CustomListDao;
import org.valnoria.ldstools.model.db.member.list.CustomListDao_Impl;
import org.valnoria.ldstools.model.db.member.list.CustomListMemberDao;
import org.valnoria.ldstools.model.db.member.list.CustomListMemberDao_Impl;
import org.valnoria.ldstools.model.db.member.marriage.MarriageDao;
import org.valnoria.ldstools.model.db.member.marriage.MarriageDao_Impl;
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedInDao;
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedInDao_Impl;
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOutDao;
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOutDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignmentDao;
import org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignmentDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanionDao;
import org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanionDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrictDao;
import org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrictDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterviewDao;
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterviewDao_Impl;
import org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassignedDao;
import org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassignedDao_Impl;
import org.valnoria.ldstools.model.db.member.newmember.NewMemberDao;
import org.valnoria.ldstools.model.db.member.newmember.NewMemberDao_Impl;
import org.valnoria.ldstools.model.db.member.ordinance.OrdinanceDao;
import org.valnoria.ldstools.model.db.member.ordinance.OrdinanceDao_Impl;
import org.valnoria.ldstools.model.db.member.organization.OrganizationDao;
import org.valnoria.ldstools.model.db.member.organization.OrganizationDao_Impl;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinisterDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinisterDao_Impl;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignmentDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignmentDao_Impl;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanionDao;
import org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanionDao_Impl;
import org.valnoria.ldstools.model.db.member.position.PositionDao;
import org.valnoria.ldstools.model.db.member.position.PositionDao_Impl;
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReportDao;
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReportDao_Impl;
import org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntryDao;
import org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntryDao_Impl;
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSectionDao;
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSectionDao_Impl;
import org.valnoria.ldstools.model.db.member.report.ReportDao;
import org.valnoria.ldstools.model.db.member.report.ReportDao_Impl;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonthDao;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonthDao_Impl;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao;
import org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao_Impl;
import org.valnoria.ldstools.model.db.member.thumbnail.ThumbnailDao;
import org.valnoria.ldstools.model.db.member.thumbnail.ThumbnailDao_Impl;
import org.valnoria.ldstools.model.db.member.unitclassroll.ClassRollDao;
import org.valnoria.ldstools.model.db.member.unitclassroll.ClassRollDao_Impl;

/**
 * Member database implementation. The data access objects are created lazily
 * and thread-safely, each cached in a volatile field.
 */
public final class MemberDatabase_Impl extends MemberDatabase {
  /**
   * Each field starts null and is written only inside its own getter's synchronized block, once.
   * Nothing in this class sets it back or replaces it. Being volatile means a reference written by
   * one thread, together with the fully constructed object it points to, is visible to another
   * thread that later reads it on the unlocked fast path.
   */
  private volatile DirectoryDao _directoryDao;

  /**
   * A non-null value here is the single IndividualDao_Impl built for this database;
   * getIndividualDao reads it both outside and inside the lock.
   */
  private volatile IndividualDao _individualDao;

  private volatile ThumbnailDao _thumbnailDao;

  private volatile HouseholdPhotoDao _householdPhotoDao;

  private volatile IndividualPhotoDao _individualPhotoDao;

  private volatile ClassRollDao _classRollDao;

  private volatile MarriageDao _marriageDao;

  private volatile OrdinanceDao _ordinanceDao;

  private volatile OrganizationDao _organizationDao;

  private volatile PositionDao _positionDao;

  private volatile ReportDao _reportDao;

  private volatile CustomListDao _customListDao;

  private volatile CustomListMemberDao _customListMemberDao;

  private volatile MinisteringDistrictDao _ministeringDistrictDao;

  private volatile MinisteringCompanionDao _ministeringCompanionDao;

  private volatile MinisteringInterviewDao _ministeringInterviewDao;

  /**
   * Like its neighbours, this field is touched only by its own getter, so assignment DAOs and the
   * other ministering DAOs are created independently of each other.
   */
  private volatile MinisteringAssignmentDao _ministeringAssignmentDao;

  private volatile MinisteringUnassignedDao _ministeringUnassignedDao;

  private volatile PersonalMinisteringAssignmentDao _personalMinisteringAssignmentDao;

  private volatile PersonalMinisteringCompanionDao _personalMinisteringCompanionDao;

  private volatile PersonalAssignedMinisterDao _personalAssignedMinisterDao;

  private volatile ActionInterviewSectionDao _actionInterviewSectionDao;

  private volatile ActionInterviewPersonDao _actionInterviewPersonDao;

  private volatile MemberMovedOutDao _memberMovedOutDao;

  private volatile MemberMovedInDao _memberMovedInDao;

  private volatile NewMemberDao _newMemberDao;

  private volatile QuarterlyReportDao _quarterlyReportDao;

  private volatile QuarterlyReportSectionDao _quarterlyReportSectionDao;

  private volatile QuarterlyReportEntryDao _quarterlyReportEntryDao;

  private volatile SacramentAttendanceMonthDao _sacramentAttendanceMonthDao;

  private volatile SacramentAttendanceWeekDao _sacramentAttendanceWeekDao;

  /**
   * Returns this database's IndividualDao_Impl, building it on the first call and returning the
   * same object on every later call.
   */
  @Override
  public IndividualDao getIndividualDao() {
    // Fast path: once the field is set, callers return it without taking any lock, so repeated
    // calls cost one volatile read.
    if (_individualDao != null) {
      return _individualDao;
    } else {
      // The monitor is this database object, the same one every getter here locks. Two threads
      // building different DAOs for the first time therefore wait on each other, but only briefly
      // and only once per DAO.
      synchronized(this) {
        // Second check under the lock. If two threads both saw null above, the first to enter
        // builds the DAO and the second finds it set here. So only one IndividualDao_Impl is
        // constructed, and both callers get the same object.
        if(_individualDao == null) {
          // The DAO receives this database as its constructor argument, so it is bound to this
          // instance; another MemberDatabase_Impl would build its own separate DAOs.
          _individualDao = new IndividualDao_Impl(this);
        }
        // Returning inside the block rereads the field while holding the lock, so the result is
        // non-null whichever thread created it.
        return _individualDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getIndividualDao, applied to ClassRollDao_Impl.
   */
  @Override
  public ClassRollDao getClassRollDao() {
    if (_classRollDao != null) {
      return _classRollDao;
    } else {
      synchronized(this) {
        // Without this repeated test, a thread that waited for the lock would build a second
        // ClassRollDao_Impl and overwrite the first, leaving earlier callers with a different
        // object.
        if(_classRollDao == null) {
          _classRollDao = new ClassRollDao_Impl(this);
        }
        return _classRollDao;
      }
    }
  }

  /**
   * Worked case: threads A and B call at the same moment while the field is null, and both pass
   * the first test. A locks and builds a MarriageDao_Impl while B waits. B then finds the field
   * set and returns A's object, so one instance serves both.
   */
  @Override
  public MarriageDao getMarriageDao() {
    if (_marriageDao != null) {
      return _marriageDao;
    } else {
      synchronized(this) {
        if(_marriageDao == null) {
          _marriageDao = new MarriageDao_Impl(this);
        }
        return _marriageDao;
      }
    }
  }

  /**
   * If the OrdinanceDao_Impl constructor throws, the exception leaves the synchronized block, the
   * monitor is released and the field stays null, so the next call attempts construction again.
   */
  @Override
  public OrdinanceDao getOrdinanceDao() {
    if (_ordinanceDao != null) {
      return _ordinanceDao;
    } else {
      synchronized(this) {
        if(_ordinanceDao == null) {
          _ordinanceDao = new OrdinanceDao_Impl(this);
        }
        return _ordinanceDao;
      }
    }
  }

  /**
   * After the first successful call, the lock is never taken again for this DAO, because the outer
   * null test no longer fails.
   */
  @Override
  public OrganizationDao getOrganizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  /**
   * Nothing is built until this is called: a database that never asks for positions never
   * constructs PositionDao_Impl.
   */
  @Override
  public PositionDao getPositionDao() {
    if (_positionDao != null) {
      return _positionDao;
    } else {
      synchronized(this) {
        if(_positionDao == null) {
          _positionDao = new PositionDao_Impl(this);
        }
        return _positionDao;
      }
    }
  }

  /**
   * Its field is declared first, but declaration and getter order have no effect; each getter
   * reads and writes only its own field.
   */
  @Override
  public DirectoryDao getDirectoryDao() {
    if (_directoryDao != null) {
      return _directoryDao;
    } else {
      synchronized(this) {
        if(_directoryDao == null) {
          _directoryDao = new DirectoryDao_Impl(this);
        }
        return _directoryDao;
      }
    }
  }

  /**
   * Returns the ThumbnailDao_Impl tied to this database, created at most once per instance.
   */
  @Override
  public ThumbnailDao getThumbnailDao() {
    if (_thumbnailDao != null) {
      return _thumbnailDao;
    } else {
      synchronized(this) {
        if(_thumbnailDao == null) {
          _thumbnailDao = new ThumbnailDao_Impl(this);
        }
        return _thumbnailDao;
      }
    }
  }

  /**
   * Household photos and individual photos use separate fields and separate DAO objects; getting
   * one never creates the other.
   */
  @Override
  public HouseholdPhotoDao getHouseholdPhotoDao() {
    if (_householdPhotoDao != null) {
      return _householdPhotoDao;
    } else {
      synchronized(this) {
        if(_householdPhotoDao == null) {
          _householdPhotoDao = new HouseholdPhotoDao_Impl(this);
        }
        return _householdPhotoDao;
      }
    }
  }

  /**
   * A caller may keep the returned IndividualPhotoDao and reuse it, since this class never swaps
   * the stored object.
   */
  @Override
  public IndividualPhotoDao getIndividualPhotoDao() {
    if (_individualPhotoDao != null) {
      return _individualPhotoDao;
    } else {
      synchronized(this) {
        if(_individualPhotoDao == null) {
          _individualPhotoDao = new IndividualPhotoDao_Impl(this);
        }
        return _individualPhotoDao;
      }
    }
  }

  /**
   * Builds ReportDao_Impl under the shared lock on first use; later readers see the volatile write
   * and skip the lock.
   */
  @Override
  public ReportDao getReportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  /**
   * Custom lists and their members come from two distinct DAOs, each created by its own getter.
   */
  @Override
  public CustomListDao getCustomListDao() {
    if (_customListDao != null) {
      return _customListDao;
    } else {
      synchronized(this) {
        if(_customListDao == null) {
          _customListDao = new CustomListDao_Impl(this);
        }
        return _customListDao;
      }
    }
  }

  /**
   * Returns the CustomListMemberDao_Impl for this database; calling getCustomListDao first is not
   * needed.
   */
  @Override
  public CustomListMemberDao getCustomListMemberDao() {
    if (_customListMemberDao != null) {
      return _customListMemberDao;
    } else {
      synchronized(this) {
        if(_customListMemberDao == null) {
          _customListMemberDao = new CustomListMemberDao_Impl(this);
        }
        return _customListMemberDao;
      }
    }
  }

  /**
   * The five ministering getters from here on follow the identical lazy pattern, each with its own
   * cached field.
   */
  @Override
  public MinisteringDistrictDao getMinisteringDistrictDao() {
    if (_ministeringDistrictDao != null) {
      return _ministeringDistrictDao;
    } else {
      synchronized(this) {
        if(_ministeringDistrictDao == null) {
          _ministeringDistrictDao = new MinisteringDistrictDao_Impl(this);
        }
        return _ministeringDistrictDao;
      }
    }
  }

  /**
   * The companion DAO is created independently of the district DAO, even though both relate to
   * ministering.
   */
  @Override
  public MinisteringCompanionDao getMinisteringCompanionDao() {
    if (_ministeringCompanionDao != null) {
      return _ministeringCompanionDao;
    } else {
      synchronized(this) {
        if(_ministeringCompanionDao == null) {
          _ministeringCompanionDao = new MinisteringCompanionDao_Impl(this);
        }
        return _ministeringCompanionDao;
      }
    }
  }

  /**
   * A construction in progress here holds the database monitor, so a first call to any other
   * getter waits until it finishes.
   */
  @Override
  public MinisteringInterviewDao getMinisteringInterviewDao() {
    if (_ministeringInterviewDao != null) {
      return _ministeringInterviewDao;
    } else {
      synchronized(this) {
        if(_ministeringInterviewDao == null) {
          _ministeringInterviewDao = new MinisteringInterviewDao_Impl(this);
        }
        return _ministeringInterviewDao;
      }
    }
  }

  /**
   * Returns the single MinisteringAssignmentDao_Impl bound to this database.
   */
  @Override
  public MinisteringAssignmentDao getMinisteringAssignmentDao() {
    if (_ministeringAssignmentDao != null) {
      return _ministeringAssignmentDao;
    } else {
      synchronized(this) {
        if(_ministeringAssignmentDao == null) {
          _ministeringAssignmentDao = new MinisteringAssignmentDao_Impl(this);
        }
        return _ministeringAssignmentDao;
      }
    }
  }

  /**
   * Same pattern for the unassigned list; the null check under the lock keeps a racing caller from
   * building a duplicate.
   */
  @Override
  public MinisteringUnassignedDao getMinisteringUnassignedDao() {
    if (_ministeringUnassignedDao != null) {
      return _ministeringUnassignedDao;
    } else {
      synchronized(this) {
        if(_ministeringUnassignedDao == null) {
          _ministeringUnassignedDao = new MinisteringUnassignedDao_Impl(this);
        }
        return _ministeringUnassignedDao;
      }
    }
  }

  /**
   * The three personal ministering getters use separate fields from the unit-wide ministering
   * ones, so each side is built only when requested.
   */
  @Override
  public PersonalMinisteringAssignmentDao getPersonalMinisteringAssignmentDao() {
    if (_personalMinisteringAssignmentDao != null) {
      return _personalMinisteringAssignmentDao;
    } else {
      synchronized(this) {
        if(_personalMinisteringAssignmentDao == null) {
          _personalMinisteringAssignmentDao = new PersonalMinisteringAssignmentDao_Impl(this);
        }
        return _personalMinisteringAssignmentDao;
      }
    }
  }

  /**
   * Returns the PersonalMinisteringCompanionDao_Impl, creating it once and caching it for all
   * threads.
   */
  @Override
  public PersonalMinisteringCompanionDao getPersonalMinisteringCompanionDao() {
    if (_personalMinisteringCompanionDao != null) {
      return _personalMinisteringCompanionDao;
    } else {
      synchronized(this) {
        if(_personalMinisteringCompanionDao == null) {
          _personalMinisteringCompanionDao = new PersonalMinisteringCompanionDao_Impl(this);
        }
        return _personalMinisteringCompanionDao;
      }
    }
  }

  /**
   * First call locks, checks and constructs; every later call returns the cached object from the
   * unlocked read.
   */
  @Override
  public PersonalAssignedMinisterDao getPersonalAssignedMinisterDao() {
    if (_personalAssignedMinisterDao != null) {
      return _personalAssignedMinisterDao;
    } else {
      synchronized(this) {
        if(_personalAssignedMinisterDao == null) {
          _personalAssignedMinisterDao = new PersonalAssignedMinisterDao_Impl(this);
        }
        return _personalAssignedMinisterDao;
      }
    }
  }

  /**
   * Interview sections and interview persons have separate DAOs, each lazily built under the same
   * monitor.
   */
  @Override
  public ActionInterviewSectionDao getActionInterviewSectionDao() {
    if (_actionInterviewSectionDao != null) {
      return _actionInterviewSectionDao;
    } else {
      synchronized(this) {
        if(_actionInterviewSectionDao == null) {
          _actionInterviewSectionDao = new ActionInterviewSectionDao_Impl(this);
        }
        return _actionInterviewSectionDao;
      }
    }
  }

  /**
   * Returns the ActionInterviewPersonDao_Impl bound to this database instance.
   */
  @Override
  public ActionInterviewPersonDao getActionInterviewPersonDao() {
    if (_actionInterviewPersonDao != null) {
      return _actionInterviewPersonDao;
    } else {
      synchronized(this) {
        if(_actionInterviewPersonDao == null) {
          _actionInterviewPersonDao = new ActionInterviewPersonDao_Impl(this);
        }
        return _actionInterviewPersonDao;
      }
    }
  }

  /**
   * Moved-out and moved-in records have their own getters; building one does not build the other.
   */
  @Override
  public MemberMovedOutDao getMemberMovedOutDao() {
    if (_memberMovedOutDao != null) {
      return _memberMovedOutDao;
    } else {
      synchronized(this) {
        if(_memberMovedOutDao == null) {
          _memberMovedOutDao = new MemberMovedOutDao_Impl(this);
        }
        return _memberMovedOutDao;
      }
    }
  }

  /**
   * Same lazy, locked-once construction, applied to MemberMovedInDao_Impl.
   */
  @Override
  public MemberMovedInDao getMemberMovedInDao() {
    if (_memberMovedInDao != null) {
      return _memberMovedInDao;
    } else {
      synchronized(this) {
        if(_memberMovedInDao == null) {
          _memberMovedInDao = new MemberMovedInDao_Impl(this);
        }
        return _memberMovedInDao;
      }
    }
  }

  /**
   * Returns the NewMemberDao_Impl; if its constructor fails, the field stays null and a retry
   * happens on the next call.
   */
  @Override
  public NewMemberDao getNewMemberDao() {
    if (_newMemberDao != null) {
      return _newMemberDao;
    } else {
      synchronized(this) {
        if(_newMemberDao == null) {
          _newMemberDao = new NewMemberDao_Impl(this);
        }
        return _newMemberDao;
      }
    }
  }

  /**
   * The three quarterly report getters each cache a separate DAO, so report, section and entry
   * objects can be requested in any order.
   */
  @Override
  public QuarterlyReportDao getQuarterlyReportDao() {
    if (_quarterlyReportDao != null) {
      return _quarterlyReportDao;
    } else {
      synchronized(this) {
        if(_quarterlyReportDao == null) {
          _quarterlyReportDao = new QuarterlyReportDao_Impl(this);
        }
        return _quarterlyReportDao;
      }
    }
  }

  /**
   * Builds QuarterlyReportSectionDao_Impl at most once per database, even when several threads ask
   * at once.
   */
  @Override
  public QuarterlyReportSectionDao getQuarterlyReportSectionDao() {
    if (_quarterlyReportSectionDao != null) {
      return _quarterlyReportSectionDao;
    } else {
      synchronized(this) {
        if(_quarterlyReportSectionDao == null) {
          _quarterlyReportSectionDao = new QuarterlyReportSectionDao_Impl(this);
        }
        return _quarterlyReportSectionDao;
      }
    }
  }

  /**
   * Returns the shared QuarterlyReportEntryDao_Impl through the same outer and inner null checks.
   */
  @Override
  public QuarterlyReportEntryDao getQuarterlyReportEntryDao() {
    if (_quarterlyReportEntryDao != null) {
      return _quarterlyReportEntryDao;
    } else {
      synchronized(this) {
        if(_quarterlyReportEntryDao == null) {
          _quarterlyReportEntryDao = new QuarterlyReportEntryDao_Impl(this);
        }
        return _quarterlyReportEntryDao;
      }
    }
  }

  /**
   * Monthly and weekly sacrament attendance use two separate DAOs with separate cache fields.
   */
  @Override
  public SacramentAttendanceMonthDao getSacramentAttendanceMonthDao() {
    if (_sacramentAttendanceMonthDao != null) {
      return _sacramentAttendanceMonthDao;
    } else {
      synchronized(this) {
        if(_sacramentAttendanceMonthDao == null) {
          _sacramentAttendanceMonthDao = new SacramentAttendanceMonthDao_Impl(this);
        }
        return _sacramentAttendanceMonthDao;
      }
    }
  }

  /**
   * Last of the getters: the same pattern yields one SacramentAttendanceWeekDao_Impl for the life
   * of this database object.
   */
  @Override
  public SacramentAttendanceWeekDao getSacramentAttendanceWeekDao() {
    if (_sacramentAttendanceWeekDao != null) {
      return _sacramentAttendanceWeekDao;
    } else {
      synchronized(this) {
        if(_sacramentAttendanceWeekDao == null) {
          _sacramentAttendanceWeekDao = new SacramentAttendanceWeekDao_Impl(this);
        }
        return _sacramentAttendanceWeekDao;
      }
    }
  }
}
