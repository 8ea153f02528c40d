package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrivio.tederen.fragment.message.bean.HomeMsgBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO of HomeMsgBean (the cached rows of the message home list), written by hand in the
 * shape greenDAO generates. The table has no primary key (HomeMsgBean has no @Id), so the key type
 * is Void; rows are only ever replaced as a whole (deleteAll + insertInTx) and read with loadAll.
 */
public class HomeMsgBeanDao extends AbstractDao<HomeMsgBean, Void> {

    public static final String TABLENAME = "HOME_MSG_BEAN";

    /**
     * Columns of the table, one per stored field of HomeMsgBean. The ordinal is the column index
     * in every statement and cursor used below.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "Name", false, "NAME");
        public final static Property ParentId = new Property(1, int.class, "ParentId", false, "PARENT_ID");
        public final static Property UserId = new Property(2, int.class, "UserId", false, "USER_ID");
        public final static Property IsTop = new Property(3, boolean.class, "IsTop", false, "IS_TOP");
        public final static Property Id = new Property(4, int.class, "Id", false, "ID");
        public final static Property Guid = new Property(5, String.class, "Guid", false, "GUID");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property CreatedDate = new Property(7, String.class, "CreatedDate", false, "CREATED_DATE");
        public final static Property LastModifiedDate = new Property(8, String.class, "LastModifiedDate", false, "LAST_MODIFIED_DATE");
        public final static Property AvatarUrl = new Property(9, String.class, "AvatarUrl", false, "AVATAR_URL");
        public final static Property ChatTime = new Property(10, String.class, "ChatTime", false, "CHAT_TIME");
        public final static Property MsgType = new Property(11, int.class, "MsgType", false, "MSG_TYPE");
        public final static Property ChatText = new Property(12, String.class, "ChatText", false, "CHAT_TEXT");
        public final static Property ImId = new Property(13, String.class, "ImId", false, "IM_ID");
        public final static Property ChatType = new Property(14, int.class, "ChatType", false, "CHAT_TYPE");
        public final static Property ToUserId = new Property(15, int.class, "ToUserId", false, "TO_USER_ID");
        public final static Property MsgCount = new Property(16, int.class, "msgCount", false, "MSG_COUNT");
        public final static Property IsChecked = new Property(17, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    public HomeMsgBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeMsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table. The SQL is fixed; only IF NOT EXISTS is chosen by the flag.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_MSG_BEAN\" (" +
                "\"NAME\" TEXT," + // 0: Name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: ParentId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: UserId
                "\"IS_TOP\" INTEGER NOT NULL ," + // 3: IsTop
                "\"ID\" INTEGER NOT NULL ," + // 4: Id
                "\"GUID\" TEXT," + // 5: Guid
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"CREATED_DATE\" TEXT," + // 7: CreatedDate
                "\"LAST_MODIFIED_DATE\" TEXT," + // 8: LastModifiedDate
                "\"AVATAR_URL\" TEXT," + // 9: AvatarUrl
                "\"CHAT_TIME\" TEXT," + // 10: ChatTime
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 11: MsgType
                "\"CHAT_TEXT\" TEXT," + // 12: ChatText
                "\"IM_ID\" TEXT," + // 13: ImId
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 14: ChatType
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 15: ToUserId
                "\"MSG_COUNT\" INTEGER NOT NULL ," + // 16: msgCount
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 17: isChecked
    }

    /**
     * Drops the table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeMsgBean entity) {
        stmt.clearBindings();

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(1, Name);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getIsTop() ? 1L : 0L);
        stmt.bindLong(5, entity.getId());

        String Guid = entity.getGuid();
        if (Guid != null) {
            stmt.bindString(6, Guid);
        }
        stmt.bindLong(7, entity.getType());

        String CreatedDate = entity.getCreatedDate();
        if (CreatedDate != null) {
            stmt.bindString(8, CreatedDate);
        }

        String LastModifiedDate = entity.getLastModifiedDate();
        if (LastModifiedDate != null) {
            stmt.bindString(9, LastModifiedDate);
        }

        String AvatarUrl = entity.getAvatarUrl();
        if (AvatarUrl != null) {
            stmt.bindString(10, AvatarUrl);
        }

        String ChatTime = entity.getChatTime();
        if (ChatTime != null) {
            stmt.bindString(11, ChatTime);
        }
        stmt.bindLong(12, entity.getMsgType());

        String ChatText = entity.getChatText();
        if (ChatText != null) {
            stmt.bindString(13, ChatText);
        }

        String ImId = entity.getImId();
        if (ImId != null) {
            stmt.bindString(14, ImId);
        }
        stmt.bindLong(15, entity.getChatType());
        stmt.bindLong(16, entity.getToUserId());
        stmt.bindLong(17, entity.getMsgCount());
        stmt.bindLong(18, entity.getIsChecked() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeMsgBean entity) {
        stmt.clearBindings();

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(1, Name);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getIsTop() ? 1L : 0L);
        stmt.bindLong(5, entity.getId());

        String Guid = entity.getGuid();
        if (Guid != null) {
            stmt.bindString(6, Guid);
        }
        stmt.bindLong(7, entity.getType());

        String CreatedDate = entity.getCreatedDate();
        if (CreatedDate != null) {
            stmt.bindString(8, CreatedDate);
        }

        String LastModifiedDate = entity.getLastModifiedDate();
        if (LastModifiedDate != null) {
            stmt.bindString(9, LastModifiedDate);
        }

        String AvatarUrl = entity.getAvatarUrl();
        if (AvatarUrl != null) {
            stmt.bindString(10, AvatarUrl);
        }

        String ChatTime = entity.getChatTime();
        if (ChatTime != null) {
            stmt.bindString(11, ChatTime);
        }
        stmt.bindLong(12, entity.getMsgType());

        String ChatText = entity.getChatText();
        if (ChatText != null) {
            stmt.bindString(13, ChatText);
        }

        String ImId = entity.getImId();
        if (ImId != null) {
            stmt.bindString(14, ImId);
        }
        stmt.bindLong(15, entity.getChatType());
        stmt.bindLong(16, entity.getToUserId());
        stmt.bindLong(17, entity.getMsgCount());
        stmt.bindLong(18, entity.getIsChecked() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public HomeMsgBean readEntity(Cursor cursor, int offset) {
        HomeMsgBean entity = new HomeMsgBean( //
                cursor.getInt(offset + 6), // type
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Name
                cursor.getInt(offset + 1), // ParentId
                cursor.getInt(offset + 2), // UserId
                cursor.getShort(offset + 3) != 0, // IsTop
                cursor.getInt(offset + 4), // Id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Guid
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CreatedDate
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LastModifiedDate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AvatarUrl
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ChatTime
                cursor.getInt(offset + 11), // MsgType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ChatText
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ImId
                cursor.getInt(offset + 14), // ChatType
                cursor.getInt(offset + 15), // ToUserId
                cursor.getInt(offset + 16), // msgCount
                cursor.getShort(offset + 17) != 0 // isChecked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeMsgBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setIsTop(cursor.getShort(offset + 3) != 0);
        entity.setId(cursor.getInt(offset + 4));
        entity.setGuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setCreatedDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastModifiedDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatarUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChatTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsgType(cursor.getInt(offset + 11));
        entity.setChatText(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChatType(cursor.getInt(offset + 14));
        entity.setToUserId(cursor.getInt(offset + 15));
        entity.setMsgCount(cursor.getInt(offset + 16));
        entity.setIsChecked(cursor.getShort(offset + 17) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(HomeMsgBean entity, long rowId) {
        // No primary key: nothing to set from the row id.
        return null;
    }

    @Override
    public Void getKey(HomeMsgBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(HomeMsgBean entity) {
        // No primary key, so an entity never has one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
