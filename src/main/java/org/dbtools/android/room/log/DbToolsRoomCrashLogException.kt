package org.dbtools.android.room.log

/**
 * The class for logging exceptions in the Crash Log
 */
class DbToolsRoomCrashLogException : RuntimeException()
