/*
 * Opens the wallpaper.db session when the process starts and publishes it in a static field. Code
 * that reads daoSession must therefore run after Application.onCreate.
 */
package com.selrito.magic.wallpaper;

import android.app.Application;

import com.selrito.magic.wallpaper.lgq.bean.DaoMaster;
import com.selrito.magic.wallpaper.lgq.bean.DaoSession;

/**
 * Opens the favourites database at start; GreenDaoUtil reads and writes through daoSession.
 */
public class CommonApplication extends Application {

    public static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        daoSession = DaoMaster.newDevSession(this, "wallpaper.db");
    }
}
