/*
 * Supplies the member database's data-access objects, one per kind of record, each built lazily on
 * first request and then reused. Every getter uses the same double-checked locking steps. It first
 * reads a volatile field without a lock, and only if that is null does it check again and
 * construct the object while holding this instance's monitor. Each implementation receives this
 * database instance in its constructor, so all of them work against the same database. The class
 * only ever sets these fields from null to an object, so after the first call a getter returns the
 * same object without locking.
 */
package org.valnoria.ldstools.model.db.member;

import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceDao_Impl;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrgDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrgDao_Impl;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeekDao;
import org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeekDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao;
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendanceDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitmentDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitmentDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitmentDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitmentDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfRelianceDao;
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfRelianceDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmailDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmailDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhoneDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhoneDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfileDao;
import org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfileDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriendDao;
import org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriendDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeededDao;
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeededDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabledDao;
import org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabledDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrincipleDao;
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrincipleDao_Impl;
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecordDao;
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecordDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecordDao;
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecordDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmailDao;
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmailDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipperDao;
import org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipperDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLessonDao;
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLessonDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhoneDao;
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhoneDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendanceDao;
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendanceDao_Impl;
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisitDao;
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisitDao_Impl;
import org.valnoria.ldstools.model.db.member.sync.SyncEtagDao;
import org.valnoria.ldstools.model.db.member.sync.SyncEtagDao_Impl;
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommendDao;
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommendDao_Impl;
import org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatisticsDao;
import org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatisticsDao_Impl;
import org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecordDao;
import org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecordDao_Impl;

/**
 * Concrete subclass that supplies the DAO getters it overrides from MemberDatabase; being final,
 * the caching behavior below cannot be altered by further subclassing.
 */
public final class MemberDatabase_Impl extends MemberDatabase {
    /**
     * Cache slots for the lazily built DAOs, one per getter below, where null means not yet built.
     * They are volatile so that a thread seeing a non-null value on the unlocked fast path also
     * sees a fully constructed object; without volatile, double-checked locking could hand out a
     * partly initialized DAO.
     */
    private volatile UnitStatisticsDao _unitStatisticsDao;
    private volatile UnitStatisticsRecordDao _unitStatisticsRecordDao;
    private volatile SyncEtagDao _syncEtagDao;
    private volatile TempleRecommendDao _templeRecommendDao;
    private volatile ProgressRecordDao _progressRecordDao;
    private volatile ProgressRecordEmailDao _progressRecordEmailDao;
    private volatile ProgressRecordFellowshipperDao _progressRecordFellowshipperDao;
    private volatile ProgressRecordLessonDao _progressRecordLessonDao;
    private volatile ProgressRecordPhoneDao _progressRecordPhoneDao;
    private volatile ProgressRecordSacramentAttendanceDao _progressRecordSacramentAttendanceDao;
    private volatile ProgressRecordVisitDao _progressRecordVisitDao;
    private volatile CovenantPathRecordDao _covenantPathRecordDao;
    private volatile CovenantPathCommitmentDao _covenantPathCommitmentDao;
    private volatile CovenantPathOtherCommitmentDao _covenantPathOtherCommitmentDao;
    private volatile CovenantPathEmailDao _covenantPathEmailDao;
    private volatile CovenantPathFriendDao _covenantPathFriendDao;
    private volatile CovenantPathHelpNeededDao _covenantPathHelpNeededDao;
    private volatile CovenantPathPrincipleDao _covenantPathPrincipleDao;
    private volatile CovenantPathPhoneDao _covenantPathPhoneDao;
    private volatile CovenantPathSacramentAttendanceDao _covenantPathSacramentAttendanceDao;
    private volatile CovenantPathSocialProfileDao _covenantPathSocialProfileDao;
    private volatile CovenantPathNotificationDisabledDao _covenantPathNotificationDisabledDao;
    private volatile CovenantPathSelfRelianceDao _covenantPathSelfRelianceDao;
    private volatile ClassQuorumAttendanceDao _classQuorumAttendanceDao;
    private volatile ClassQuorumAttendanceWeekDao _classQuorumAttendanceWeekDao;
    private volatile ClassQuorumAttendanceOrgDao _classQuorumAttendanceOrgDao;

    /**
     * Returns the single UnitStatisticsDao for this database, building it on the first call; later
     * calls from any thread get the same object.
     */
    @Override
    public UnitStatisticsDao getUnitStatisticsDao() {
        // Fast path: once the field is set, no lock is taken, so later calls cost one volatile
        // read.
        if (_unitStatisticsDao != null) {
            return _unitStatisticsDao;
        } else {
            // Locks on this database instance, the same monitor every getter in the class uses.
            // Two threads building different DAOs at the same moment therefore wait on each other
            // briefly.
            synchronized(this) {
                // Second check is needed because another thread may have built the DAO between the
                // unlocked read and this thread acquiring the lock; without it two instances could
                // be created and callers would hold different objects.
                if(_unitStatisticsDao == null) {
                    // If this constructor throws, the field stays null and the exception
                    // propagates, so the next call tries again.
                    _unitStatisticsDao = new UnitStatisticsDao_Impl(this);
                }
                // Returned inside the lock, so the caller gets either the value just written or
                // the one another thread stored first.
                return _unitStatisticsDao;
            }
        }
    }

    /**
     * Same lazy steps for UnitStatisticsRecordDao; the instance is created at most once per
     * database object, because the inner null check and the write happen under one monitor.
     */
    @Override
    public UnitStatisticsRecordDao getUnitStatisticsRecordDao() {
        if (_unitStatisticsRecordDao != null) {
            return _unitStatisticsRecordDao;
        } else {
            synchronized(this) {
                if(_unitStatisticsRecordDao == null) {
                    _unitStatisticsRecordDao = new UnitStatisticsRecordDao_Impl(this);
                }
                return _unitStatisticsRecordDao;
            }
        }
    }

    /**
     * Provides the SyncEtagDao; nothing in this class clears the field, so the object built here
     * lasts as long as this database instance.
     */
    @Override
    public SyncEtagDao getSyncEtagDao() {
        if (_syncEtagDao != null) {
            return _syncEtagDao;
        } else {
            synchronized(this) {
                if(_syncEtagDao == null) {
                    _syncEtagDao = new SyncEtagDao_Impl(this);
                }
                return _syncEtagDao;
            }
        }
    }

    /**
     * Hands out the TempleRecommendDao. Example: if threads A and B both see null, A enters the
     * lock and builds it, then B enters, finds the field set, and returns A's object.
     */
    @Override
    public TempleRecommendDao getTempleRecommendDao() {
        if (_templeRecommendDao != null) {
            return _templeRecommendDao;
        } else {
            synchronized(this) {
                if(_templeRecommendDao == null) {
                    _templeRecommendDao = new TempleRecommendDao_Impl(this);
                }
                return _templeRecommendDao;
            }
        }
    }

    /**
     * Supplies ProgressRecordDao; a DAO whose getter is never called is never built, so it costs
     * only its null field.
     */
    @Override
    public ProgressRecordDao getProgressRecordDao() {
        if (_progressRecordDao != null) {
            return _progressRecordDao;
        } else {
            synchronized(this) {
                if(_progressRecordDao == null) {
                    _progressRecordDao = new ProgressRecordDao_Impl(this);
                }
                return _progressRecordDao;
            }
        }
    }

    /**
     * Returns the ProgressRecordEmailDao, passing this database to its constructor, as every
     * getter here does with its own DAO.
     */
    @Override
    public ProgressRecordEmailDao getProgressRecordEmailDao() {
        if (_progressRecordEmailDao != null) {
            return _progressRecordEmailDao;
        } else {
            synchronized(this) {
                if(_progressRecordEmailDao == null) {
                    _progressRecordEmailDao = new ProgressRecordEmailDao_Impl(this);
                }
                return _progressRecordEmailDao;
            }
        }
    }

    /**
     * Getter for ProgressRecordFellowshipperDao; a normal return is never null, since the field is
     * assigned inside the lock whenever it was empty.
     */
    @Override
    public ProgressRecordFellowshipperDao getProgressRecordFellowshipperDao() {
        if (_progressRecordFellowshipperDao != null) {
            return _progressRecordFellowshipperDao;
        } else {
            synchronized(this) {
                if(_progressRecordFellowshipperDao == null) {
                    _progressRecordFellowshipperDao = new ProgressRecordFellowshipperDao_Impl(this);
                }
                return _progressRecordFellowshipperDao;
            }
        }
    }

    /**
     * Lazy ProgressRecordLessonDao getter; on the slow path the field is read twice, once outside
     * and once inside the lock.
     */
    @Override
    public ProgressRecordLessonDao getProgressRecordLessonDao() {
        if (_progressRecordLessonDao != null) {
            return _progressRecordLessonDao;
        } else {
            synchronized(this) {
                if(_progressRecordLessonDao == null) {
                    _progressRecordLessonDao = new ProgressRecordLessonDao_Impl(this);
                }
                return _progressRecordLessonDao;
            }
        }
    }

    /**
     * Returns ProgressRecordPhoneDao. The slow path holds the instance monitor while constructing,
     * so a slow constructor delays first-time calls to every other getter, though not later calls,
     * which skip the lock.
     */
    @Override
    public ProgressRecordPhoneDao getProgressRecordPhoneDao() {
        if (_progressRecordPhoneDao != null) {
            return _progressRecordPhoneDao;
        } else {
            synchronized(this) {
                if(_progressRecordPhoneDao == null) {
                    _progressRecordPhoneDao = new ProgressRecordPhoneDao_Impl(this);
                }
                return _progressRecordPhoneDao;
            }
        }
    }

    /**
     * Supplies ProgressRecordSacramentAttendanceDao, built by whichever first caller wins the
     * lock.
     */
    @Override
    public ProgressRecordSacramentAttendanceDao getProgressRecordSacramentAttendanceDao() {
        if (_progressRecordSacramentAttendanceDao != null) {
            return _progressRecordSacramentAttendanceDao;
        } else {
            synchronized(this) {
                if(_progressRecordSacramentAttendanceDao == null) {
                    _progressRecordSacramentAttendanceDao = new ProgressRecordSacramentAttendanceDao_Impl(this);
                }
                return _progressRecordSacramentAttendanceDao;
            }
        }
    }

    /**
     * ProgressRecordVisitDao getter; the declared return type is the interface, so callers see
     * only its methods and not the _Impl class.
     */
    @Override
    public ProgressRecordVisitDao getProgressRecordVisitDao() {
        if (_progressRecordVisitDao != null) {
            return _progressRecordVisitDao;
        } else {
            synchronized(this) {
                if(_progressRecordVisitDao == null) {
                    _progressRecordVisitDao = new ProgressRecordVisitDao_Impl(this);
                }
                return _progressRecordVisitDao;
            }
        }
    }

    /**
     * Begins the covenant path getters, returning the CovenantPathRecordDao created once under the
     * instance lock.
     */
    @Override
    public CovenantPathRecordDao getCovenantPathRecordDao() {
        if (_covenantPathRecordDao != null) {
            return _covenantPathRecordDao;
        } else {
            synchronized(this) {
                if(_covenantPathRecordDao == null) {
                    // Runs at most once per database object unless the constructor throws.
                    _covenantPathRecordDao = new CovenantPathRecordDao_Impl(this);
                }
                return _covenantPathRecordDao;
            }
        }
    }

    /**
     * Returns CovenantPathCommitmentDao, an object separate from the other-commitment DAO below,
     * since each getter caches in its own field.
     */
    @Override
    public CovenantPathCommitmentDao getCovenantPathCommitmentDao() {
        if (_covenantPathCommitmentDao != null) {
            return _covenantPathCommitmentDao;
        } else {
            synchronized(this) {
                if(_covenantPathCommitmentDao == null) {
                    _covenantPathCommitmentDao = new CovenantPathCommitmentDao_Impl(this);
                }
                return _covenantPathCommitmentDao;
            }
        }
    }

    /**
     * CovenantPathOtherCommitmentDao getter; building it neither resets nor reuses the commitment
     * DAO above.
     */
    @Override
    public CovenantPathOtherCommitmentDao getCovenantPathOtherCommitmentDao() {
        if (_covenantPathOtherCommitmentDao != null) {
            return _covenantPathOtherCommitmentDao;
        } else {
            synchronized(this) {
                if(_covenantPathOtherCommitmentDao == null) {
                    _covenantPathOtherCommitmentDao = new CovenantPathOtherCommitmentDao_Impl(this);
                }
                return _covenantPathOtherCommitmentDao;
            }
        }
    }

    /**
     * Returns the CovenantPathEmailDao from its own field, so it is a distinct object from the
     * ProgressRecordEmailDao.
     */
    @Override
    public CovenantPathEmailDao getCovenantPathEmailDao() {
        if (_covenantPathEmailDao != null) {
            return _covenantPathEmailDao;
        } else {
            synchronized(this) {
                if(_covenantPathEmailDao == null) {
                    _covenantPathEmailDao = new CovenantPathEmailDao_Impl(this);
                }
                return _covenantPathEmailDao;
            }
        }
    }

    /**
     * Lazily builds the CovenantPathFriendDao. A thread may enter the lock just after another
     * finished building; the inner check then skips construction and returns the existing object.
     */
    @Override
    public CovenantPathFriendDao getCovenantPathFriendDao() {
        if (_covenantPathFriendDao != null) {
            return _covenantPathFriendDao;
        } else {
            synchronized(this) {
                if(_covenantPathFriendDao == null) {
                    _covenantPathFriendDao = new CovenantPathFriendDao_Impl(this);
                }
                return _covenantPathFriendDao;
            }
        }
    }

    /**
     * Supplies CovenantPathHelpNeededDao; being an override, it lets code holding the
     * MemberDatabase type reach this cached object.
     */
    @Override
    public CovenantPathHelpNeededDao getCovenantPathHelpNeededDao() {
        if (_covenantPathHelpNeededDao != null) {
            return _covenantPathHelpNeededDao;
        } else {
            synchronized(this) {
                if(_covenantPathHelpNeededDao == null) {
                    _covenantPathHelpNeededDao = new CovenantPathHelpNeededDao_Impl(this);
                }
                return _covenantPathHelpNeededDao;
            }
        }
    }

    /**
     * Returns the CovenantPathPrincipleDao, creating it on the first request only.
     */
    @Override
    public CovenantPathPrincipleDao getCovenantPathPrincipleDao() {
        if (_covenantPathPrincipleDao != null) {
            return _covenantPathPrincipleDao;
        } else {
            synchronized(this) {
                if(_covenantPathPrincipleDao == null) {
                    _covenantPathPrincipleDao = new CovenantPathPrincipleDao_Impl(this);
                }
                return _covenantPathPrincipleDao;
            }
        }
    }

    /**
     * CovenantPathPhoneDao getter; checking and assigning the field while holding the lock keeps
     * the two steps together with respect to every other getter's slow path.
     */
    @Override
    public CovenantPathPhoneDao getCovenantPathPhoneDao() {
        if (_covenantPathPhoneDao != null) {
            return _covenantPathPhoneDao;
        } else {
            synchronized(this) {
                if(_covenantPathPhoneDao == null) {
                    // The field is written before the locked return, so another thread's later
                    // unlocked read sees this object.
                    _covenantPathPhoneDao = new CovenantPathPhoneDao_Impl(this);
                }
                return _covenantPathPhoneDao;
            }
        }
    }

    /**
     * Returns CovenantPathSacramentAttendanceDao, which is separate from the progress record
     * sacrament attendance DAO built earlier in this class.
     */
    @Override
    public CovenantPathSacramentAttendanceDao getCovenantPathSacramentAttendanceDao() {
        if (_covenantPathSacramentAttendanceDao != null) {
            return _covenantPathSacramentAttendanceDao;
        } else {
            synchronized(this) {
                if(_covenantPathSacramentAttendanceDao == null) {
                    _covenantPathSacramentAttendanceDao = new CovenantPathSacramentAttendanceDao_Impl(this);
                }
                return _covenantPathSacramentAttendanceDao;
            }
        }
    }

    /**
     * Lazily supplies the CovenantPathSocialProfileDao; once set, nothing in this class changes
     * its reference.
     */
    @Override
    public CovenantPathSocialProfileDao getCovenantPathSocialProfileDao() {
        if (_covenantPathSocialProfileDao != null) {
            return _covenantPathSocialProfileDao;
        } else {
            synchronized(this) {
                if(_covenantPathSocialProfileDao == null) {
                    _covenantPathSocialProfileDao = new CovenantPathSocialProfileDao_Impl(this);
                }
                return _covenantPathSocialProfileDao;
            }
        }
    }

    /**
     * Returns CovenantPathNotificationDisabledDao; a caller may keep the reference, since later
     * calls yield the same one.
     */
    @Override
    public CovenantPathNotificationDisabledDao getCovenantPathNotificationDisabledDao() {
        if (_covenantPathNotificationDisabledDao != null) {
            return _covenantPathNotificationDisabledDao;
        } else {
            synchronized(this) {
                if(_covenantPathNotificationDisabledDao == null) {
                    _covenantPathNotificationDisabledDao = new CovenantPathNotificationDisabledDao_Impl(this);
                }
                return _covenantPathNotificationDisabledDao;
            }
        }
    }

    /**
     * Last of the covenant path getters, building CovenantPathSelfRelianceDao on demand under the
     * shared monitor.
     */
    @Override
    public CovenantPathSelfRelianceDao getCovenantPathSelfRelianceDao() {
        if (_covenantPathSelfRelianceDao != null) {
            return _covenantPathSelfRelianceDao;
        } else {
            synchronized(this) {
                if(_covenantPathSelfRelianceDao == null) {
                    _covenantPathSelfRelianceDao = new CovenantPathSelfRelianceDao_Impl(this);
                }
                return _covenantPathSelfRelianceDao;
            }
        }
    }

    /**
     * Starts the class and quorum attendance getters, returning the one ClassQuorumAttendanceDao
     * for this database.
     */
    @Override
    public ClassQuorumAttendanceDao getClassQuorumAttendanceDao() {
        if (_classQuorumAttendanceDao != null) {
            return _classQuorumAttendanceDao;
        } else {
            synchronized(this) {
                if(_classQuorumAttendanceDao == null) {
                    _classQuorumAttendanceDao = new ClassQuorumAttendanceDao_Impl(this);
                }
                return _classQuorumAttendanceDao;
            }
        }
    }

    /**
     * Returns ClassQuorumAttendanceWeekDao, cached in its own volatile field like the other
     * attendance DAOs.
     */
    @Override
    public ClassQuorumAttendanceWeekDao getClassQuorumAttendanceWeekDao() {
        if (_classQuorumAttendanceWeekDao != null) {
            return _classQuorumAttendanceWeekDao;
        } else {
            synchronized(this) {
                if(_classQuorumAttendanceWeekDao == null) {
                    // Receives this database, the same instance the sibling attendance DAOs
                    // receive.
                    _classQuorumAttendanceWeekDao = new ClassQuorumAttendanceWeekDao_Impl(this);
                }
                return _classQuorumAttendanceWeekDao;
            }
        }
    }

    /**
     * Final getter, for ClassQuorumAttendanceOrgDao. Adding another DAO means adding a volatile
     * field and a getter of this same shape, keeping both checks and the lock.
     */
    @Override
    public ClassQuorumAttendanceOrgDao getClassQuorumAttendanceOrgDao() {
        if (_classQuorumAttendanceOrgDao != null) {
            return _classQuorumAttendanceOrgDao;
        } else {
            synchronized(this) {
                if(_classQuorumAttendanceOrgDao == null) {
                    _classQuorumAttendanceOrgDao = new ClassQuorumAttendanceOrgDao_Impl(this);
                }
                return _classQuorumAttendanceOrgDao;
            }
        }
    }
}
