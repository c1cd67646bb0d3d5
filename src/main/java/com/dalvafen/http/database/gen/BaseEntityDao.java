/*
 * Implements, by reflection, the per-entity work that greenDAO's AbstractDao leaves abstract:
 * binding an entity to insert and update statements, building an entity from a cursor row, and
 * reading or setting its Long key. The constructor resolves one Field per property, once, and
 * stores it at that property's ordinal. Every later method walks that array, so field i is bound
 * to statement parameter i + 1 and read from cursor column offset + i. The static createTable and
 * dropTable build their SQL from the same Property list.
 */
package com.dalvafen.http.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;

/**
 * The column mapping that greenDAO's generator writes into every DAO, done once from the DAO's
 * Properties: column i is entity field Properties[i].name; the primary key is the Long "_id".
 */
public abstract class BaseEntityDao<T> extends AbstractDao<T, Long> {
    /**
     * readEntity creates new instances from this class through its no-argument constructor.
     */
    private final Class<T> mEntityClass;
    /**
     * The array is indexed by property ordinal. getKey and updateKeyAfterInsert treat index 0 as
     * the key field.
     */
    private final Field[] mFields;

    protected BaseEntityDao(DaoConfig config, DaoSession session, Class<T> entityClass) {
        super(config, session);
        mEntityClass = entityClass;
        Property[] properties = config.properties;
        mFields = new Field[properties.length];
        try {
            for (Property property : properties) {
                // A property name with no matching declared field makes construction fail with a
                // DaoException that wraps NoSuchFieldException. getDeclaredField searches only the
                // entity class itself, not its superclasses.
                Field field = entityClass.getDeclaredField(property.name);
                // Without this, the reflective get and set calls throw IllegalAccessException on
                // private fields.
                field.setAccessible(true);
                mFields[property.ordinal] = field;
            }
        } catch (NoSuchFieldException e) {
            throw new DaoException(e);
        }
    }

    protected static void createTable(Database db, boolean ifNotExists, String tableName, Property[] properties) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                .append('"').append(tableName).append("\" (");
        for (int i = 0; i < properties.length; i++) {
            Property p = properties[i];
            // Example: the int Channel property yields "CHANNEL" INTEGER NOT NULL, and a String
            // property such as Eseeid yields "ESEEID" TEXT.
            sql.append(i == 0 ? "" : ",").append('"').append(p.columnName).append("\" ").append(sqlType(p.type));
            // A primitive field can never hold null, so its column gets NOT NULL. Wrapper types
            // such as Integer stay nullable.
            if (p.primaryKey) sql.append(" PRIMARY KEY AUTOINCREMENT");
            else if (p.type.isPrimitive()) sql.append(" NOT NULL");
        }
        db.execSQL(sql.append(");").toString());
    }

    protected static void dropTable(Database db, boolean ifExists, String tableName) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tableName + "\"");
    }

    /**
     * boolean, int, long, short and any other type not matched below all fall through to INTEGER.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == byte[].class) return "BLOB";
        return "INTEGER";
    }

    private Object value(T entity, int i) {
        try {
            return mFields[i].get(entity);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    /**
     * Takes Object because greenDAO passes either a DatabaseStatement or a raw SQLiteStatement,
     * and both branches bind in the same way. A Boolean becomes 1 or 0, and Float and Double are
     * bound as double. Any other value goes through Number.longValue, so a value that is none of
     * the listed types and not a Number throws ClassCastException.
     */
    private void bind(Object stmt, int index, Object v) {
        if (stmt instanceof DatabaseStatement) {
            DatabaseStatement s = (DatabaseStatement) stmt;
            if (v == null) s.bindNull(index);
            else if (v instanceof String) s.bindString(index, (String) v);
            else if (v instanceof Boolean) s.bindLong(index, (Boolean) v ? 1L : 0L);
            else if (v instanceof Float || v instanceof Double) s.bindDouble(index, ((Number) v).doubleValue());
            else if (v instanceof byte[]) s.bindBlob(index, (byte[]) v);
            else s.bindLong(index, ((Number) v).longValue());
        } else {
            SQLiteStatement s = (SQLiteStatement) stmt;
            if (v == null) s.bindNull(index);
            else if (v instanceof String) s.bindString(index, (String) v);
            else if (v instanceof Boolean) s.bindLong(index, (Boolean) v ? 1L : 0L);
            else if (v instanceof Float || v instanceof Double) s.bindDouble(index, ((Number) v).doubleValue());
            else if (v instanceof byte[]) s.bindBlob(index, (byte[]) v);
            else s.bindLong(index, ((Number) v).longValue());
        }
    }

    private void bindAll(Object stmt, T entity) {
        for (int i = 0; i < mFields.length; i++) {
            Object v = value(entity, i);
            // A null key is left unbound, so after clearBindings its parameter is NULL and SQLite
            // assigns a fresh row id to the INTEGER PRIMARY KEY column. A null in any other column
            // is bound as NULL explicitly.
            if (v != null || !config.properties[i].primaryKey) bind(stmt, i + 1, v);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Clears the values left by the previous entity on this reused statement, so a skipped key
        // parameter really is NULL.
        stmt.clearBindings();
        bindAll(stmt, entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        bindAll(stmt, entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        try {
            // The entity needs a no-argument constructor. Without one, the failure surfaces as a
            // DaoException.
            T entity = mEntityClass.getDeclaredConstructor().newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        try {
            for (int i = 0; i < mFields.length; i++) {
                Field f = mFields[i];
                // A field whose type matches none of the branches below is left unset.
                Class<?> t = f.getType();
                // Example: with offset 0, CHANNEL (ordinal 2 in ALARM_MESSAGE_INFO) is read from
                // column 2.
                int c = offset + i;
                // For a NULL column, a wrapper field is set to null. A primitive field keeps
                // whatever value the entity already holds, since null cannot be assigned to it.
                if (cursor.isNull(c)) {
                    if (!t.isPrimitive()) f.set(entity, null);
                } else if (t == String.class) f.set(entity, cursor.getString(c));
                else if (t == long.class || t == Long.class) f.set(entity, cursor.getLong(c));
                else if (t == int.class || t == Integer.class) f.set(entity, cursor.getInt(c));
                else if (t == boolean.class || t == Boolean.class) f.set(entity, cursor.getShort(c) != 0);
                else if (t == float.class || t == Float.class) f.set(entity, cursor.getFloat(c));
                else if (t == double.class || t == Double.class) f.set(entity, cursor.getDouble(c));
                else if (t == short.class || t == Short.class) f.set(entity, cursor.getShort(c));
                else if (t == byte[].class) f.set(entity, cursor.getBlob(c));
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        try {
            // Writes the row id that SQLite assigned into field 0, the key, and returns the same
            // id to the base class.
            mFields[0].set(entity, rowId);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        // A null entity gives a null key instead of an exception.
        return entity == null ? null : (Long) value(entity, 0);
    }

    @Override
    public boolean hasKey(T entity) {
        // An entity whose key field is still null counts as having no key.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
