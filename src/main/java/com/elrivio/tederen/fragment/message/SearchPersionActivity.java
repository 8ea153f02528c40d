/*
 * Shows a search box with a history panel and a result panel. A keyboard search action with
 * non-empty text shows a toast containing the text and swaps the history panel for the result
 * panel. The back arrow closes the screen, and tv_history only shows a short toast.
 */
package com.elrivio.tederen.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.widget.CleanEditText;

public class SearchPersionActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    /**
     * Starts the screen without extras.
     */
    public static void tothis(Context c) {
        c.startActivity(new Intent(c, SearchPersionActivity.class));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_persion;
    }

    /**
     * 输入框右侧的删除按钮绑定
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        Drawable ssousuo = getResources().getDrawable(R.mipmap.search_guanbi);
        etSearch.setCompoundRightDrawable(ssousuo);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The length is checked on the untrimmed text, so input of only spaces still
                    // counts as a search.
                    if (v.getText().length() != 0) {
                        // The entered text is appended to the toast message.
                        Toast.makeText(SearchPersionActivity.this, "搜索内容为" + v.getText(), Toast.LENGTH_SHORT).show();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_history:
                // Tapping history only shows a short toast.
                Toast.makeText(this, "开发中...", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
