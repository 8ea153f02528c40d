/*
 * The profile tab. On every resume it loads the signed-in user's details from the same endpoint as
 * the drawer and caches name, phone and avatar URL in shared preferences. It shows the nick,
 * description and avatar, and keeps the model in data. When a reply is not accepted, the body is
 * read as an ErrorResponse and its message is shown as a toast. Row taps open person info,
 * settings, collections or notes, each gated by CommonUtils.isFastClick(). Person info also needs
 * data, while settings opens with or without it.
 */
package com.elrivio.tederen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.PersonInfoActivity;
import com.elrivio.tederen.activity.SettingActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.persionCenter.PersionCenterModel;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.SPUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.PortraitView;

public class MineFragment extends MyFragment {

    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.ll_head)
    LinearLayout mllHead;
    @BindView(R.id.ll_setting)
    LinearLayout mllSetting;
    @BindView(R.id.ll_store)
    LinearLayout mllStore;
    @BindView(R.id.ll_note)
    LinearLayout mllNote;
    @BindView(R.id.head_pic)
    PortraitView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;

    /**
     * Null until an accepted reply arrives, and cleared again at each resume. The head and
     * settings rows read it.
     */
    PersionCenterModel data;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        TranslucentStatusUtil.initState(getActivity(), flTittle);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before the request, so taps made before the reply arrives see no profile.
        data = null;

        OkGo.<String>get("https://app.example/api/app/user/detail")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PersionCenterModel data = new Gson().fromJson(response.body(), PersionCenterModel.class);
                        // A reply is accepted only when the code is 200 and the avatar URL is
                        // non-null. Any other reply falls through to the error toast branch.
                        if (response.code() == 200 && data.getAvatarUrl() != null) {
                            SPUtils.put(MyApplication.getInstance(), "name", data.getName());
                            SPUtils.put(MyApplication.getInstance(), "phone", data.getPhone());
                            SPUtils.put(MyApplication.getInstance(), "myPic", data.getAvatarUrl());
                            MineFragment.this.data = data;
                            name.setText(data.getNick());
                            // A missing description shows "暂无" instead of an empty label.
                            type.setText(data.getDescription() == null ? "暂无" : data.getDescription());
                            // Loads the avatar through Glide with the application context, so the
                            // load is tied to the application's lifecycle instead of this
                            // fragment's.
                            headPic.setup(
                                    Glide.with(MyApplication.getInstance()),
                                    data.getAvatarUrl());
                        } else {
                            // Re-parses the same body as an ErrorResponse. If the parse result is
                            // null, no toast is shown.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onLazyLoad() {
    }

    @OnClick({R.id.ll_head, R.id.ll_setting, R.id.ll_store, R.id.ll_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // The person info screen opens only with a loaded profile and receives nine of its
                // fields as extras.
                if (data != null && CommonUtils.isFastClick()) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("avatarUrl", data.getAvatarUrl());
                    intent1.putExtra("nick", data.getNick());
                    intent1.putExtra("gender", data.getGender());
                    intent1.putExtra("position", data.getDepartmentName());
                    intent1.putExtra("description", data.getDescription());
                    intent1.putExtra("signature", data.getSignature());
                    intent1.putExtra("phone", data.getPhone());
                    intent1.putExtra("email", data.getEmail());
                    intent1.putExtra("QRCoder", data.getQRCoder());
                    intent1.setClass(MyApplication.getInstance(), PersonInfoActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_setting:
                // The else pairs with the data check, not the click gate. When the gate passes
                // without data, settings opens with no extras. When the gate fails, nothing opens.
                if (CommonUtils.isFastClick())
                    if (data != null) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("name", data.getName());
                        intent1.putExtra("nick", data.getNick());
                        intent1.putExtra("phone", data.getPhone());
                        intent1.putExtra("IsPrivateLetter", data.isIsPrivateLetter());
                        intent1.putExtra("IsNotice", data.isIsNotice());
                        intent1.putExtra("IsReply", data.isIsReply());
                        intent1.putExtra("IsMute", data.isIsMute());
                        intent1.putExtra("IsShake", data.isIsShake());
                        intent1.setClass(MyApplication.getInstance(), SettingActivity.class);
                        startActivity(intent1);
                    } else {
                        // SettingActivity is started here without any of the profile extras that
                        // the other branch supplies.
                        Intent intent = new Intent();
                        intent.setClass(MyApplication.getInstance(), SettingActivity.class);
                        startActivity(intent);
                    }
                break;
            case R.id.ll_store:
                if (CommonUtils.isFastClick()) {
                    // Collections and notes take the host activity as context, while the other
                    // rows use the application instance.
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_note:
                if (CommonUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyBijiActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
