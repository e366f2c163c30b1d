/*
 * Stores opServer objects in the `opServer` table of a Room database and reads them back. The
 * constructor builds one insert, one delete and one update statement adapter. insert, delete and
 * update run their adapter over the whole array inside a single write transaction, as a suspending
 * call through CoroutinesRoom. getAll and getItem return Flows that run their query again whenever
 * Room reports a change to `opServer`, copying each cursor row column by column into a new
 * opServer. Inserts skip rows whose uid is already stored, while deletes and updates find their
 * target row by uid.
 */
package com.zaldafen.octopus.opServer;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class opServer_DAO_Impl implements opServer_DAO {
	// Every adapter and query runs against this database. Transactions and the table-change
	// notifications that drive the Flows both go through it.
	private final RoomDatabase db;

	// Built once in the constructor and reused by every insert call, so the INSERT text is
	// prepared once per DAO instance.
	private final EntityInsertionAdapter<opServer> __insertionAdapterOfopServer;

	// Matches rows by uid alone, so the other fields of the objects passed to delete have no
	// effect.
	private final EntityDeletionOrUpdateAdapter<opServer> __deletionAdapterOfopServer;

	private final EntityDeletionOrUpdateAdapter<opServer> __updateAdapterOfopServer;

	// The adapters capture __db, so this must be the database that holds the `opServer` table.
	public opServer_DAO_Impl(RoomDatabase __db) {
		this.db = __db;
		this.__insertionAdapterOfopServer = new EntityInsertionAdapter<opServer>(__db) {
			@Override
			public String createQuery() {
				// A uid of 0 is bound as NULL through nullif, so the table assigns the key; any
				// other uid is inserted as given. OR IGNORE skips a clashing uid and keeps the
				// stored row.
				return "INSERT OR IGNORE INTO `opServer` (`uid`,`opURL`,`opAPI`,`opNAME`,`opORDER`,`opPRESET1`,`opPRESET1END`,`opPRESET1BED`,`opPRESET2`,`opPRESET2END`,`opPRESET2BED`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, opServer value) {
				// Bind indexes 1 to 11 follow the column list in createQuery. Reordering one
				// without the other writes values into the wrong columns.
				stmt.bindLong(1, value.getUid());
				// Each text field may be null and is then written as SQL NULL. The int fields are
				// bound directly as numbers.
				if (value.getOpURL() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getOpURL());
				}
				if (value.getOpAPI() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getOpAPI());
				}
				if (value.getOpNAME() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getOpNAME());
				}
				stmt.bindLong(5, value.getOpORDER());
				if (value.getOpPRESET1() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getOpPRESET1());
				}
				stmt.bindLong(7, value.getOpPRESET1END());
				stmt.bindLong(8, value.getOpPRESET1BED());
				if (value.getOpPRESET2() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getOpPRESET2());
				}
				stmt.bindLong(10, value.getOpPRESET2END());
				stmt.bindLong(11, value.getOpPRESET2BED());
			}
		};
		this.__deletionAdapterOfopServer = new EntityDeletionOrUpdateAdapter<opServer>(__db) {
			@Override
			public String createQuery() {
				// Only the key is bound, so a uid that matches no stored row deletes nothing and
				// raises no error.
				return "DELETE FROM `opServer` WHERE `uid` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, opServer value) {
				stmt.bindLong(1, value.getUid());
			}
		};
		this.__updateAdapterOfopServer = new EntityDeletionOrUpdateAdapter<opServer>(__db) {
			@Override
			public String createQuery() {
				// SET uid and WHERE uid both take the object's own uid, so an update never moves a
				// row to a new key. OR ABORT makes a constraint failure stop the statement with an
				// exception.
				return "UPDATE OR ABORT `opServer` SET `uid` = ?,`opURL` = ?,`opAPI` = ?,`opNAME` = ?,`opORDER` = ?,`opPRESET1` = ?,`opPRESET1END` = ?,`opPRESET1BED` = ?,`opPRESET2` = ?,`opPRESET2END` = ?,`opPRESET2BED` = ? WHERE `uid` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, opServer value) {
				stmt.bindLong(1, value.getUid());
				if (value.getOpURL() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getOpURL());
				}
				if (value.getOpAPI() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getOpAPI());
				}
				if (value.getOpNAME() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getOpNAME());
				}
				stmt.bindLong(5, value.getOpORDER());
				if (value.getOpPRESET1() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getOpPRESET1());
				}
				stmt.bindLong(7, value.getOpPRESET1END());
				stmt.bindLong(8, value.getOpPRESET1BED());
				if (value.getOpPRESET2() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getOpPRESET2());
				}
				stmt.bindLong(10, value.getOpPRESET2END());
				stmt.bindLong(11, value.getOpPRESET2BED());
				// Parameter 12 is the WHERE key and repeats parameter 1. An object whose uid is
				// not in the table therefore updates nothing.
				stmt.bindLong(12, value.getUid());
			}
		};
	}

	@Override
	public Object insert(final opServer[] rows, final Continuation<? super Unit> $completion) {
		// The callable runs as a suspending call, and its Unit result is delivered through
		// $completion. The returned Object is what a Kotlin suspend function expects, not row
		// data.
		return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// All rows go in one transaction. If any statement throws,
				// setTransactionSuccessful is skipped and endTransaction in the finally rolls back
				// every row in the array.
				db.beginTransaction();
				try {
					// Because of OR IGNORE, a row with a clashing uid does not throw. For example,
					// a batch with uids 0, 4, 4 stores the first two rows and silently drops the
					// third.
					__insertionAdapterOfopServer.insert(rows);
					db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					db.endTransaction();
				}
			}
		}, $completion);
	}

	@Override
	public Object delete(final opServer[] rows, final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				db.beginTransaction();
				try {
					// handleMultiple runs the delete once per row. A row whose uid is missing
					// affects zero rows and the transaction still commits.
					__deletionAdapterOfopServer.handleMultiple(rows);
					db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					db.endTransaction();
				}
			}
		}, $completion);
	}

	@Override
	public Object update(final opServer[] rows, final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				db.beginTransaction();
				try {
					// If one row fails under OR ABORT, the exception leaves handleMultiple before
					// success is marked. Rows updated earlier in the same array are then rolled
					// back too.
					__updateAdapterOfopServer.handleMultiple(rows);
					db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					db.endTransaction();
				}
			}
		}, $completion);
	}

	@Override
	public Flow<List<opServer>> getAll() {
		// Rows come out with the highest opORDER first, and ties are ordered by ascending uid. For
		// example, (uid 3, order 5), (uid 1, order 5) and (uid 2, order 9) are listed as 2, 1, 3.
		final String _sql = "Select * from opServer order by opORDER DESC, uid";
		// The query object is acquired once per getAll call and shared by every rerun of the Flow.
		// It is released only when the callable below is finalized.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// false means the reads run without a transaction. The table name array tells Room which
		// table's changes should trigger a new emission.
		return CoroutinesRoom.createFlow(db, false, new String[] {"opServer"}, new Callable<List<opServer>>() {
			@Override
			protected void finalize() {
				_statement.release();
			}

			@Override
			public List<opServer> call() throws Exception {
				final Cursor _cursor = DBUtil.query(db, _statement, false, null);
				try {
					// Columns are looked up by name on each run, so the column order of SELECT *
					// does not matter. A column missing from the result throws instead of being
					// skipped.
					final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
					final int _cursorIndexOfOpURL = CursorUtil.getColumnIndexOrThrow(_cursor, "opURL");
					final int _cursorIndexOfOpAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "opAPI");
					final int _cursorIndexOfOpNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "opNAME");
					final int _cursorIndexOfOpORDER = CursorUtil.getColumnIndexOrThrow(_cursor, "opORDER");
					final int _cursorIndexOfOpPRESET1 = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET1");
					final int _cursorIndexOfOpPRESET1END = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET1END");
					final int _cursorIndexOfOpPRESET1BED = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET1BED");
					final int _cursorIndexOfOpPRESET2 = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET2");
					final int _cursorIndexOfOpPRESET2END = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET2END");
					final int _cursorIndexOfOpPRESET2BED = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET2BED");
					// The list is sized to the cursor's row count up front, so adding rows does
					// not grow it. An empty table gives an empty list, not null.
					final List<opServer> _result = new ArrayList<opServer>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final opServer _item;
						final int _tmpUid;
						_tmpUid = _cursor.getInt(_cursorIndexOfUid);
						final String _tmpOpURL;
						// A text column holding NULL becomes a null field rather than being read
						// with getString.
						if (_cursor.isNull(_cursorIndexOfOpURL)) {
							_tmpOpURL = null;
						} else {
							_tmpOpURL = _cursor.getString(_cursorIndexOfOpURL);
						}
						final String _tmpOpAPI;
						if (_cursor.isNull(_cursorIndexOfOpAPI)) {
							_tmpOpAPI = null;
						} else {
							_tmpOpAPI = _cursor.getString(_cursorIndexOfOpAPI);
						}
						final String _tmpOpNAME;
						if (_cursor.isNull(_cursorIndexOfOpNAME)) {
							_tmpOpNAME = null;
						} else {
							_tmpOpNAME = _cursor.getString(_cursorIndexOfOpNAME);
						}
						final int _tmpOpORDER;
						_tmpOpORDER = _cursor.getInt(_cursorIndexOfOpORDER);
						final String _tmpOpPRESET1;
						if (_cursor.isNull(_cursorIndexOfOpPRESET1)) {
							_tmpOpPRESET1 = null;
						} else {
							_tmpOpPRESET1 = _cursor.getString(_cursorIndexOfOpPRESET1);
						}
						final int _tmpOpPRESET1END;
						_tmpOpPRESET1END = _cursor.getInt(_cursorIndexOfOpPRESET1END);
						final int _tmpOpPRESET1BED;
						_tmpOpPRESET1BED = _cursor.getInt(_cursorIndexOfOpPRESET1BED);
						final String _tmpOpPRESET2;
						if (_cursor.isNull(_cursorIndexOfOpPRESET2)) {
							_tmpOpPRESET2 = null;
						} else {
							_tmpOpPRESET2 = _cursor.getString(_cursorIndexOfOpPRESET2);
						}
						final int _tmpOpPRESET2END;
						_tmpOpPRESET2END = _cursor.getInt(_cursorIndexOfOpPRESET2END);
						final int _tmpOpPRESET2BED;
						_tmpOpPRESET2BED = _cursor.getInt(_cursorIndexOfOpPRESET2BED);
						_item = new opServer(_tmpUid,_tmpOpURL,_tmpOpAPI,_tmpOpNAME,_tmpOpORDER,_tmpOpPRESET1,_tmpOpPRESET1END,_tmpOpPRESET1BED,_tmpOpPRESET2,_tmpOpPRESET2END,_tmpOpPRESET2BED);
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed even when mapping a row throws, so a failed emission
					// does not keep it open.
					_cursor.close();
				}
			}
		});
	}

	@Override
	public Flow<opServer> getItem(final int opServerID) {
		final String _sql = "Select * from opServer where uid = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// The id is bound once here, so every emission of this Flow looks up the same uid.
		_statement.bindLong(_argIndex, opServerID);
		return CoroutinesRoom.createFlow(db, false, new String[] {"opServer"}, new Callable<opServer>() {
			@Override
			protected void finalize() {
				_statement.release();
			}

			@Override
			public opServer call() throws Exception {
				final Cursor _cursor = DBUtil.query(db, _statement, false, null);
				try {
					final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
					final int _cursorIndexOfOpURL = CursorUtil.getColumnIndexOrThrow(_cursor, "opURL");
					final int _cursorIndexOfOpAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "opAPI");
					final int _cursorIndexOfOpNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "opNAME");
					final int _cursorIndexOfOpORDER = CursorUtil.getColumnIndexOrThrow(_cursor, "opORDER");
					final int _cursorIndexOfOpPRESET1 = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET1");
					final int _cursorIndexOfOpPRESET1END = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET1END");
					final int _cursorIndexOfOpPRESET1BED = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET1BED");
					final int _cursorIndexOfOpPRESET2 = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET2");
					final int _cursorIndexOfOpPRESET2END = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET2END");
					final int _cursorIndexOfOpPRESET2BED = CursorUtil.getColumnIndexOrThrow(_cursor, "opPRESET2BED");
					final opServer _result;
					// Only the first matching row is read. If no row has this uid, the Flow emits
					// null, for example after that row is deleted, and emits the row again once a
					// matching row exists.
					if(_cursor.moveToFirst()) {
						final int _tmpUid;
						_tmpUid = _cursor.getInt(_cursorIndexOfUid);
						final String _tmpOpURL;
						if (_cursor.isNull(_cursorIndexOfOpURL)) {
							_tmpOpURL = null;
						} else {
							_tmpOpURL = _cursor.getString(_cursorIndexOfOpURL);
						}
						final String _tmpOpAPI;
						if (_cursor.isNull(_cursorIndexOfOpAPI)) {
							_tmpOpAPI = null;
						} else {
							_tmpOpAPI = _cursor.getString(_cursorIndexOfOpAPI);
						}
						final String _tmpOpNAME;
						if (_cursor.isNull(_cursorIndexOfOpNAME)) {
							_tmpOpNAME = null;
						} else {
							_tmpOpNAME = _cursor.getString(_cursorIndexOfOpNAME);
						}
						final int _tmpOpORDER;
						_tmpOpORDER = _cursor.getInt(_cursorIndexOfOpORDER);
						final String _tmpOpPRESET1;
						if (_cursor.isNull(_cursorIndexOfOpPRESET1)) {
							_tmpOpPRESET1 = null;
						} else {
							_tmpOpPRESET1 = _cursor.getString(_cursorIndexOfOpPRESET1);
						}
						final int _tmpOpPRESET1END;
						_tmpOpPRESET1END = _cursor.getInt(_cursorIndexOfOpPRESET1END);
						final int _tmpOpPRESET1BED;
						_tmpOpPRESET1BED = _cursor.getInt(_cursorIndexOfOpPRESET1BED);
						final String _tmpOpPRESET2;
						if (_cursor.isNull(_cursorIndexOfOpPRESET2)) {
							_tmpOpPRESET2 = null;
						} else {
							_tmpOpPRESET2 = _cursor.getString(_cursorIndexOfOpPRESET2);
						}
						final int _tmpOpPRESET2END;
						_tmpOpPRESET2END = _cursor.getInt(_cursorIndexOfOpPRESET2END);
						final int _tmpOpPRESET2BED;
						_tmpOpPRESET2BED = _cursor.getInt(_cursorIndexOfOpPRESET2BED);
						_result = new opServer(_tmpUid,_tmpOpURL,_tmpOpAPI,_tmpOpNAME,_tmpOpORDER,_tmpOpPRESET1,_tmpOpPRESET1END,_tmpOpPRESET1BED,_tmpOpPRESET2,_tmpOpPRESET2END,_tmpOpPRESET2BED);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					// Closed in the finally so that the cursor is released even when a column
					// lookup throws.
					_cursor.close();
				}
			}
		});
	}

	// Returns an empty list because every column is read and written with plain int and String
	// calls, so this DAO needs no type converters.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
