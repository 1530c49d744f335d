/*
 * Maps LoginDto objects to rows of the LOGIN_DTO SQLite table for greenDAO. Properties fixes each
 * field's column index and name, and createTable lays the 23 columns out in that same order. Both
 * bindValues overloads write an entity into statement parameters numbered index plus one, and both
 * readEntity methods read them back from cursor position offset plus index. These four places must
 * change together, or fields land in the wrong columns. The entity has no primary key: the key
 * type is Void, getKey and readKey give null, and hasKey gives false.
 */
package com.teldevex.model.oem.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldevex.model.oem.domain.LoginDto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOGIN_DTO".
*/
public class LoginDtoDao extends AbstractDao<LoginDto, Void> {

    /**
     * The same name is written out in quotes inside the createTable and dropTable SQL, so renaming
     * the table means editing those strings too.
     */
    public static final String TABLENAME = "LOGIN_DTO";

    /**
     * Properties of entity LoginDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index that readEntity adds to offset and bindValues
         * raises by one; false means no column is the primary key. Indices 0 to 22 must match the
         * column order in createTable.
         */
        public final static Property Personal = new Property(0, Integer.class, "personal", false, "PERSONAL");
        /**
         * long and int property types belong to NOT NULL columns and are always bound; personal is
         * the only numeric field held as a boxed Integer, so it alone of them may be null.
         */
        public final static Property SaveTime = new Property(1, long.class, "saveTime", false, "SAVE_TIME");
        public final static Property Access_token = new Property(2, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property HeadimgUrl = new Property(5, String.class, "headimgUrl", false, "HEADIMG_URL");
        public final static Property Cellphone = new Property(6, String.class, "cellphone", false, "CELLPHONE");
        public final static Property RealName = new Property(7, String.class, "realName", false, "REAL_NAME");
        public final static Property Idcard = new Property(8, String.class, "idcard", false, "IDCARD");
        public final static Property ValidityDate = new Property(9, String.class, "validityDate", false, "VALIDITY_DATE");
        /**
         * VALIDITY_PERIOD, OUTSIDE_FLAG and OPEN are int fields stored in INTEGER columns; getInt
         * reads them back exactly, because an int widened to long for binding keeps its value.
         */
        public final static Property ValidityPeriod = new Property(10, int.class, "validityPeriod", false, "VALIDITY_PERIOD");
        public final static Property OutsideFlag = new Property(11, int.class, "outsideFlag", false, "OUTSIDE_FLAG");
        public final static Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        public final static Property Email = new Property(13, String.class, "email", false, "EMAIL");
        public final static Property LoginPassword = new Property(14, String.class, "loginPassword", false, "LOGIN_PASSWORD");
        public final static Property RegisterTime = new Property(15, long.class, "registerTime", false, "REGISTER_TIME");
        public final static Property RegisterDevice = new Property(16, String.class, "registerDevice", false, "REGISTER_DEVICE");
        public final static Property LatestLoginTime = new Property(17, long.class, "latestLoginTime", false, "LATEST_LOGIN_TIME");
        public final static Property LatestLoginDevice = new Property(18, String.class, "latestLoginDevice", false, "LATEST_LOGIN_DEVICE");
        public final static Property Open = new Property(19, int.class, "open", false, "OPEN");
        public final static Property AppMessageIds = new Property(20, String.class, "appMessageIds", false, "APP_MESSAGE_IDS");
        public final static Property LoginName = new Property(21, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property Company = new Property(22, String.class, "company", false, "COMPANY");
    }


    /**
     * Creates the DAO without a session; DaoSession uses the two-argument form below so that the
     * DAO belongs to that session.
     */
    public LoginDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LoginDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "LOGIN_DTO" (...),
        // which does nothing when the table already exists; with false, SQLite fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no PRIMARY KEY clause, so SQLite's implicit rowid is the only row identity.
        // Columns backed by primitive long or int fields are NOT NULL, while PERSONAL and every
        // TEXT column accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_DTO\" (" + //
                "\"PERSONAL\" INTEGER," + // 0: personal
                "\"SAVE_TIME\" INTEGER NOT NULL ," + // 1: saveTime
                "\"ACCESS_TOKEN\" TEXT," + // 2: access_token
                "\"ID\" TEXT," + // 3: id
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"HEADIMG_URL\" TEXT," + // 5: headimgUrl
                "\"CELLPHONE\" TEXT," + // 6: cellphone
                "\"REAL_NAME\" TEXT," + // 7: realName
                "\"IDCARD\" TEXT," + // 8: idcard
                "\"VALIDITY_DATE\" TEXT," + // 9: validityDate
                "\"VALIDITY_PERIOD\" INTEGER NOT NULL ," + // 10: validityPeriod
                "\"OUTSIDE_FLAG\" INTEGER NOT NULL ," + // 11: outsideFlag
                "\"ADDRESS\" TEXT," + // 12: address
                "\"EMAIL\" TEXT," + // 13: email
                "\"LOGIN_PASSWORD\" TEXT," + // 14: loginPassword
                "\"REGISTER_TIME\" INTEGER NOT NULL ," + // 15: registerTime
                "\"REGISTER_DEVICE\" TEXT," + // 16: registerDevice
                "\"LATEST_LOGIN_TIME\" INTEGER NOT NULL ," + // 17: latestLoginTime
                "\"LATEST_LOGIN_DEVICE\" TEXT," + // 18: latestLoginDevice
                "\"OPEN\" INTEGER NOT NULL ," + // 19: open
                "\"APP_MESSAGE_IDS\" TEXT," + // 20: appMessageIds
                "\"LOGIN_NAME\" TEXT," + // 21: loginName
                "\"COMPANY\" TEXT);"); // 22: company
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // that case does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginDto entity) {
        // Clearing first matters for reused statements: a null field skips its bind, and without
        // the clear that parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // Parameter numbers are 1-based, one above the Properties index; for example, personal is
        // index 0 and parameter 1, and company is index 22 and parameter 23.
        Integer personal = entity.getPersonal();
        if (personal != null) {
            stmt.bindLong(1, personal);
        }
        // Primitive fields are bound without a null check to match their NOT NULL columns, so a
        // saveTime of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getSaveTime());
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(3, access_token);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(6, headimgUrl);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(7, cellphone);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(8, realName);
        }
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(9, idcard);
        }
 
        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(10, validityDate);
        }
        // validityPeriod and outsideFlag are ints widened to long by bindLong; for example, 30 is
        // bound as 30L and read back as 30.
        stmt.bindLong(11, entity.getValidityPeriod());
        stmt.bindLong(12, entity.getOutsideFlag());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }
 
        String loginPassword = entity.getLoginPassword();
        if (loginPassword != null) {
            stmt.bindString(15, loginPassword);
        }
        // registerTime and latestLoginTime are long values stored as they are; this class neither
        // converts nor checks their units or range.
        stmt.bindLong(16, entity.getRegisterTime());
 
        String registerDevice = entity.getRegisterDevice();
        if (registerDevice != null) {
            stmt.bindString(17, registerDevice);
        }
        stmt.bindLong(18, entity.getLatestLoginTime());
 
        String latestLoginDevice = entity.getLatestLoginDevice();
        if (latestLoginDevice != null) {
            stmt.bindString(19, latestLoginDevice);
        }
        stmt.bindLong(20, entity.getOpen());
 
        String appMessageIds = entity.getAppMessageIds();
        if (appMessageIds != null) {
            stmt.bindString(21, appMessageIds);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(22, loginName);
        }
 
        // company is the last column, parameter 23; a new field must be added after it here and at
        // matching positions in createTable, Properties and both readEntity methods.
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(23, company);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginDto entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; any
        // column change has to be made in both, with the same parameter numbers.
        stmt.clearBindings();
 
        Integer personal = entity.getPersonal();
        if (personal != null) {
            stmt.bindLong(1, personal);
        }
        stmt.bindLong(2, entity.getSaveTime());
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(3, access_token);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(6, headimgUrl);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(7, cellphone);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(8, realName);
        }
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(9, idcard);
        }
 
        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(10, validityDate);
        }
        stmt.bindLong(11, entity.getValidityPeriod());
        // Same widening as the other overload: outsideFlag goes to parameter 12 as a long.
        stmt.bindLong(12, entity.getOutsideFlag());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }
 
        String loginPassword = entity.getLoginPassword();
        if (loginPassword != null) {
            stmt.bindString(15, loginPassword);
        }
        stmt.bindLong(16, entity.getRegisterTime());
 
        String registerDevice = entity.getRegisterDevice();
        if (registerDevice != null) {
            stmt.bindString(17, registerDevice);
        }
        stmt.bindLong(18, entity.getLatestLoginTime());
 
        String latestLoginDevice = entity.getLatestLoginDevice();
        if (latestLoginDevice != null) {
            stmt.bindString(19, latestLoginDevice);
        }
        stmt.bindLong(20, entity.getOpen());
 
        String appMessageIds = entity.getAppMessageIds();
        if (appMessageIds != null) {
            stmt.bindString(21, appMessageIds);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(22, loginName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(23, company);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, and the Void key type allows only null.
        return null;
    }    

    @Override
    public LoginDto readEntity(Cursor cursor, int offset) {
        // Field i comes from cursor position offset + i, so a query that puts other columns first
        // passes a larger offset; with offset 5, saveTime is read from position 6. Nullable
        // columns go through isNull first, so a NULL PERSONAL becomes a null Integer rather than
        // whatever getInt returns for NULL. NOT NULL columns are read directly. The argument order
        // must match LoginDto's constructor parameters.
        LoginDto entity = new LoginDto( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // personal
            cursor.getLong(offset + 1), // saveTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // access_token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headimgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cellphone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // realName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idcard
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // validityDate
            cursor.getInt(offset + 10), // validityPeriod
            cursor.getInt(offset + 11), // outsideFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // address
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // email
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // loginPassword
            cursor.getLong(offset + 15), // registerTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // registerDevice
            cursor.getLong(offset + 17), // latestLoginTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // latestLoginDevice
            cursor.getInt(offset + 19), // open
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // appMessageIds
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // loginName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // company
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginDto entity, int offset) {
        // Refills an existing instance in place, using the same positions as the constructor-based
        // overload; every field is overwritten, and NULL columns set the matching fields to null.
        entity.setPersonal(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setSaveTime(cursor.getLong(offset + 1));
        entity.setAccess_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadimgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCellphone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRealName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdcard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValidityDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValidityPeriod(cursor.getInt(offset + 10));
        entity.setOutsideFlag(cursor.getInt(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLoginPassword(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRegisterTime(cursor.getLong(offset + 15));
        entity.setRegisterDevice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // latestLoginTime is at position 17, after registerDevice at 16; reading with a wrong
        // index here would silently put one field's value in another.
        entity.setLatestLoginTime(cursor.getLong(offset + 17));
        entity.setLatestLoginDevice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOpen(cursor.getInt(offset + 19));
        entity.setAppMessageIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLoginName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCompany(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * Returning null means nothing from the insert's rowId is written back onto the LoginDto.
     */
    @Override
    protected final Void updateKeyAfterInsert(LoginDto entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Gives null for every entity, because LoginDto has no key property.
     */
    @Override
    public Void getKey(LoginDto entity) {
        return null;
    }

    /**
     * Reports no key for any entity, which matches getKey returning null.
     */
    @Override
    public boolean hasKey(LoginDto entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
