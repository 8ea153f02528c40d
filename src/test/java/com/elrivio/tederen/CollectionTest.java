/*
 * Robolectric tests for the collection screens. Each test drives the app with text commands sent
 * to an AppHost, then checks the dumped view tree, the last toast, the top activity or the server
 * store held by TestApp. Most tests begin at collections(), which signs in and opens the seeded
 * collection list from the drawer. The others sign in and then open an activity straight from an
 * Intent. Row numbers in item commands index RecyclerView rows, so each step relies on the order
 * that the steps before it left.
 */
package com.elrivio.tederen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.search.MainBodyTextActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.CreateNewFolderActivity;
import com.elrivio.tederen.activity.store.MyStoreActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.nio.file.Files;

/** Collections: my collection folders, the folder editor and chooser, other users' collections, upload from a computer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectionTest {

    /** Signs in and opens 我的收藏 from the drawer. */
    static AppHost collections() throws Exception {
        // Later commands go to the host returned by sign-in; the two clicks open the drawer menu
        // and then its collection entry.
        AppHost host = StartTest.signIn();
        host.run("click iv_menu");
        host.run("click ll_sc");
        assertTrue(host.top() instanceof CollectionActivity);
        return host;
    }

    /**
     * Returns the first offset of the text in a tree dump, or -1 when it is absent. Comparing two
     * results tells which row is drawn higher, since the dump lists rows top to bottom.
     */
    static int rowOf(String tree, String text) {
        return tree.indexOf(text);
    }

    @Test
    public void openPinMoveDeleteAndSearchMyCollections() throws Exception {
        AppHost host = collections();
        String list = host.run("tree");
        // The seeded top level holds two folders followed by two collected items; row 3 below is
        // the picture file.
        assertTrue(list.contains("行业资料") && list.contains("私人收藏") && list.contains("公司召开2019年度工作会议") && list.contains("员工手册.png"));
        // a collected file opens in the document viewer
        host.run("item recyclerView_persion 3 content_lay");
        assertTrue(host.top() instanceof OpenDomnYuLanActivity);
        host.run("back");
        // pinned, the file goes first
        host.run("item recyclerView_persion 3 zhiding");
        list = host.run("tree");
        assertTrue(rowOf(list, "员工手册.png") < rowOf(list, "行业资料"));
        // moved into 私人收藏, it leaves this level and shows in that folder
        host.run("item recyclerView_persion 0 yidong");
        assertTrue(host.top() instanceof ChoseCollectionActivity);
        // Chooser row 1 is the second folder, the private one, so the file leaves the top level.
        host.run("item recyclerView 1");
        assertFalse(host.run("tree").contains("员工手册.png"));
        // With the file gone, row 1 at the top level is that private folder, and it now holds the
        // file.
        host.run("item recyclerView_persion 1 content_lay");
        assertTrue(host.run("tree").contains("员工手册.png"));
        // Inside the folder the file is row 0; deleting it needs the confirm dialog's submit.
        host.run("item recyclerView_persion 0 shanchu");
        host.run("click submit");
        assertFalse(host.run("tree").contains("员工手册.png"));
        host.run("back");
        // the search looks through the folders below
        host.run("click seach_lay");
        host.run("type et_search 数字化");
        host.run("ime et_search");
        assertTrue(host.run("tree").contains("出版行业数字化转型观察"));
    }

    @Test
    public void newFolderRenameAndBatchEdit() throws Exception {
        AppHost host = collections();
        host.run("click iv_scan");
        host.run("click new_finder");
        // Saving with an empty name only toasts and adds no folder.
        host.run("click tv_down");
        assertEquals("toast: 请输入文件夹名称", host.run("toast"));
        host.run("type et_folder_name 项目文档");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("项目文档"));
        // The new folder is row 0, so new folders go to the top.
        host.run("item recyclerView_persion 0 chongmingming");
        host.run("type et_folder_name 项目资料");
        host.run("click ll_ck_public");
        host.run("click tv_down");
        String list = host.run("tree");
        assertTrue(list.contains("项目资料") && !list.contains("项目文档"));
        // Ticking the public option while renaming is checked in the store: the renamed folder's
        // row in Middles carries RoleId 1.
        assertEquals(1, TestApp.server.store().t("Middles").first(m -> "项目资料".equals(m.get("FolderName") == null ? null : m.get("FolderName").getAsString())).get("RoleId").getAsInt());
        host.run("click iv_scan");
        // In batch edit, deleting with nothing ticked only toasts.
        host.run("click plbianji");
        host.run("click bianji_foot_lay_sc");
        assertEquals("toast: 请选择你要删除的文件", host.run("toast"));
        // Rows 0 and 1 are the renamed folder and the seeded industry folder, so both go after the
        // confirm.
        host.run("item recyclerView_persion 0 xuanzhong");
        host.run("item recyclerView_persion 1 xuanzhong");
        host.run("click bianji_foot_lay_sc");
        host.run("click submit");
        list = host.run("tree");
        assertFalse(list.contains("项目资料") || list.contains("行业资料"));
    }

    @Test
    public void aFolderCannotMoveIntoItself() throws Exception {
        AppHost host = collections();
        host.run("item recyclerView_persion 0 yidong");
        // Chooser row 0 is the same folder that is being moved, so the move is refused with a
        // toast and the chooser stays open.
        host.run("item recyclerView 0");
        assertEquals("toast: 不能移动到自身或其子文件夹中", host.run("toast"));
        assertTrue(host.top() instanceof ChoseCollectionActivity);
    }

    @Test
    public void anotherUsersSharedCollectionsCanBeCollected() throws Exception {
        StartTest.signIn();
        // Opens the profile of the user with id "2" as a String extra.
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ComInfoActivity.class).putExtra("id", "2"));
        host.run("click shouchang");
        assertTrue(host.top() instanceof OtherCollectionActivity);
        String list = host.run("tree");
        // Only that user's shared folder is listed; the draft one is not.
        assertTrue(list.contains("阅读推广") && !list.contains("草稿"));
        host.run("item recyclerView_persion 0 content_lay");
        assertTrue(host.run("tree").contains("全民阅读活动启动"));
        host.run("back");
        host.run("click iv_sc");
        // Collecting from this menu gives a success toast, and the collected entry then shows as
        // row 0 of the signed-in user's own list.
        host.run("click genmulu");
        assertEquals("toast: 收藏成功", host.run("toast"));
        // A second host on the user's own collection list; its row 0 opens the other user's
        // collection screen.
        AppHost mine = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        mine.run("item recyclerView_persion 0 content_lay");
        assertTrue(mine.top() instanceof OtherCollectionActivity);
        assertTrue(mine.run("tree").contains("李娜的收藏"));
    }

    @Test
    public void collectAnArticleIntoANewFolderAndOneFoundBySearch() throws Exception {
        AppHost host = StartTest.signIn();
        // Recommendation row 1 is an article; the save button opens the folder chooser.
        host.run("item rv_recommend 1");
        host.run("click fl_save");
        // a new folder made from the chooser shows in it
        host.run("click iv_scan");
        host.run("type et_folder_name 待读");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("待读"));
        host.run("click seach_lay");
        host.run("type et_search 待读");
        host.run("ime et_search");
        // The first search hit is the new folder; tapping it collects the article there.
        host.run("item recyclerView 0");
        assertEquals("toast: 收藏成功", host.run("toast"));
        host.run("back");
        host.run("click iv_menu");
        host.run("click ll_sc");
        // Reopened from the drawer, row 0 is the new folder, and it holds the article.
        host.run("item recyclerView_persion 0 content_lay");
        assertTrue(host.run("tree").contains("新版办公系统正式上线"));
    }

    @Test
    public void uploadFromAComputerThroughThePage() throws Exception {
        // Puts a file in DCIM on the emulated external storage so that the picker in the upload
        // page has one entry to list.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo-1.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        AppHost host = collections();
        host.run("click iv_scan");
        host.run("click diannaoshanchaun");
        // Calls chosePic on the page's android bridge; the picker's first entry is taken and the
        // dialog confirmed with button1.
        host.run("js android chosePic");
        host.run("item list 0");
        host.run("click button1");
        assertTrue(host.run("tree").contains("[photo-1.png]"));
        // The stored Files row for the upload has FileType "image".
        assertEquals("image", TestApp.server.store().t("Files").first(f -> "photo-1.png".equals(f.get("FileName").getAsString())).get("FileType").getAsString());
        host.run("js android toSC");
        host.run("click queding");
        // Confirming the collection dialog with nothing ticked only toasts; row 2 is then ticked.
        assertEquals("toast: 请选择收藏", host.run("toast"));
        host.run("item recyclerView_persion 2 xuanzhong");
        host.run("click queding");
        // Shadow.extract yields the test's WebPage shadow of the WebView, whose summary records
        // what the native side handed back to the page.
        WebPage page = Shadow.extract((WebView) host.view("web"));
        assertTrue(page.summary().contains("[公司召开2019年度工作会议]"));
        // a link to another site opens outside the app, and the page's token goes to no other site
        int calls = page.calls.size();
        page.getWebViewClient().shouldOverrideUrlLoading((WebView) host.view("web"), "https://other.example/");
        host.run("tree");
        assertEquals(calls, page.calls.size());
        assertEquals("https://other.example/", host.opened.get(host.opened.size() - 1).getDataString());
    }

    @Test
    public void olderCollectionListWithItsFolderEditorAndSearch() throws Exception {
        StartTest.signIn();
        // Opens the older store list directly, with type "3" as a String extra.
        AppHost host = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class).putExtra("type", "3"));
        // a public folder opens its editor with 公开 ticked
        host.run("item rv_my_store 0 btnReName");
        assertTrue(host.top() instanceof CreateNewFolderActivity);
        String editor = host.run("tree");
        // The dump shows the public checkbox isEditable2 ticked, as " [x]", for that folder.
        assertTrue(editor.contains("isEditable2 AppCompatCheckBox \" [x]\"") && editor.contains("行业资料"));
        host.run("back");
        host.run("click add_file");
        host.run("click new_finder");
        host.run("type et_folder_name 旧收藏夹");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("旧收藏夹"));
        host.run("click search_lay");
        host.run("type et_search 数字化");
        host.run("ime et_search");
        // Search results open through each row's ll_item and lead to the article body screen.
        host.run("item rv_store_search 0 ll_item");
        assertTrue(host.top() instanceof MainBodyTextActivity);
        assertTrue(host.run("tree").contains("出版行业数字化转型观察"));
    }

    @Test
    public void dragSortIsKept() throws Exception {
        AppHost host = collections();
        // Drags row 0 onto row 1 by its tuodong handle; the list is then left and reopened from
        // the drawer to show the order was saved.
        host.run("drag recyclerView_persion 0 1 tuodong");
        host.run("back");
        host.run("click iv_menu");
        host.run("click ll_sc");
        String list = host.run("tree");
        assertTrue(rowOf(list, "私人收藏") < rowOf(list, "行业资料"));
    }

    @Test
    public void shareScopeOfATopFolder() throws Exception {
        AppHost host = collections();
        // Opens the top folder; its menu holds the share scope entry.
        host.run("item recyclerView_persion 0 content_lay");
        host.run("click iv_scan");
        host.run("click gongxiangfanwei");
        host.run("click add");
        // One entry from recyclerView_mr and one from recyclerView_zj are picked before
        // sure_number confirms the scope.
        host.run("item recyclerView_mr 1 type_rl");
        host.run("item recyclerView_zj 0 type_rl");
        host.run("click sure_number");
        host.run("type et_folder_name 行业资料共享");
        host.run("click tv_down");
        assertTrue(host.run("tree").contains("行业资料共享"));
        // back in the list, the folder's editor shows whom it is shared with
        host.run("click iv_back");
        // The folder's editor in the list has isEditable3 ticked and names both picked groups.
        host.run("item recyclerView_persion 0 chongmingming");
        String editor = host.run("tree");
        assertTrue(editor.contains("isEditable3 AppCompatCheckBox \" [x]\"") && editor.contains("编辑部") && editor.contains("项目组"));
    }
}
