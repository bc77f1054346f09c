/*
 * Sets up the greenDAO database at schema version 1. It registers the one wallpaper DAO, creates
 * or drops its table, and hands out DaoSession objects that share this master's database and DAO
 * configs. newDevSession chains the steps: a DevOpenHelper opens a writable database, which
 * creates the tables on first use, then a DaoMaster wraps it and opens a session.
 */
package com.selrito.magic.wallpaper.lgq.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 管理具体数据库版本，
 * 创建数据库，
 * 获取表对象；
 * master包含一个db对象，创建session对象使用；
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the master and the open helpers; a stored database with a lower version makes
     * the helper call onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // end in the same setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Builds the DaoConfig for this DAO into daoConfigMap, which newSession hands to every
        // DaoSession; a DAO class not registered here has no config for sessions to copy.
        registerDaoClass(WallpaperBeanInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope makes the new session cache loaded entities by key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 创建数据表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every table is created here, so onCreate sets up the whole schema with one call.
        WallpaperBeanInfoDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表
     *
     * @param ifExists
     *         whether to put an "if exists"-clause into the DROP statement
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        WallpaperBeanInfoDao.dropTable(db, ifExists);
    }

    /**
     * 工厂作用，确保数据库已创建，并获得新session；
     */
    public static DaoSession newDevSession(Context context, String dbName) {
        // getWritableDb opens the file, running onCreate or onUpgrade first if needed; a new
        // helper is built on each call.
        Database db = new DevOpenHelper(context, dbName).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * 数据库帮助类，创建时建表
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The value false omits IF NOT EXISTS, which is fine because onCreate only runs on a
            // database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Rebuilds the empty schema after the drop, so the upgraded database starts with no
            // rows.
            onCreate(db);
        }
    }
}
