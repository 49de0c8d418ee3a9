/*
 * Activity for a verification form with a name, a number and three image slots, driven by a
 * MeApprovePresentImpl through the MeApproveView getters and setters. The presenter fills the form
 * through setName, setNumber and setImage1 to setImage3, and reads it back through the getters
 * when the submit button is tapped. Tapping an image records its slot in Type and opens the image
 * picker; onActivityResult then uses Type to show the picked file in that slot and keep its path.
 * onCreate binds the views and creates the presenter, which onStart and onDestroy then forward to.
 */
package com.pelrara.send.me.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.me.approve.present.MeApprovePresent;
import com.pelrara.send.me.approve.present.impl.MeApprovePresentImpl;
import com.pelrara.send.me.approve.view.MeApproveView;
import com.pelrara.send.utils.BCPhotoUtils;
import com.pelrara.send.utils.ImageLoadUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MeApproveActivity extends CommonActivity implements MeApproveView {


    /**
     * Created in initView from onCreate, so the onStart and onDestroy forwards can use it.
     */
    private MeApprovePresent mPresent;

    @BindView(R.id.approve_et_name)
    TextView approveEtName;
    @BindView(R.id.approve_et_number)
    TextView approveEtNumber;
    /**
     * Views with ids btn5, btn6 and btn7 are slots 1, 2 and 3, matching the Type values set in
     * onViewClicked.
     */
    @BindView(R.id.approve_iv_btn5)
    ImageView approveIvBtn1;
    @BindView(R.id.approve_iv_btn6)
    ImageView approveIvBtn2;
    @BindView(R.id.approve_iv_btn7)
    ImageView approveIvBtn3;


    /**
     * Slot the next picker result goes to: "1", "2" or "3". It stays empty until an image is
     * tapped, and then matches no branch in onActivityResult, so a result is ignored.
     */
    private String Type = "";  //认证类型 1 2 3

    /**
     * Each path is null until a setImage call or a picker result stores one; the getters return it
     * so the presenter can submit it.
     */
    private String imagePath1;
    private String imagePath2;
    private String imagePath3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_approve);
        // Must run before initView, which calls methods on the bound ImageViews.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        approveIvBtn1.setScaleType(ImageView.ScaleType.FIT_XY);
        approveIvBtn2.setScaleType(ImageView.ScaleType.FIT_XY);
        approveIvBtn3.setScaleType(ImageView.ScaleType.FIT_XY);
        mPresent=new MeApprovePresentImpl(this);

    }


    /**
     * The submit button returns early so it never opens the picker; the image taps only set Type
     * and then all reach the picker call below.
     */
    @OnClick({R.id.approve_btn, R.id.approve_iv_btn5, R.id.approve_iv_btn6, R.id.approve_iv_btn7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.approve_btn:
                mPresent.submit();
                return;
            case R.id.approve_iv_btn5:
                Type = "1";
                break;
            case R.id.approve_iv_btn6:
                Type = "2";
                break;
            case R.id.approve_iv_btn7:
                Type = "3";
                break;
        }
        // Opens image selection for this activity; onActivityResult handles the picked result
        // under PictureConfig.CHOOSE_REQUEST.
        BCPhotoUtils.initSquare(this, 1);
    }



    @Override
    public Activity getCurrentActivity() {
        return this;
    }
    @Override
    public String getName() {
        // Reads the field's current text, so an untouched field gives an empty string.
        return approveEtName.getText().toString();
    }
    @Override
    public String getNumber() {
        return approveEtNumber.getText().toString();
    }
    @Override
    public String getImagePath1() {
        return imagePath1;
    }
    @Override
    public String getImagePath2() {
        return imagePath2;
    }
    @Override
    public String getImagePath3() {
        return imagePath3;
    }

    @Override
    public void setName(String name) {
        approveEtName.setText(name);
    }

    @Override
    public void setNumber(String number) {
        approveEtNumber.setText(number);
    }

    @Override
    public void setImage1(String image1) {
        // A null or empty value is ignored, so an earlier path and preview stay. Otherwise it
        // stores the path and loads it with border_card_upload as the placeholder.
        if(!TextUtils.isEmpty(image1)){
            imagePath1=image1;
            ImageLoadUtils.initImageLoad(this,image1,R.mipmap.border_card_upload,approveIvBtn1);
        }

    }

    @Override
    public void setImage2(String image2) {
        if(!TextUtils.isEmpty(image2)){
            // Same rule as setImage1, for slot 2 with the border_card_positive placeholder.
            imagePath2=image2;
            ImageLoadUtils.initImageLoad(this,image2,R.mipmap.border_card_positive,approveIvBtn2);
        }

    }

    @Override
    public void setImage3(String image3) {
        if(!TextUtils.isEmpty(image3)){
            // Same rule as setImage1, for slot 3 with the border_card_contrary placeholder.
            imagePath3=image3;
            ImageLoadUtils.initImageLoad(this,image3,R.mipmap.border_card_contrary,approveIvBtn3);
        }

    }


    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showMsg(String s) {
        showMessage(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own work once the activity is destroyed.
        mPresent.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards each start to the presenter, so it runs every time the activity becomes
        // visible, not only once.
        mPresent.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // 图片选择结果回调
            List<LocalMedia> selectList = null;
            String path = "";
            // Only RESULT_OK with PictureConfig.CHOOSE_REQUEST is handled; a cancelled pick leaves
            // every slot and path unchanged.
            if (resultCode == RESULT_OK) {

                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        Log.d("", "AAAAAAAAAAAAAAAAA" + selectList.get(0).getCompressPath());
                        // Uses the compressed path of the first selected item, which the Type
                        // branches below both display and store.
                        path = selectList.get(0).getCompressPath();
                        if(Type.equals("1")){
                            approveIvBtn1.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(this)
                                    .load(path)
                                    .into(approveIvBtn1);
                            // Replaces any path set earlier by setImage1, so a later submit sends
                            // the local file chosen here.
                            imagePath1=path;
                        }else if(Type.equals("2")){
                            approveIvBtn2.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(this)
                                    .load(path)
                                    .into(approveIvBtn2);
                            imagePath2=path;
                        }else if(Type.equals("3")){
                            approveIvBtn3.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(this)
                                    .load(path)
                                    .into(approveIvBtn3);
                            imagePath3=path;
                        }
                        break;

                }
            }


    }



}
