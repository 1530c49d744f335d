/*
 * Builds one greenDAO session over a database and holds the two DAOs for LoginDto and UserDetails.
 * The constructor clones each DAO's config from the shared map and gives each clone an identity
 * scope of the requested type. It then creates both DAOs on those clones and registers each under
 * its entity class. Cloning leaves the map's configs untouched, so each session has its own
 * identity scopes, and clear() empties only this session's cached entities.
 */
package com.teldevex.model.oem.dao;

import com.teldevex.model.oem.domain.LoginDto;
import com.teldevex.model.oem.domain.UserDetails;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs for {@link LoginDto} and {@link UserDetails}.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig loginDtoDaoConfig;
    private final DaoConfig userDetailsDaoConfig;

    private final LoginDtoDao loginDtoDao;
    private final UserDetailsDao userDetailsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for both LoginDtoDao and UserDetailsDao; a missing entry
        // makes get return null and clone throw NullPointerException.
        loginDtoDaoConfig = daoConfigMap.get(LoginDtoDao.class).clone();
        loginDtoDaoConfig.initIdentityScope(type);

        userDetailsDaoConfig = daoConfigMap.get(UserDetailsDao.class).clone();
        userDetailsDaoConfig.initIdentityScope(type);

        loginDtoDao = new LoginDtoDao(loginDtoDaoConfig, this);
        userDetailsDao = new UserDetailsDao(userDetailsDaoConfig, this);

        registerDao(LoginDto.class, loginDtoDao);
        registerDao(UserDetails.class, userDetailsDao);
    }
    
    public void clear() {
        loginDtoDaoConfig.clearIdentityScope();
        userDetailsDaoConfig.clearIdentityScope();
    }

    public LoginDtoDao getLoginDtoDao() {
        return loginDtoDao;
    }

    public UserDetailsDao getUserDetailsDao() {
        return userDetailsDao;
    }

}
