/*
 * A side drawer that, on every resume, fetches the signed-in user's profile from the user detail
 * endpoint. It caches name, phone and avatar URL in shared preferences, keeps the parsed model in
 * data, and greets the user by nick. Four of its nine rows reopen MainActivity with a "tab" extra,
 * and four start other screens. The settings row opens only when data is loaded and
 * CommonUtils.isFastClick() returns true, and it passes the profile flags as extras. Because data
 * is cleared at each resume, settings stays closed until the newest reply has arrived.
 */
package com.elrivio.tederen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.MainActivity;
import com.elrivio.tederen.activity.NoticeActivity;
import com.elrivio.tederen.activity.SettingActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.persionCenter.PersionCenterModel;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinActivity;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.SPUtils;

public class DrawerFragment extends MyFragment {


    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.message)
    LinearLayout message;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_zl)
    LinearLayout llZl;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    @BindView(R.id.name)
    TextView name;
    /**
     * Holds the profile from the last accepted reply. It is null until then, and onViewClicked
     * reads it for the settings extras.
     */
    PersionCenterModel data;
    @Override
    protected int getContentLayoutId() {
        return R.layout.drawer_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the request, so a failed reply, or one without an avatar URL, leaves
        // settings unreachable instead of showing stale values.
        data = null;
        // Sends the token field as the Authorization header. The callback runs after onResume has
        // returned, so the clicks in between see data as null.
        OkGo.<String>get("https://app.example/api/app/user/detail")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // This local shadows the field, so the field changes only when the reply
                        // is accepted.
                        PersionCenterModel data = new Gson().fromJson(response.body(), PersionCenterModel.class);
                        // A reply counts only when the code is 200 and the avatar URL is non-null.
                        // Otherwise nothing is cached and the greeting keeps its old text.
                        if (response.code() == 200 &&data.getAvatarUrl()!=null){
                            // Uses the same keys, "name", "phone" and "myPic", that MineFragment
                            // writes, so whichever reply arrives last wins.
                            SPUtils.put(MyApplication.getInstance(),"name",data.getName());
                            SPUtils.put(MyApplication.getInstance(),"phone",data.getPhone());
                            SPUtils.put(MyApplication.getInstance(),"myPic",data.getAvatarUrl());
                            // Needs the qualified this, because the local variable hides the
                            // field.
                            DrawerFragment.this.data = data;
                             // The greeting is the nick followed by "，您好". String concatenation
                             // prints a null nick as "null". The views are gone when the answer
                             // comes after the screen has closed.
                             if (name != null) name.setText(data.getNick()+"，您好");
                        }

                    }
                });
    }

    @Override
    public void onLazyLoad() {}

    @OnClick({R.id.ll_home, R.id.ll_work, R.id.message, R.id.ll_mine, R.id.ll_zl, R.id.ll_tz, R.id.ll_sc, R.id.ll_bj, R.id.ll_sz})
    public void onViewClicked(View view) {
        // One Intent serves every branch. Each case sets its own target class and any extras
        // before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The four MainActivity cases differ only in the "tab" value: home, work, message or
            // mine.
            case R.id.ll_home:
                intent.setClass(getActivity(), MainActivity.class);
                intent.putExtra("tab","home");
                startActivity(intent);
                break;
            case R.id.ll_work:
                intent.setClass(getActivity(), MainActivity.class);
                intent.putExtra("tab","work");
                startActivity(intent);
                break;
            case R.id.message:
                intent.setClass(getActivity(), MainActivity.class);
                intent.putExtra("tab","message");
                startActivity(intent);
                break;
            case R.id.ll_mine:
                intent.setClass(getActivity(), MainActivity.class);
                intent.putExtra("tab","mine");
                startActivity(intent);
                break;
            case R.id.ll_zl:
                intent.setClass(getActivity(), ZhanneixinActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tz:
                intent.setClass(getActivity(), NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sc:
                intent.setClass(getActivity(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bj:
                intent.setClass(getActivity(), MyBijiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sz:
                // Both checks must pass: the profile must be loaded and the click gate must allow
                // it. If either fails, the tap does nothing.
                if (data!=null&&CommonUtils.isFastClick()){
                    intent.putExtra("name",data.getName());
                    intent.putExtra("nick",data.getNick());
                    intent.putExtra("phone", data.getPhone());
                    intent.putExtra("IsPrivateLetter", data.isIsPrivateLetter());
                    intent.putExtra("IsNotice", data.isIsNotice());
                    intent.putExtra("IsReply", data.isIsReply());
                    intent.putExtra("IsMute", data.isIsMute());
                    intent.putExtra("IsShake", data.isIsShake());
                    // Starts SettingActivity with the application instance as the package context.
                    // The launch itself still goes through this fragment.
                    intent.setClass(MyApplication.getInstance(),SettingActivity.class);
                    startActivity(intent);
                }
                break;

        }

    }
}
