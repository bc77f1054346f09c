/*
 * Reads and changes the set of liked wallpapers, stored as rows keyed by image string. Each method
 * goes through the static CommonApplication.daoSession, so it must be set before any call.
 * toggleLike uses isLike to decide whether to delete the match or insert a new row.
 */
package com.selrito.magic.wallpaper.lgq.gd;

import com.selrito.magic.wallpaper.CommonApplication;
import com.selrito.magic.wallpaper.lgq.bean.WallpaperBeanInfo;
import com.selrito.magic.wallpaper.lgq.bean.WallpaperBeanInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoUtil {

    public static List<WallpaperBeanInfo> getLikeList() {
        // No condition is set, so every row in the table comes back.
        QueryBuilder<WallpaperBeanInfo> queryBuilder = CommonApplication.daoSession.getWallpaperBeanInfoDao().queryBuilder();
        return queryBuilder.list();
    }

    public static boolean isLike(String url) {
        QueryBuilder<WallpaperBeanInfo> queryBuilder = CommonApplication.daoSession.getWallpaperBeanInfoDao().queryBuilder();
        // 条件: IMAGE = url
        queryBuilder.where(WallpaperBeanInfoDao.Properties.Image.eq(url));
        List<WallpaperBeanInfo> list = queryBuilder.list();
        // Because IMAGE is UNIQUE, a non-null url matches at most one row.
        return list != null && list.size() >= 1;
    }

    public static void toggleLike(String url) {
        if (isLike(url)) {
            QueryBuilder<WallpaperBeanInfo> queryBuilder = CommonApplication.daoSession.getWallpaperBeanInfoDao().queryBuilder();
            queryBuilder.where(WallpaperBeanInfoDao.Properties.Image.eq(url));
            List<WallpaperBeanInfo> list = queryBuilder.list();
            // isLike has just found a match, so get(0) has a row to delete.
            CommonApplication.daoSession.getWallpaperBeanInfoDao().delete(list.get(0));
        } else {
            WallpaperBeanInfo wallpaperBeanInfo = new WallpaperBeanInfo();
            wallpaperBeanInfo.setImage(url);
            // The id stays null, so SQLite assigns one and greenDAO writes it back into the
            // object; the isLike check above keeps this from hitting the UNIQUE constraint.
            CommonApplication.daoSession.getWallpaperBeanInfoDao().insert(wallpaperBeanInfo);
        }
    }

}
