package com.pelrara.send.setUp.feedBack.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;

import java.util.List;
import java.util.Map;

/**
 * 反馈界面业务逻辑
 */

public interface FeedBackInteraction extends IBaseInteraction {

    /*意见反馈*/
    void addfeedback(Map<String,String> maps, Activity activity, BaseListener<Boolean> listener);

    /*图片上传*/
    void uploadIcon(List<String> files, Activity activity, BaseListener<List<String>> listener);
}
