/*
 * Declares the three asynchronous steps of certification: load a clerk's saved record, submit a
 * certification form, and upload the three ID photos. Each step reports back through a
 * BaseListener rather than a return value.
 */
package com.pelrara.send.me.approve.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.me.approve.entity.MeApproveData;

import java.util.List;
import java.util.Map;

public interface MeApproveInteraction extends IBaseInteraction {
    /**
     * TODO 查询指定骑手实名认证信息
     */
    void getRealNameAuthInfo(String deliveryClerkId, Activity activity, BaseListener<MeApproveData> listener);

    /**
     * TODO 骑手实名认证
     */
    void realNameAuth(Map<String, String> map, Activity activity, BaseListener<Boolean> listener);

    /**
     * TODO 三张图上传（身份证正反面，手持身份证照片）
     */
    void uploadsIcon(List<String> filePathList, Activity activity, BaseListener<List<String>> listener);

}
