/*
 * Opens a session on the "market" SQLite database and lets subclasses close it again, sharing the
 * database, master and session fields with them.
 */
package com.ixrara.school.cartstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixrara.school.sqlite.DaoMaster;
import com.ixrara.school.sqlite.DaoSession;

public class SqliteSessionHolder {

	protected SQLiteDatabase database;
	protected DaoMaster daoMaster;
	protected DaoSession daoSession;

	protected DaoSession openSession(Context context) {
		// Each call builds a new helper and a new writable database, replacing whatever the fields
		// held before.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "market", null);
		database = helper.getWritableDatabase();
		daoMaster = new DaoMaster(database);
		daoSession = daoMaster.newSession();
		return daoSession;
	}
	protected void closeDatabase() {
		if (database != null) {
			database.close();
			// Clearing the field makes a second closeDatabase call do nothing.
			database = null;
		}
	}
}
