package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.SearchCollectionActivity;
import com.elrivio.tederen.base.MyActivity;

/**
 * Collection selection screen, the twin of WorkChoseNoteActivity (the note chooser) with the same
 * rows: back, search, and the two line rows trigger an action. The search opens the collection
 * search in its "chose" mode; the collection it returns (RESULT_OK, Serializable "list" = an
 * ArrayList of store.bean.MyStoreBean.ItemsBean) is handed on as this screen's own result.
 */
public class WorkChoseCollectionActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.all_chose)
    TextView allChose;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ll_line_item)
    LinearLayout llLineItem;
    @BindView(R.id.file_image)
    ImageView fileImage;
    @BindView(R.id.file_title)
    TextView fileTitle;
    @BindView(R.id.file_time)
    TextView fileTime;
    @BindView(R.id.ll_item_search)
    LinearLayout llItemSearch;

    public static void tothis(Context context){
       context.startActivity(new Intent(context,WorkChoseCollectionActivity.class));
    }
    @OnClick({R.id.iv_back, R.id.all_chose, R.id.seach_lay, R.id.ll_line1, R.id.ll_line2, R.id.ll_line_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_chose:
                break;
            case R.id.seach_lay:
                // The collection search picks one collection and answers with "list".
                Intent intent = new Intent(this, SearchCollectionActivity.class);
                intent.putExtra("fid", 0);
                intent.putExtra("type", "chose");
                startActivityForResult(intent, 10002);
                break;
            case R.id.ll_line1:
                // Both line rows start a new instance of this same activity, as in the note twin.
                tothis(this);
                break;
            case R.id.ll_line2:
                tothis(this);
                break;
            case R.id.ll_line_item:
                break;
        }
    }

    /**
     * Passes the picked collection (request 10002) on to whoever started this screen, and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_chose_collection;
    }
}
