/*
 * Maps UserDetails objects to rows of the USER_DETAILS SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity's 18 fields into statement parameters 1 to 18, and the two readEntity methods copy 18
 * cursor columns back into a new or existing entity. The column order in Properties, the CREATE
 * TABLE text, the bind indices and the cursor offsets must all agree; changing one without the
 * others shifts every later value into the wrong column. The table has no key column, so the key
 * methods return null or false and the base class gets no key to identify a stored row by.
 */
package com.teldevex.model.oem.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldevex.model.oem.domain.UserDetails;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_DETAILS".
*/
public class UserDetailsDao extends AbstractDao<UserDetails, Void> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of using the
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_DETAILS";

    /**
     * Properties of entity UserDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its cursor offset in
         * readEntity; the bind index is the ordinal plus one. No property is a primary key, so the
         * key type is Void.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Access_token = new Property(2, String.class, "access_token", false, "ACCESS_TOKEN");
        /**
         * SaveTime is a long stored in an INTEGER column, which SQLite holds as up to 64 bits, so
         * the full value round-trips unchanged.
         */
        public final static Property SaveTime = new Property(3, long.class, "saveTime", false, "SAVE_TIME");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property HeadimgUrl = new Property(5, String.class, "headimgUrl", false, "HEADIMG_URL");
        public final static Property RealName = new Property(6, String.class, "realName", false, "REAL_NAME");
        public final static Property Cellphone = new Property(7, String.class, "cellphone", false, "CELLPHONE");
        public final static Property IdCard = new Property(8, String.class, "idCard", false, "ID_CARD");
        public final static Property ValidityDate = new Property(9, String.class, "validityDate", false, "VALIDITY_DATE");
        /**
         * ValidityPeriod is a String here, while LoginDto keeps validityPeriod as an int, so a
         * value moved between the two types needs a conversion.
         */
        public final static Property ValidityPeriod = new Property(10, String.class, "validityPeriod", false, "VALIDITY_PERIOD");
        /**
         * OutsideFlag is an int, so an entity that never sets it is stored as 0 rather than NULL.
         */
        public final static Property OutsideFlag = new Property(11, int.class, "outsideFlag", false, "OUTSIDE_FLAG");
        public final static Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        public final static Property Email = new Property(13, String.class, "email", false, "EMAIL");
        public final static Property CompanyName = new Property(14, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property BusinessLicense = new Property(15, String.class, "businessLicense", false, "BUSINESS_LICENSE");
        public final static Property UnifiedIdentifyCreditCode = new Property(16, String.class, "unifiedIdentifyCreditCode", false, "UNIFIED_IDENTIFY_CREDIT_CODE");
        public final static Property BusinessScope = new Property(17, String.class, "businessScope", false, "BUSINESS_SCOPE");
    }


    /**
     * Builds the DAO without a session; the base class then has no DaoSession to hand on.
     */
    public UserDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession is referenced without an import, so it lives in this same package.
     */
    public UserDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "USER_DETAILS", so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive fields (type, saveTime, outsideFlag) are NOT NULL. No primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DETAILS\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"ACCESS_TOKEN\" TEXT," + // 2: access_token
                "\"SAVE_TIME\" INTEGER NOT NULL ," + // 3: saveTime
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"HEADIMG_URL\" TEXT," + // 5: headimgUrl
                "\"REAL_NAME\" TEXT," + // 6: realName
                "\"CELLPHONE\" TEXT," + // 7: cellphone
                "\"ID_CARD\" TEXT," + // 8: idCard
                "\"VALIDITY_DATE\" TEXT," + // 9: validityDate
                "\"VALIDITY_PERIOD\" TEXT," + // 10: validityPeriod
                "\"OUTSIDE_FLAG\" INTEGER NOT NULL ," + // 11: outsideFlag
                "\"ADDRESS\" TEXT," + // 12: address
                "\"EMAIL\" TEXT," + // 13: email
                "\"COMPANY_NAME\" TEXT," + // 14: companyName
                "\"BUSINESS_LICENSE\" TEXT," + // 15: businessLicense
                "\"UNIFIED_IDENTIFY_CREDIT_CODE\" TEXT," + // 16: unifiedIdentifyCreditCode
                "\"BUSINESS_SCOPE\" TEXT);"); // 17: businessScope
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DETAILS\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so each bind index is the property ordinal plus one; for example
     * Cellphone has ordinal 7 and binds at 8. The primitive fields type, saveTime and outsideFlag
     * are always bound, which keeps their NOT NULL columns satisfied.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDetails entity) {
        // Null fields are skipped, so the bindings are cleared first.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves ID as NULL, and because the table has no unique constraint, any number
        // of rows may share the same id or a NULL one.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The int is widened to long because bindLong is the only integer binder.
        stmt.bindLong(2, entity.getType());
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(3, access_token);
        }
        stmt.bindLong(4, entity.getSaveTime());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(6, headimgUrl);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(7, realName);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(8, cellphone);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(9, idCard);
        }
 
        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(10, validityDate);
        }
 
        String validityPeriod = entity.getValidityPeriod();
        if (validityPeriod != null) {
            stmt.bindString(11, validityPeriod);
        }
        // outsideFlag binds at 12, between the validityPeriod string at 11 and address at 13,
        // matching its place in createTable.
        stmt.bindLong(12, entity.getOutsideFlag());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(15, companyName);
        }
 
        String businessLicense = entity.getBusinessLicense();
        if (businessLicense != null) {
            stmt.bindString(16, businessLicense);
        }
 
        String unifiedIdentifyCreditCode = entity.getUnifiedIdentifyCreditCode();
        if (unifiedIdentifyCreditCode != null) {
            stmt.bindString(17, unifiedIdentifyCreditCode);
        }
 
        String businessScope = entity.getBusinessScope();
        if (businessScope != null) {
            // Index 18 is the last placeholder; adding a column means extending both bind
            // overloads, both readers, Properties and createTable together.
            stmt.bindString(18, businessScope);
        }
    }

    /**
     * Both overloads must be edited together; a mismatch would write the same entity differently
     * depending on which statement type the base class passes in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDetails entity) {
        // Same bindings as the DatabaseStatement overload.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(3, access_token);
        }
        stmt.bindLong(4, entity.getSaveTime());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(6, headimgUrl);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(7, realName);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(8, cellphone);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(9, idCard);
        }
 
        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(10, validityDate);
        }
 
        String validityPeriod = entity.getValidityPeriod();
        if (validityPeriod != null) {
            stmt.bindString(11, validityPeriod);
        }
        stmt.bindLong(12, entity.getOutsideFlag());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(15, companyName);
        }
 
        String businessLicense = entity.getBusinessLicense();
        if (businessLicense != null) {
            stmt.bindString(16, businessLicense);
        }
 
        String unifiedIdentifyCreditCode = entity.getUnifiedIdentifyCreditCode();
        if (unifiedIdentifyCreditCode != null) {
            stmt.bindString(17, unifiedIdentifyCreditCode);
        }
 
        String businessScope = entity.getBusinessScope();
        if (businessScope != null) {
            stmt.bindString(18, businessScope);
        }
    }

    /**
     * There is no key column, so the key read from any cursor at any offset is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads 18 consecutive columns starting at offset, so the row may sit behind other columns in
     * the cursor; with offset 5, id comes from column 5 and businessScope from column 22. Nullable
     * TEXT columns are checked with isNull first so NULL becomes null, while the NOT NULL integer
     * columns are read directly.
     */
    @Override
    public UserDetails readEntity(Cursor cursor, int offset) {
        // Arguments follow the UserDetails constructor order, which must stay identical to the
        // column order used here.
        UserDetails entity = new UserDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // access_token
            cursor.getLong(offset + 3), // saveTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headimgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // realName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cellphone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idCard
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // validityDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // validityPeriod
            cursor.getInt(offset + 11), // outsideFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // address
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // email
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // companyName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // businessLicense
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // unifiedIdentifyCreditCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // businessScope
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place with the same column layout and null handling as the
     * constructor-based readEntity, overwriting all 18 fields, so no value set earlier on the
     * object survives.
     */
    @Override
    public void readEntity(Cursor cursor, UserDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setAccess_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSaveTime(cursor.getLong(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadimgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRealName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCellphone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdCard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValidityDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValidityPeriod(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOutsideFlag(cursor.getInt(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCompanyName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBusinessLicense(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUnifiedIdentifyCreditCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBusinessScope(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * The rowId SQLite assigns on insert is discarded, so the saved entity carries no link back to
     * its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserDetails entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, in line with readKey.
     */
    @Override
    public Void getKey(UserDetails entity) {
        return null;
    }

    /**
     * Always false, so the base class sees every UserDetails as having no key.
     */
    @Override
    public boolean hasKey(UserDetails entity) {
        return false;
    }

    /**
     * Returns true, declaring entities of this type updatable to the base class.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
