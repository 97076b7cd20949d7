/*
 * Holds the ShopCartDao for one session, built from a copy of the master's config so that each
 * session keeps its own identity scope.
 */
package com.ixrara.school.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session of the DAOs, in the form greenDAO generates.
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

	private final DaoConfig shopCartDaoConfig;

	private final ShopCartDao shopCartDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			daoConfigMap) {
		super(db);

		// Cloning keeps the identity scope set up here from being shared with other sessions made
		// from the same master.
		shopCartDaoConfig = daoConfigMap.get(ShopCartDao.class).clone();
		shopCartDaoConfig.initIdentityScope(type);

		shopCartDao = new ShopCartDao(shopCartDaoConfig, this);

		// Registering lets the session's generic entity methods route ShopCart objects to this
		// DAO.
		registerDao(ShopCart.class, shopCartDao);
	}

	public ShopCartDao getShopCartDao() {
		return shopCartDao;
	}

}
