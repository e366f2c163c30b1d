/*
 * Opens the SQLite file behind OpDatabase through Room's open helper, creates the opServer table
 * on first use and drops it when Room asks for all tables to be dropped. createOpenHelper gives
 * Room a delegate whose callbacks run when the file is created and opened. onOpen keeps the open
 * database and starts the invalidation tracker, which watches only the opServer table.
 * clearAllTables empties that table in a transaction off the main thread, and itemDao lazily
 * builds one DAO for each database instance and hands back that same DAO afterwards.
 */
package com.zaldafen.octopus.opServer;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The database that Room.databaseBuilder makes for OpDatabase. It holds the one opServer table that
 * opServer_DAO_Impl's SQL reads and writes, and tracks it so the DAO's flows run again on a change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpDatabase_Impl extends OpDatabase {
	private volatile opServer_DAO _opServerDAO;

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
		// 4 is the schema version handed to Room. Room compares the identity hash passed here,
		// which is also written into room_master_table, when it opens the file.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
			@Override
			public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
				// uid 0 is bound as NULL by the insert, so AUTOINCREMENT assigns the key.
				db.execSQL("CREATE TABLE IF NOT EXISTS `opServer` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `opURL` TEXT NOT NULL, `opAPI` TEXT NOT NULL, `opNAME` TEXT NOT NULL, `opORDER` INTEGER NOT NULL, `opPRESET1` TEXT NOT NULL, `opPRESET1END` INTEGER NOT NULL, `opPRESET1BED` INTEGER NOT NULL, `opPRESET2` TEXT NOT NULL, `opPRESET2END` INTEGER NOT NULL, `opPRESET2BED` INTEGER NOT NULL)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5a8f0e1d2b34f6a8e9d0c1b2a3f4e5d')");
			}

			@Override
			public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `opServer`");
			}

			@Override
			public void onCreate(@NonNull final SupportSQLiteDatabase db) {
			}

			@Override
			public void onOpen(@NonNull final SupportSQLiteDatabase db) {
				// The handle is stored so that RoomDatabase code outside this callback works on
				// this opened connection.
				mDatabase = db;
				internalInitInvalidationTracker(db);
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "c5a8f0e1d2b34f6a8e9d0c1b2a3f4e5d", "c5a8f0e1d2b34f6a8e9d0c1b2a3f4e5d");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		// Only opServer is listed, so only writes to that table wake observers, and any new table
		// has to be added here as well.
		return new InvalidationTracker(this, "opServer");
	}

	@Override
	public void clearAllTables() {
		// This throws when called on the main thread, so callers must run clearAllTables from a
		// background thread.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		// The delete commits only if setTransactionSuccessful runs. If an exception skips that
		// call, endTransaction rolls the delete back.
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `opServer`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
		}
	}

	@Override
	public opServer_DAO itemDao() {
		// Double-checked locking: the volatile read skips the lock once the DAO exists, and the
		// second check under the lock stops two threads from each building their own DAO.
		if (_opServerDAO != null) {
			return _opServerDAO;
		}
		synchronized (this) {
			if (_opServerDAO == null) {
				_opServerDAO = new opServer_DAO_Impl(this);
			}
			return _opServerDAO;
		}
	}
}
