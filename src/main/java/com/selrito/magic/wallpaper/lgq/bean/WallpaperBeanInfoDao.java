/*
 * Maps WallpaperBeanInfo objects to rows of the WALLPAPER_BEAN_INFO table, which has two columns:
 * an autoincrement _id key and a unique IMAGE text. greenDAO calls bindValues to fill insert and
 * update statements. It calls readKey and readEntity to turn cursor rows back into objects, and
 * updateKeyAfterInsert to copy the new row id into the inserted entity. Column order is fixed by
 * Properties: ordinal 0 is id, 1 is image.
 */
package com.selrito.magic.wallpaper.lgq.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO 用于将 {@link WallpaperBeanInfo} 的实体持久存取. */
public class WallpaperBeanInfoDao extends AbstractDao<WallpaperBeanInfo, Long> {
    /** 表名 */
    public static final String TABLENAME = "WALLPAPER_BEAN_INFO";

    /**
     * 实体字段以及字段名的匹配
     */
    public static class Properties {
        /**
         * Marked as primary key and mapped to column _id; the ordinal 0 matches cursor offset + 0
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is UNIQUE, so a second row with the same non-null image fails on insert.
         */
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
    }

    public WallpaperBeanInfoDao(DaoConfig config) {
        super(config);
    }

    public WallpaperBeanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, which does nothing when the
        // table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WALLPAPER_BEAN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE\" TEXT UNIQUE );"); // 1: image
    }

    /** 删除表 */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLPAPER_BEAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WallpaperBeanInfo entity) {
        // Clears values left from the previous entity, because a null field skips its bind and
        // would otherwise keep the old value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: 1 is _id and 2 is IMAGE. A null id stays unbound, so
            // SQLite assigns the next autoincrement key.
            stmt.bindLong(1, id);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WallpaperBeanInfo entity) {
        // Same binding as the overload above, for the raw Android statement type that greenDAO may
        // use instead.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the
        // key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WallpaperBeanInfo readEntity(Cursor cursor, int offset) {
        WallpaperBeanInfo entity = new WallpaperBeanInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // image
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WallpaperBeanInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Overwrites both fields in place; a NULL column sets the field to null rather than
        // keeping the old value.
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(WallpaperBeanInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, so after insert the caller's object holds
        // its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WallpaperBeanInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WallpaperBeanInfo entity) {
        // Unlike getKey, this reads from the entity directly and needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
