/*
 * Shows the signed-in user's profile page and routes taps on the avatar, phone, password and
 * certification rows. Views are bound with ButterKnife before MeInfoPresentImpl is created, and
 * the presenter fills the screen back through the MeInfoView setters. onStart and onDestroy are
 * forwarded to the presenter. Tapping the avatar calls BCPhotoUtils.initCircle. A PictureSelector
 * choose result later arrives in onActivityResult, where the first picked image is shown at once
 * and its compressed path is handed to the presenter.
 */
package com.pelrara.send.me.info;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelrara.send.R;
import com.pelrara.send.me.approve.MeApproveActivity;
import com.pelrara.send.me.changePass.ChangePass1Activity;
import com.pelrara.send.me.changePhone.ChangePhone1Activity;
import com.pelrara.send.me.info.present.MeInfoPresent;
import com.pelrara.send.me.info.present.impl.MeInfoPresentImpl;
import com.pelrara.send.me.info.view.MeInfoView;
import com.pelrara.send.utils.BCPhotoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MeInfoActivity extends BaseActivity implements MeInfoView {


    @BindView(R.id.info_roundedImageView)
    RoundedImageView infoRoundedImageView;
    @BindView(R.id.info_tv_name)
    TextView infoTvName;
    @BindView(R.id.info_tv_phone)
    TextView infoTvPhone;
    @BindView(R.id.info_tv_tel)
    TextView infoTvTel;
    @BindView(R.id.info_tv_name2)
    TextView infoTvName2;
    @BindView(R.id.info_tv_state)
    TextView infoTvState;
    @BindView(R.id.me_tv_all)
    TextView meTvAll;
    @BindView(R.id.me_tv_day)
    TextView meTvDay;
    @BindView(R.id.me_tv_month)
    TextView meTvMonth;

    private boolean isClick;

    private MeInfoPresent mPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_info);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The presenter is created only after binding, so any setter it calls finds the TextViews
        // already bound.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }

    private void initView() {
        mPresent = new MeInfoPresentImpl(this);
    }

    /**
     * 获取当前 Activity
     */
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * 设置圆形头像
     *
     * @param path 头像图片路径
     */
    @Override
    public void setRoundedImageView(String path) {
        // The avatar is center-cropped, cached on disk with Glide's ALL strategy, and shows the
        // default head image until it loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.head_portrait_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The given path is appended to a fixed image base URL without any checking; for example,
        // "a.png" becomes that base followed by "a.png".
        Glide
                .with(this)
                .load("http://app.example:80/images/" + path)
                .apply(options)
                .into(infoRoundedImageView);
    }

    /**
     * 设置姓名
     *
     * @param name
     */
    @Override
    public void setName(String name) {
        // The same name fills two text views on the page.
        infoTvName.setText(name);
        infoTvName2.setText(name);
    }

    /**
     * 设置电话
     *
     * @param phone
     */
    @Override
    public void setPhone(String phone) {
        // The phone fills both the header field and the row that is tapped to change the number.
        infoTvPhone.setText(phone);
        infoTvTel.setText(phone);
    }

    @Override
    public void setDay(String day) {
        meTvDay.setText(day);
    }

    @Override
    public void setMonth(String month) {
        meTvMonth.setText(month);
    }

    @Override
    public void setState(String isCertificate, String isCertification) {
    }

    /**
     * 设置总计
     */
    @Override
    public void setAllCount(String allCount) {
        meTvAll.setText(allCount);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the activity's own onStart has run.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the superclass has handled destruction.
        mPresent.onDestroy();
    }


    @OnClick({R.id.info_roundedImageView, R.id.info_tv_tel, R.id.info_tv_change_pass, R.id.info_rv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_roundedImageView://头像模块
                BCPhotoUtils.initCircle(MeInfoActivity.this, 1);
                break;
            case R.id.info_tv_tel://更换手机号
                // Opens the first phone-change page, which checks a code sent to the stored
                // number.
                startAct(MeInfoActivity.this, ChangePhone1Activity.class);
                break;
            case R.id.info_tv_change_pass://修改登录密码
                startAct(this, ChangePass1Activity.class);
                break;
            case R.id.info_rv_state://认证
                startAct(this, MeApproveActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped before the request code is examined.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.d("", "AAAAAAAAAAAAAAAAA" + selectList.get(0).getCompressPath());
                    // Only the first picked item is used, through its compressed file path.
                    String url = selectList.get(0).getCompressPath();
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.head_portrait_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The picked local file is displayed right away, regardless of what uploadIcon
                    // then does.
                    Glide
                            .with(this)
                            .load(url)
                            .apply(options)
                            .into(infoRoundedImageView);
                    // The presenter receives the local compressed path, not a server path.
                    mPresent.uploadIcon(url);
                    break;
            }
        }

    }
}
