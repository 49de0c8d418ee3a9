/*
 * Loads the logged-in clerk's saved certification on start and fills the view, acting itself as
 * the listener for that lookup. On submit it uploads the three chosen photos. It then sends the
 * returned paths, together with the typed name and ID number, to the certification call, and
 * closes the screen when that returns true. The clerk id comes from the login cached when the
 * presenter is built.
 */
package com.pelrara.send.me.approve.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.approve.entity.MeApproveData;
import com.pelrara.send.me.approve.model.MeApproveInteraction;
import com.pelrara.send.me.approve.model.impl.MeApproveInteractionImpl;
import com.pelrara.send.me.approve.present.MeApprovePresent;
import com.pelrara.send.me.approve.view.MeApproveView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeApprovePresentImpl implements MeApprovePresent,
        IBaseInteraction.BaseListener<MeApproveData> {
    private MeApproveView mView;
    private MeApproveInteraction mInteraction;
    /**
     * Starts as an empty LoginData, so reading mLoginDat.id does not dereference null when no
     * login is cached.
     */
    private LoginData mLoginDat = new LoginData();
    private MeApproveData mData = new MeApproveData();

    public MeApprovePresentImpl(MeApproveView view) {
        mView = view;
        mInteraction = new MeApproveInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            mLoginDat = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        mInteraction.getRealNameAuthInfo(mLoginDat.id, mView.getCurrentActivity(), this);

    }

    @Override
    public void success(MeApproveData data) {
        // Keeps the last loaded record and fills the view field by field, with image 1 to 3 in the
        // order handheld, front, reverse.
        mData = data;
        mView.setName(data.name);
        mView.setNumber(data.identityCardNum);
        mView.setImage1(data.handheldPhotos);
        mView.setImage2(data.fontCard);
        mView.setImage3(data.reverseCrad);
    }

    @Override
    public void error(String msg) {

    }

    private IBaseInteraction.BaseListener<Boolean> realNameAuthListener = new IBaseInteraction
            .BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            // Only a true result shows the success message and finishes the activity; false leaves
            // the screen open for another try.
            if (aBoolean) {
                mView.showMsg("提交认证成功");
                mView.getCurrentActivity().finish();
            }
        }

        @Override
        public void error(String msg) {

        }
    };
    private List<String> mList;
    private String flag;
    private String handheldPhotos;
    private String fontCard;
    private String reverseCrad;

    @Override
    public void submit() {
        // Paths go in the fixed order handheld, front, reverse, and the success callback relies on
        // that same order.
        mInteraction.uploadsIcon(Arrays.asList(mView.getImagePath1(), mView.getImagePath2(), mView.getImagePath3()),
                mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<String>>() {
                    @Override
                    public void success(List<String> list) {
                        // Reads the returned paths by position 0 to 2, so the upload result must
                        // hold at least three entries, in the order the files were given.
                        register(list.get(0), list.get(1), list.get(2));
                    }

                    @Override
                    public void error(String msg) {
                    }
                });
    }

    private void register(String handheldPhotoss, String fontCards, String reverseCrads) {
        Map<String, String> map = new HashMap<>();
        // Only the clerk id comes from the cached login. Name and ID number are read from the view
        // at send time, not from mData.
        map.put("deliveryClerkId", mLoginDat.id);
        map.put("name", mView.getName());
        map.put("identityCardNum", mView.getNumber());
        map.put("handheldPhotos", handheldPhotoss);
        map.put("fontCard", fontCards);
        map.put("reverseCrad", reverseCrads);
        mInteraction.realNameAuth(map, mView.getCurrentActivity(), realNameAuthListener);
    }
}
