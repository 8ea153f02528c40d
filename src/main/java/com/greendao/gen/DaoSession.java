package com.greendao.gen;

import com.elrivio.tederen.fragment.message.bean.HomeMsgBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session (hand-written in the generated shape): owns one HomeMsgBeanDao on the
 * master's database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig homeMsgBeanDaoConfig;

    private final HomeMsgBeanDao homeMsgBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        homeMsgBeanDaoConfig = daoConfigMap.get(HomeMsgBeanDao.class).clone();
        homeMsgBeanDaoConfig.initIdentityScope(type);

        homeMsgBeanDao = new HomeMsgBeanDao(homeMsgBeanDaoConfig, this);

        registerDao(HomeMsgBean.class, homeMsgBeanDao);
    }

    public HomeMsgBeanDao getHomeMsgBeanDao() {
        return homeMsgBeanDao;
    }

}
