/*
 * Maps ShopCart objects to and from rows of the SHOP_CART table for greenDAO's AbstractDao.
 * Properties gives each column its ordinal, Java name and SQL name. bindValues writes the fields
 * into statement slots 1 to 6 in that order, and both readEntity methods read cursor columns
 * offset+0 to offset+5 in the same order, so these lists must change together. The key is the Long
 * _id column, filled from SQLite's row id after insert.
 */
package com.ixrara.school.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SHOP_CART", in the form greenDAO generates.
 */
public class ShopCartDao extends AbstractDao<ShopCart, Long> {

	public static final String TABLENAME = "SHOP_CART";

	/**
	 * Properties of entity ShopCart.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 and the primary key. _id is the column name that Android's cursor adapters
		 * look for.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property ProductId = new Property(1, Integer.class, "productId", false, "PRODUCT_ID");
		public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
		public final static Property Quantity = new Property(3, Integer.class, "quantity", false, "QUANTITY");
		public final static Property IsSelect = new Property(4, Boolean.class, "isSelect", false, "IS_SELECT");
		public final static Property RealCost = new Property(5, Double.class, "realCost", false, "REAL_COST");
	};

	public ShopCartDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS "SHOP_CART"
		// (...), which does nothing if the table already exists.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// _id INTEGER PRIMARY KEY makes the column an alias of SQLite's row id, so inserting with
		// a NULL id gets a new one.
		db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"PRODUCT_ID\" INTEGER," + // 1: productId
				"\"USERNAME\" TEXT," + // 2: username
				"\"QUANTITY\" INTEGER," + // 3: quantity
				"\"IS_SELECT\" INTEGER," + // 4: isSelect
				"\"REAL_COST\" REAL);"); // 5: realCost
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ShopCart entity) {
		// Clearing first matters because the statement is reused. A null field skips its bind and
		// leaves that slot NULL rather than the previous entity's value.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			// SQL parameter indexes start at 1, so property ordinal n binds to slot n+1.
			stmt.bindLong(1, id);
		}

		Integer productId = entity.getProductId();
		if (productId != null) {
			stmt.bindLong(2, productId);
		}

		String username = entity.getUsername();
		if (username != null) {
			stmt.bindString(3, username);
		}

		Integer quantity = entity.getQuantity();
		if (quantity != null) {
			stmt.bindLong(4, quantity);
		}

		Boolean isSelect = entity.getIsSelect();
		if (isSelect != null) {
			// Booleans are stored as 1 or 0 in an INTEGER column.
			stmt.bindLong(5, isSelect ? 1L: 0L);
		}

		Double realCost = entity.getRealCost();
		if (realCost != null) {
			stmt.bindDouble(6, realCost);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset lets the same code read an entity whose columns start partway into a wider
		// cursor.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public ShopCart readEntity(Cursor cursor, int offset) {
		// Each column is checked for NULL first, so a NULL comes back as null rather than as a
		// number.
		ShopCart entity = new ShopCart( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // productId
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
			cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // quantity
			cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isSelect
			cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // realCost
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ShopCart entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
		entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setQuantity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		// Any non-zero stored value reads back as true.
		entity.setIsSelect(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
		entity.setRealCost(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
	}

	@Override
	protected Long updateKeyAfterInsert(ShopCart entity, long rowId) {
		// Copies SQLite's new row id into the entity, so the object matches its row after insert.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ShopCart entity) {
		if(entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		// true lets greenDAO write changes of existing entities back to their rows.
		return true;
	}

}
