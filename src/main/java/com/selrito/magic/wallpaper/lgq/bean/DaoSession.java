package com.selrito.magic.wallpaper.lgq.bean;

import java.util.Map;

import o6.b_2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

import p6.a_2;

/**
 * 该类持有各个实例表的dao对象；
 * session管理所有dao
 */
public class DaoSession extends AbstractDaoSession {

    private final a_2 wallpaperBeanInfoDaoConfig;

    private final WallpaperBeanInfoDao wallpaperBeanInfoDao;

    public DaoSession(Database db, o6.c_2 type,
                      Map<Class<? extends AbstractDao<?, ?>>,
                              a_2> daoConfigMap) {
        super(db);

        // Map.get returns null if WallpaperBeanInfoDao was not registered in DaoMaster.
        a_2 storedConfig = daoConfigMap.get(WallpaperBeanInfoDao.class);
        wallpaperBeanInfoDaoConfig = new a_2(storedConfig);
        // 按 type 初始化 identity scope
        if (type == o6.c_2.None) {
            wallpaperBeanInfoDaoConfig.B = null;
        } else {
            // Only None and Session are accepted. Any other type throws here, before a DAO is
            // built.
            if (type != o6.c_2.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            if (wallpaperBeanInfoDaoConfig.z) {
                wallpaperBeanInfoDaoConfig.B = new b_2<>();
            } else {
                wallpaperBeanInfoDaoConfig.B = new c.a_2(3);
            }
        }

        // B is already set for the chosen type when the DAO is built from this config.
        wallpaperBeanInfoDao = new WallpaperBeanInfoDao(wallpaperBeanInfoDaoConfig, this);

        registerDao(WallpaperBeanInfo.class, wallpaperBeanInfoDao);
    }

    public void clear() {
        // This is null when the session was built with type None, so clear then does nothing.
        o6.a_2 identityScope = wallpaperBeanInfoDaoConfig.B;
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    public WallpaperBeanInfoDao getWallpaperBeanInfoDao() {
        return wallpaperBeanInfoDao;
    }

}
