/*
 * Holds one session's view of the database: the wallpaper DAO plus its own copy of that DAO's
 * config. The constructor copies the config that DaoMaster registered and sets the chosen identity
 * scope on the copy. It then builds the DAO from that copy and registers it under the entity
 * class, so the DAO and clear() share one cache.
 */
package com.selrito.magic.wallpaper.lgq.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 该类持有各个实例表的dao对象；
 * session管理所有dao
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wallpaperBeanInfoDaoConfig;

    private final WallpaperBeanInfoDao wallpaperBeanInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>,
                              DaoConfig> daoConfigMap) {
        super(db);

        DaoConfig storedConfig = daoConfigMap.get(WallpaperBeanInfoDao.class);
        // Copying keeps the identity scope set below on this session only, so the master's stored
        // config stays unchanged.
        wallpaperBeanInfoDaoConfig = new DaoConfig(storedConfig);
        // 按 type 初始化 identity scope
        if (type == IdentityScopeType.None) {
            wallpaperBeanInfoDaoConfig.setIdentityScope(null);
        } else {
            if (type != IdentityScopeType.Session) {
                // Only None (no cache) and Session are accepted; any other scope type stops
                // construction here.
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            // The key is a Long, so this branch takes the long-keyed cache rather than the generic
            // object-keyed one.
            if (wallpaperBeanInfoDaoConfig.keyIsNumeric) {
                wallpaperBeanInfoDaoConfig.setIdentityScope(new IdentityScopeLong<>());
            } else {
                wallpaperBeanInfoDaoConfig.setIdentityScope(new IdentityScopeObject<>());
            }
        }

        // The identity scope is already set for the chosen type when the DAO is built from this config.
        wallpaperBeanInfoDao = new WallpaperBeanInfoDao(wallpaperBeanInfoDaoConfig, this);

        registerDao(WallpaperBeanInfo.class, wallpaperBeanInfoDao);
    }

    /**
     * Empties the entity cache so the next loads read rows again from the database; with scope
     * None there is no cache and nothing happens.
     */
    public void clear() {
        IdentityScope<?, ?> identityScope = wallpaperBeanInfoDaoConfig.getIdentityScope();
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    public WallpaperBeanInfoDao getWallpaperBeanInfoDao() {
        return wallpaperBeanInfoDao;
    }

}
