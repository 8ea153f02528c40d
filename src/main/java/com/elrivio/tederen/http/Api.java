/*
 * Holds, as public static final String constants, the request addresses the app uses to reach its
 * server, grouped loosely by feature: contacts, group chats, groups and topics, workflows,
 * notices, internal messages, meetings, notes and files. Every field except BASE_URL,
 * BASE_WEB_URL, the two BASE_WEB_URL_LAUCH_ constants and AUTHORIZATION is built by appending a
 * relative path to BASE_URL. BASE_URL therefore keeps its trailing slash and each path starts
 * without one; for example BASE_URL + "slide/list" yields the base followed directly by
 * slide/list, while a leading slash on the path would produce a doubled slash. The class has no
 * methods and no mutable state, so callers read the fields directly. Every field is a constant
 * expression, so Java embeds its value in each class that reads it, and those classes must be
 * rebuilt after a value changes.
 */
package com.elrivio.tederen.http;

/**
 * 配置服务端请求地址
 */
public class Api {
    /**
     * 服务端的基地址
     */
    public static final String BASE_URL = "https://app-server.example/api/app/";
    /**
     * HTML界面的基地址
     */
    public static final String BASE_WEB_URL = "https://app-server.example/admin";

    /**
     * Written as a full literal rather than derived from BASE_WEB_URL, so changing BASE_WEB_URL
     * leaves this value and the next one untouched; both use plain HTTP on an explicit port.
     */
    public static final String BASE_WEB_URL_LAUCH_LQ = "http://192.168.0.118:8080/admin";
    public static final String BASE_WEB_URL_LAUCH_LY = "http://192.168.0.119:8080/admin";


    /**
     * 首页轮播图
     */
    public static final String BANNER_LIST = BASE_URL + "slide/list";
    /**
     * 首页轮播图文章详情
     */
    public static final String BANNER_DETAIL = BASE_URL + "article/detail/";

    /**
     * 获取短信验证码
     */
    public static final String GET_CODE = BASE_URL + "user/sendSmsCode";
    /**
     * This path differs from GET_CODE's "user/sendSmsCode" only in casing and hyphens, so the two
     * constants reach distinct server paths and cannot be swapped for one another.
     */
    public static final String SEND_SMS_CODE = BASE_URL + "user/send-sms-code";
    public static final String SEND_EMAIL_VERIFY_CODE = BASE_URL + "user/send-email-verify-code";
    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "user/signin";
    /**
     * The user/ constants here and further down all share the prefix user/, so moving the user
     * routes on the server means editing each of these strings.
     */
    public static final String GETUSERBYID = BASE_URL + "user/find";
    public static final String UPDATE = BASE_URL + "user/update";
    /**
     * Paired with CHECKOPENID on the next line, which uses the same set-opend-Id spelling family;
     * the mixed case in these paths must match the server exactly.
     */
    public static final String BDLOGIN = BASE_URL + "user/set-opend-Id";
    /**
     * The trailing slash means a caller appends a further segment; appending "abc" gives BASE_URL
     * followed by user/find-opend-Id/abc.
     */
    public static final String CHECKOPENID = BASE_URL + "user/find-opend-Id/";
    /**
     * Counterpart of WORK_MAINMUNBERNEW, which reads a count from user/user-uread-count instead of
     * flow/count.
     */
    public static final String WORK_MAINMUNBER = BASE_URL + "flow/count";
    /**
     * Has no trailing slash, unlike WORK_ADD_READY ("process/"), so it is the bare collection path
     * rather than a prefix.
     */
    public static final String WORK_MAIN = BASE_URL + "process";
    /**
     * Ends in "uploads" and differs by one letter from FILE_UPLOAD ("file/upload"); the two are
     * separate endpoints.
     */
    public static final String FILES_UPLOAD = BASE_URL + "file/uploads";
    public static final String GET_FILE_BY_IDS = BASE_URL + "file/find";
    /**
     * This constant and the next two all sit under often-contact/ and differ only in the last
     * segment: find, list and all-list.
     */
    public static final String MESSAGE_HOME = BASE_URL + "often-contact/find";
    public static final String MESSAGE_HOME_NEW = BASE_URL + "often-contact/list";
    public static final String GETZUIJINLIAOTIAN = BASE_URL + "often-contact/all-list";
    //获取人员组织架构
    public static final String CHOSEPERSIONGROUP = BASE_URL + "address-book-group/list-group";
    /**
     * This path and CHOSEPERSIONGROUPZJFZ below both list users, from department/ and
     * address-book-group-user/ respectively, while CHOSEPERSIONGROUP lists the groups themselves.
     */
    public static final String CHOSEPERSIONGROUPMRFZ = BASE_URL + "department/user-list";
    //搜索邮箱
    public static final String SEARCHMAIL = BASE_URL + "user/search";
    public static final String CHOSEPERSIONGROUPZJFZ = BASE_URL + "address-book-group-user/list";
    //新增文件夹
    public static final String CREATE_FOLDER = BASE_URL + "individual-group/add";
    //移入文件夹
    public static final String MOVE_TO_FILE = BASE_URL + "often-contact/move";
    //修改文件夹名
    public static final String UPDATE_FOLDER_NAME = BASE_URL + "individual-group/edit";
    //删除文件夹
    public static final String DEL_FOLDER = BASE_URL + "individual-group/";
    //设置文件夹置顶
    public static final String SET_FOLDER_TOP = BASE_URL + "individual-group/is-top";
    //联系人是否置顶
    public static final String OFFEN_CONTACT_IS_TOP = BASE_URL + "often-contact/is-top";
    //删除常用联系人
    public static final String DELETE_CONTACT_MEMBER = BASE_URL + "often-contact/delete";
    //好友建群
    public static final String CONTACT_GROUP = BASE_URL + "group-chat/add";
    //建设小组
    public static final String CONTACT_XIAOZU = BASE_URL + "group/insert";
    //好友通讯录
    public static final String CONTACT_FRIENDS = BASE_URL + "often-contact/add";
    //群聊列表
    public static final String GETQUNLIAO = BASE_URL + "group-chat/list";
    //聊天记录查询
    public static final String SEARCH_MSG_CHAT = BASE_URL + "chat-record/history";
    //更新群信息
    public static final String UPDATE_GROUP_INTRO = BASE_URL + "group-chat/update";
    //退出群聊
    public static final String TUICHU = BASE_URL + "group-chat/remove-users";
    //存在群聊
    public static final String EXIST_GROUP = BASE_URL + "group-chat/remove-users";
    /**
     * Holds the same string as IS_OPEN_QR_CODE ("group-chat/"), so the two differ only in what the
     * caller appends.
     */
    public static final String JIESHAN = BASE_URL + "group-chat/";
    //小组管理
    public static final String GETXIAOZULIST = BASE_URL + "group/find";
    public static final String GETXIAOZUDETAILSPERSION = BASE_URL + "group/detail";
    //群成员
    public static final String GET_GROUP_MEMBERS = BASE_URL + "group-chat-user/group-chat-user-search";
    /**
     * Identical to GETOTHERUSERDETAILS except for the missing trailing slash; the slash form
     * expects a segment appended after it.
     */
    public static final String DETAIL = BASE_URL + "user/detail";
    public static final String GETOTHERUSERDETAILS = BASE_URL + "user/detail/";
    /**
     * Not a URL and not derived from BASE_URL: it is the name of the standard HTTP Authorization
     * header.
     */
    public static final String AUTHORIZATION = "Authorization";
    //加入群聊
    public static final String GROUP_ENTER = BASE_URL + "group-chat/add-users";
    //进入群聊的群id
    public static final String GROUP_GUID = BASE_URL + "group-chat-user/";
    //我的
    public static final String MYUPDATE = BASE_URL + "flow";
    /**
     * Same string as GET_MY_LAUCH_DELETE below; which request the server serves depends on what
     * the caller appends and how it sends the request.
     */
    public static final String GET_MY_LAUCH_DETAILS = BASE_URL + "flow/";
    //邮件删除
    public static final String GET_MY_LAUCH_DELETE = BASE_URL + "flow/";
    /**
     * Sits under flow/ next to MYUPDATE ("flow") and WORK_MAIN's process path; list is appended
     * here rather than an id.
     */
    public static final String MYUPDATES = BASE_URL + "flow/list";
    //邮件筛选
    public static final String SAIXUAN = BASE_URL + "flow/filter";
    //待发流程
    public static final String DAIDING = BASE_URL + "flow/action/wait";
    /**
     * The flow/action/ prefix is shared with DAIDING, SHENPI, XIAZAI, SHANGHUI, CANCELMEETING,
     * TRANSFER, CHONGXINTIJIAO and DWON_WOD, so all workflow actions live under one server route.
     */
    public static final String CHUIBAN = BASE_URL + "flow/action/remind";
    /**
     * The trailing slash marks a prefix; JINGYANG and TONGYI follow the same group/set-…/ pattern.
     */
    public static final String DARAO = BASE_URL + "group/set-disturb/";
    //邮件签署
    public static final String SHENPI = BASE_URL + "flow/action/check";
    //文件下载
    public static final String XIAZAI = BASE_URL + "flow/action/download";
    //邮件上会
    public static final String SHANGHUI = BASE_URL + "flow/action/meeting";
    public static final String YUEDU = BASE_URL + "visit/page";
    public static final String MYDAIBAN = BASE_URL + "flow/todo";
    /**
     * Same string as GROUP ("group/"); both are prefixes for a segment supplied by the caller.
     */
    public static final String TUICHUXIAOZU = BASE_URL + "group/";
    public static final String GETXIAOZUPERSION = BASE_URL + "group/search-group-user";
    public static final String GETXIAOZUHUATI = BASE_URL + "group/search";
    public static final String SETXIAOZUQUANXIAN = BASE_URL + "group/update-user";
    //删除存在存在小组的成员
    public static final String DELETEXIAOZUPERSION = BASE_URL + "group/delete-user";
    public static final String ADDXIAOZUPERSION = BASE_URL + "group/insert-user";
    /**
     * Differs from UPDATAXIAOZUHUATI, which updates a topic under topic/update rather than the
     * group itself.
     */
    public static final String UPDATAXIAOZU = BASE_URL + "group/update";

    /**
     * This constant and the topic/ constants that follow form the topic and grouping endpoints;
     * note that DELETEFENZU uses "delete_group" with an underscore while the others use hyphens,
     * and the server path must be matched as written.
     */
    public static final String GETFENZUGUANLI = BASE_URL + "topic/group";
    public static final String GETHUATI = BASE_URL + "topic/list-page";
    public static final String UPDATAXIAOZUHUATI = BASE_URL + "topic/update";
    public static final String ADDXIAOZUHUATI = BASE_URL + "topic/add";
    public static final String ADDFENZU = BASE_URL + "topic/add-group";
    //删除分组有关
    public static final String DELETEFENZU = BASE_URL + "topic/delete_group";
    /**
     * The caller appends a segment after the trailing slash; the value alone is only a prefix.
     */
    public static final String TONGYI = BASE_URL + "group/set-admin/";
    //添加小组话题评论
    public static final String ADDHUATIPL = BASE_URL + "topic/add-comment";
    public static final String GETHUATIPINGLUN = BASE_URL + "topic/topic-comment-list";
    public static final String GETDIANZANHUATI = BASE_URL + "topic/praise-page";
    //修改分组有关
    public static final String UPFENZU = BASE_URL + "topic/update-group";
    //获取分组详情
    public static final String FENZHUGUANLIPERSION = BASE_URL + "topic/";
    //删除分组中的某个人
    public static final String DELETEFENZUPERSION = BASE_URL + "topic/group-user";
    /**
     * Sits beside FENZUGUANLIYIDONG ("topic/move"); sorting and moving are separate paths.
     */
    public static final String TUODONGFENZU = BASE_URL + "topic/sort";
    //分组管理移动
    public static final String FENZUGUANLIYIDONG = BASE_URL + "topic/move";
    public static final String ADDFENZUPERSION = BASE_URL + "topic/add-group-user";
    public static final String SOUSUOFZGLPERSION = BASE_URL + "topic/search";
    /**
     * Pairs with NOTJINGY, which uses group-chat/remove-mute for the reverse action.
     */
    public static final String JINGY = BASE_URL + "group-chat/in-mute";
    public static final String JINGYANG = BASE_URL + "group/set-words/";
    //取消禁言
    public static final String NOTJINGY = BASE_URL + "group-chat/remove-mute";

    //通知类型
    public static final String GETNOTICEFZ = BASE_URL + "notice-folder/find";
    public static final String PUTNOTICEFZ = BASE_URL + "notice-folder/add";
    /**
     * Ends with a slash, unlike GETNOTICEFZ and PUTNOTICEFZ, so the caller completes it with a
     * further segment.
     */
    public static final String DELETENOTICEFZ = BASE_URL + "notice-folder/";
    public static final String UPDATANOTICEFZTOP = BASE_URL + "notice-folder/set-is-top";
    //添加话题点赞
    public static final String HUATIDIANZAN = BASE_URL + "topic/topic-laud";
    /**
     * Same value as COMMENT_LIST, just as ADDPL matches COMMENT_ADD; either name reaches the same
     * endpoint.
     */
    public static final String GETPINLUN = BASE_URL + "comment/list";
    public static final String DIANZAN = BASE_URL + "analyze/set";
    public static final String ADDPL = BASE_URL + "comment/add";
    public static final String DELETPL = BASE_URL + "comment/delete";
    public static final String GETDIANZAN = BASE_URL + "analyze/list";
    public static final String GETNOTICEPERSION = BASE_URL + "notice/list-page";
    public static final String PAIXU = BASE_URL + "middle/sort";
    /**
     * This path and GETTONGZIXIUGAIDETAILS are both prefixes under notice/; GETXIUGAINOTICE
     * further down uses "notice/detail" without the slash.
     */
    public static final String GETTONGZIDETAILS = BASE_URL + "notice/app-detail/";
    public static final String GETTONGZIXIUGAIDETAILS = BASE_URL + "notice/detail/";
    public static final String GETDIANZANTONGZI = BASE_URL + "notice/praise-page";
    public static final String TONGZHICEXIAO = BASE_URL + "notice/recall/";
    /**
     * Same value as ADDTWOENOTICE ("notice/edit").
     */
    public static final String UPDATETWOENOTICE = BASE_URL + "notice/edit";
    public static final String ZHANNEIXINDIANZAN = BASE_URL + "missive/analyze";
    /**
     * Both missive prefixes (get/ here, recall/ in ZHANNEIXCEXIAO) need a segment appended before
     * use.
     */
    public static final String GETZHANNEIXINDETAILS = BASE_URL + "missive/get/";

    public static final String ADDZHANNEIXIN = BASE_URL + "missive/add";
    public static final String ZHANNEIXINLIST = BASE_URL + "missive/search";
    public static final String ZNXYIDUWEIDU = BASE_URL + "missive/read";
    public static final String ZHANNEIXCEXIAO = BASE_URL + "missive/recall/";

    //站内信修改页面
    public static final String GETZHANNEIXINXIUGAIDETAILS = BASE_URL + "missive/";

    public static final String BLACK_LIST_ADD = BASE_URL + "blacklist-article/add";
    /**
     * The older counterpart of CHOSENOTICENEW, which searches note folders via
     * middle/search-note-folder.
     */
    public static final String CHOSENOTICE = BASE_URL + "middle/search-folder";
    //新的搜索文件夹路径
    public static final String CHOSENOTICENEW = BASE_URL + "middle/search-note-folder";
    public static final String NOTICEYIDONG = BASE_URL + "middle/move";
    public static final String GROUP = BASE_URL + "group/";
    /**
     * A bare middle/ prefix; the specific middle/ actions such as move, sort and recover-delete
     * have their own constants.
     */
    public static final String MIDDLE_TOP = BASE_URL + "middle/";
    //通知修改查询
    public static final String GETXIUGAINOTICE = BASE_URL + "notice/detail";
    public static final String NOTICEYIDUWEIDU = BASE_URL + "notice/read";
    //版本更新
    public static final String GETVERSION = BASE_URL + "app-version/get-version";
    /**
     * Has no trailing slash, while MAIN_PINGDAOMY appends /list to the same base.
     */
    public static final String GET_UPPINGDAO = BASE_URL + "article-group-user";
    public static final String MAIN_PINGDAOMY = BASE_URL + "article-group-user/list";
    /**
     * Same string as FENZHUGUANLIPERSION ("topic/"); only the appended segment differs.
     */
    public static final String HUATISHANCHU = BASE_URL + "topic/";
    public static final String GETHUATIDETAILS = BASE_URL + "topic/app-detail";
    /**
     * This constant and the next four share the …/chart form, each under a different resource.
     */
    public static final String CAIWUTUBIAO = BASE_URL + "finance/chart";
    public static final String FAXING = BASE_URL + "sell/chart";
    public static final String KUCUN = BASE_URL + "storehouse/chart";
    public static final String CHUBAN = BASE_URL + "print/chart";
    public static final String RENSHITUBIAO = BASE_URL + "human-affairs/chart";
    public static final String ADDHUIYIJIYAO = BASE_URL + "meeting/summary";
    public static final String HUIYIJIYALIST = BASE_URL + "meeting/summary/list";
    public static final String HUIFUNOTICE = BASE_URL + "middle/recover-delete";
    /**
     * The trailing slash marks a prefix; DELETE_ALL follows the same middle/…-all/ pattern.
     */
    public static final String HUIFU_ALL = BASE_URL + "middle/recover-all/";
    /**
     * Differs from GETHUIYI ("meeting/rooms/") only by the trailing slash, which GETHUIYI expects
     * to be followed by a segment.
     */
    public static final String HUIYISHI = BASE_URL + "meeting/rooms";
    public static final String HUIYISHIDETALS = BASE_URL + "meeting/";
    public static final String MYHUIYI = BASE_URL + "meeting/current";
    public static final String MYHUIYIHISTORY = BASE_URL + "meeting/history";
    /**
     * Under meeting/actions/, unlike the other meeting paths, which sit directly under meeting/.
     */
    public static final String GETHUIYIUSER = BASE_URL + "meeting/actions/users";
    //添加人员
    public static final String ADDFIREPESION = BASE_URL + "address-book-group/add-address-book-user";
    public static final String DELETEFINDER = BASE_URL + "address-book-group/";
    public static final String FIND_FOLDER_INFO = BASE_URL + "middle/find-folder-info/";
    /**
     * Lacks the middle/ segment that FIND_FOLDER_INFO has, so it resolves directly under BASE_URL.
     */
    public static final String MIDDLE_FIND_FOLDER_INFO = BASE_URL + "find-folder-info/";
    public static final String IS_OPEN_QR_CODE = BASE_URL + "group-chat/";
    /**
     * Shares address-book-group-user/ with CHOSEPERSIONGROUPZJFZ and DELETE_ZJFZ_PERSION.
     */
    public static final String MOVE_ZJFZ_PERSION = BASE_URL + "address-book-group-user/move";
    public static final String DELETE_ZJFZ_PERSION = BASE_URL + "address-book-group-user/delete";
    public static final String GETHUIYI = BASE_URL + "meeting/rooms/";
    //取消会议
    public static final String CANCELMEETING = BASE_URL + "flow/action/cancelMeeting";
    //通知点赞
    public static final String TONGZIDIANZAN = BASE_URL + "notice-comment/laud";
    //添加通知评论
    public static final String ADDTONGZIPL = BASE_URL + "notice-comment/add";
    public static final String SAVE_COLLECTION = BASE_URL + "collection/add";
    public static final String DELETE_ALL = BASE_URL + "middle/delete-all/";
    public static final String ADDENOTICE = BASE_URL + "notice/add";
    public static final String ADDTWOENOTICE = BASE_URL + "notice/edit";
    /**
     * One path serves both add and update, as its name "add-update" shows; the same holds for
     * ADDBIAOQIAN.
     */
    public static final String ADD_WAIT_HANDLE = BASE_URL + "wait-handle/add-update";
    public static final String DELETE_WAIT_HANDLE = BASE_URL + "wait-handle/delete";
    public static final String UPDATE_USER_EMAIL = BASE_URL + "user/update-user-email";
    public static final String UPDATE_USER_PHONE = BASE_URL + "user/update-user-phone";
    /**
     * Same value as MYUPDATE ("flow").
     */
    public static final String WORK_ADD_UP = BASE_URL + "flow";
    //意见反馈
    public static final String YI_JIAN_FANG_KUI = BASE_URL + "Feedback/add";
    public static final String IS_MIANDARAO = BASE_URL + "group-chat-user/up-is-disturb";
    public static final String WORK_ADD_READY = BASE_URL + "process/";
    /**
     * Replaces the flow/count path of WORK_MAINMUNBER with a user-scoped count.
     */
    public static final String WORK_MAINMUNBERNEW = BASE_URL + "user/user-uread-count";
    public static final String COLLECTION_SEARCH = BASE_URL + "collection/search";
    public static final String DELETE_MIDDLE = BASE_URL + "middle/delete";
    public static final String GET_BLACK_PERSION = BASE_URL + "blacklist/list";
    public static final String DELETE_BIQOAIQAN = BASE_URL + "wait-handle/delete-label";
    /**
     * Same string as XIAZAI.
     */
    public static final String DWON_WOD = BASE_URL + "flow/action/download";
    public static final String CHONGXINTIJIAO = BASE_URL + "flow/action/reAdd";
    //转审核
    public static final String TRANSFER = BASE_URL + "flow/action/transferCheck";
    /**
     * The trailing slash marks a prefix for a caller-supplied segment.
     */
    public static final String GETMR = BASE_URL + "middle/enjoy-default/";
    public static final String WORK_FOOT = BASE_URL + "app-report/list";
    /**
     * This value is the same string as DELETE_HUIYIJIYAO and UPHUIYIJIYAO; all three are prefixes
     * under meeting/summary/.
     */
    public static final String HUIYIJIYAO_DETAILS = BASE_URL + "meeting/summary/";
    //删除会议纪要
    public static final String DELETE_HUIYIJIYAO = BASE_URL + "meeting/summary/";
    //修改会议纪要
    public static final String UPHUIYIJIYAO = BASE_URL + "meeting/summary/";
    /**
     * Unlike the other paths, which each cover one feature area, this one searches through
     * elastics/search rather than a single resource.
     */
    public static final String ALL_SEARCH = BASE_URL + "elastics/search";
    public static final String HOT_WORD = BASE_URL + "thesaurus/get-thesaurus";
    public static final String WAIT_HANDLE_BQ = BASE_URL + "wait-handle/page-label";
    /**
     * A prefix; OVER_WAIT_HANDLE needs the caller's segment after set/.
     */
    public static final String OVER_WAIT_HANDLE = BASE_URL + "wait-handle/set/";
    public static final String WAIT_HANDLE_PAGE = BASE_URL + "wait-handle/page";
    /**
     * Counterpart of WAIT_HANDLE_PAGE, using list instead of page.
     */
    public static final String WAIT_HANDLE_PAGE_NEW = BASE_URL + "wait-handle/list";
    /**
     * Uses group-chat-user/ where OFFEN_CONTACT_IS_TOP uses often-contact/, so the two pin
     * different records.
     */
    public static final String OFFEN_CONTACT_IS_TOP_NEW = BASE_URL + "group-chat-user/up-is-top";
    public static final String ADDFINDER = BASE_URL + "address-book-group/add";
    public static final String UPDATAFINDER = BASE_URL + "address-book-group/update";
    public static final String ADDBLACK = BASE_URL + "blacklist/add";
    public static final String DELETEBLACK = BASE_URL + "blacklist/";
    public static final String ADDBIAOQIAN = BASE_URL + "wait-handle/add-update-label";
    public static final String ABOUT = BASE_URL + "about/info";
    /**
     * This setting path and the four below each update one user preference under
     * user/update-user-….
     */
    public static final String SETTINGSHIXIN = BASE_URL + "user/update-user-private-letter";
    public static final String SETTINGHUIFU = BASE_URL + "user/update-user-reply";
    public static final String SETTINGZHENDONG = BASE_URL + "user/update-user-shake";
    public static final String SETTINGTONGZHI = BASE_URL + "user/update-user-notice";
    public static final String SETTINGJINGYING = BASE_URL + "user/update-user-mute";
    public static final String GETTONGZIPINGLUN = BASE_URL + "notice-comment/list";
    /**
     * This constant and the next two form the admin-verify search, update and delete set.
     */
    public static final String GETYANZHENGXINGHXI = BASE_URL + "admin-verify/search";
    public static final String UPDATAYANZHENGXINGXI = BASE_URL + "admin-verify/update";
    public static final String DELETEYANZHENGXINGXI = BASE_URL + "admin-verify/delete";
    public static final String ADD_NOTE_COMMENTS = BASE_URL + "note/add-comment";
    public static final String NOTE_COMMENTS_LISTS = BASE_URL + "note/comment-list";
    /**
     * Same string as NOTE_DELETE and BIJISHANCHU.
     */
    public static final String NOTE_DETAILS = BASE_URL + "note/";
    public static final String NOTE_ADD = BASE_URL + "note/add";
    public static final String NOTE_SEARCH = BASE_URL + "note/search";
    public static final String NOTE_DELETE = BASE_URL + "note/";
    public static final String BIJISHANCHU = BASE_URL + "note/";
    public static final String NOTE_ZAN = BASE_URL + "note/laud";
    public static final String NOTE_PRAISE_PAGE = BASE_URL + "note/praise-page";
    public static final String NOTE_UPDATE = BASE_URL + "note/update";
    //自媒
    //获取文章
    public static final String ARTICLE_LIST = BASE_URL + "article/user-article-list";
    //新建文件夹|文件
    public static final String CREATE_MIDDLE_FOLDER = BASE_URL + "middle/add-folder";
    /**
     * Same value as CREATE_MIDDLE_FOLDER.
     */
    public static final String PUTXIAOZHUFZ = BASE_URL + "middle/add-folder";
    public static final String GET_CHANNELS = BASE_URL + "article-group/list";
    /**
     * Differs from MIDDLE_UPDATE_FOLDER_ROLE, which updates roles via middle/update-role.
     */
    public static final String MIDDLE_UPDATE = BASE_URL + "middle/update";
    //上传评论
    public static final String COMMENT_ADD = BASE_URL + "comment/add";
    //查询评论
    public static final String COMMENT_LIST = BASE_URL + "comment/list";
    /**
     * Singular form; see FILES_UPLOAD for the plural "file/uploads".
     */
    public static final String FILE_UPLOAD = BASE_URL + "file/upload";
    public static final String MIDDLE_UPDATE_FOLDER_ROLE = BASE_URL + "middle/update-role";
    /**
     * Sits under article/ with ARTICLE_LIST and BANNER_DETAIL.
     */
    public static final String ARTICLE_CLICK = BASE_URL + "article/analyze";
}
