/*
 * Presenter that checks the feedback text and drives FeedBackInteractionImpl. feedBack2 posts the
 * text with the cached login's id; on a true result it shows success and closes the Activity.
 * feedBack uploads image paths and keeps the returned names, joined, in mImagePaths. Input is
 * pulled from the view at call time, and onDestroy drops the view reference.
 */
package com.pelrara.send.setUp.feedBack.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCStringUtil;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.setUp.feedBack.entity.ImageItem;
import com.pelrara.send.setUp.feedBack.model.FeedBackInteraction;
import com.pelrara.send.setUp.feedBack.model.impl.FeedBackInteractionImpl;
import com.pelrara.send.setUp.feedBack.present.FeedBackPresent;
import com.pelrara.send.setUp.feedBack.view.FeedBackView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresentImpl implements FeedBackPresent {

    private FeedBackView mView;
    private List<String> list=new ArrayList<>();
    private LoginData mLoginData;
    private String mImagePaths;
    private FeedBackInteraction mInt;

    public FeedBackPresentImpl(FeedBackView view) {
        // The login comes from the disk cache. mLoginData stays null when nothing is cached, and
        // feedback() reads its id directly.
        mLoginData=AppDiskCache.getLogin();
        this.mView = view;
        mInt=new FeedBackInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void feedBack(List<ImageItem> mLists) {
         // Checks run in order: empty text, then an empty image list, and only then the upload.
         if (BCStringUtil.isEmpty(mView.getContent())){
             mView.showMsg("反馈内容不能为空");
         }else if (mLists.size()==0){
             mView.showMsg("请添加发馈图片");
         }else{
             // list is a field: it is cleared so paths from earlier calls are not uploaded again.
             list.clear();
             for (ImageItem item:mLists){
                 list.add(item.path);
             }

             mInt.uploadIcon(list, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<String>>() {
                 @Override
                 public void success(List<String> s) {
                     //拼接图片
                     StringBuffer buf = new StringBuffer();
                     // Example: returned names a and b become "a,b," with a trailing comma.
                     for (int i=0;i<s.size();i++){
                         buf.append(s.get(i)+",");
                     }
                     // Kept only in mImagePaths; nothing here sends it on.
                     mImagePaths=buf.toString();
                 }

                 @Override
                 public void error(String error) {

                 }
             });
         }
    }

    @Override
    public void feedBack2() {
        // Only the text is checked; no image is required on this path.
        if (BCStringUtil.isEmpty(mView.getContent())){
            mView.showMsg("反馈内容不能为空");
        }else {
             feedback();
        }
    }

    /*调用反馈接口*/
    private void feedback() {
        // The body has two keys, deliveryClerkId and content, and content is read again from the
        // view.
        Map<String,String> maps=new HashMap<>();
        maps.put("deliveryClerkId",mLoginData.id);
        maps.put("content",mView.getContent());
        mInt.addfeedback(maps, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean s) {
                // Unboxing means a null result throws. A false result says so and keeps the
                // screen open.
                if (s){
                    mView.showMsg("反馈成功");
                    mView.getCurrentActivity().finish();
                }else {
                    mView.showMsg("反馈失败");
                }
            }
            @Override
            public void error(String error) {
                // Shows the string from addfeedback's error path, which is the Throwable's
                // message.
                mView.showMsg(error);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Releases the Activity reference held by the presenter.
        mView = null;
    }
}
