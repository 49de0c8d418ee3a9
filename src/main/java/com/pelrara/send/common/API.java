/*
 * Declares the server endpoints as Retrofit methods for HttpFactory.creatHttp. Each form endpoint
 * sends one string map as url-encoded fields in a POST body and returns an Observable of Result
 * wrapping typed data. The two upload endpoints are multipart and return their list directly.
 * Nothing is sent until the Observable is subscribed, usually after HttpSubscriber.applySchedulers
 * and with an HttpSubscriber.
 */
package com.pelrara.send.common;

import com.google.gson.annotations.Expose;
import com.pelrara.send.home.detail.entity.OrderDetailData;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.home.transfer.entity.DeliveryPeopleData;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.approve.entity.MeApproveData;
import com.pelrara.send.me.bill.entity.MeBillData;
import com.pelrara.send.me.info.entity.MeInfoData;
import com.pelrara.send.me.message.entity.MessageData;
import com.pelrara.send.me.order.entity.OrderData;
import com.pelrara.send.me.ranking.entity.MeRankingData;
import com.pelrara.send.setUp.entity.AboutUsData;
import com.pelrara.send.setUp.entity.CheckVersionData;
import com.pelrara.send.setUp.entity.PhoneData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * 服务端接口：表单参数，应答为 {code, msg, data}（code 为 0 表示成功）；上传接口直接应答保存后的文件名列表
 */
public interface API {

    class Result<T> {
        @Expose
        public int code;
        @Expose
        public String msg;
        @Expose
        public T data;
    }

    /**
     * The path resolves against the base URL given to HttpFactory. Each map entry becomes one form
     * field, so {"a": "1"} is sent as a=1; a null key or value makes Retrofit throw
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("getLogin")
    Observable<Result<LoginData>> getLogin(@FieldMap Map<String, String> map);

    /**
     * For Boolean results, data carries the server's true or false apart from code.
     */
    @FormUrlEncoded
    @POST("open")
    Observable<Result<Boolean>> open(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("close")
    Observable<Result<Boolean>> close(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("busyness")
    Observable<Result<Boolean>> busyness(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("uploadLatLng")
    Observable<Result<Boolean>> uploadLatLng(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkAppVersion")
    Observable<Result<CheckVersionData>> checkAppVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<Result<MeInfoData>> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<Result<Boolean>> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * Gson builds the element type from the generic declaration, so data arrives as a List of
     * HomeData.
     */
    @FormUrlEncoded
    @POST("getOrderListByOrderState")
    Observable<Result<List<HomeData>>> getOrderListByOrderState(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getOrderDetail")
    Observable<Result<OrderDetailData>> getOrderDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getChangeOrder")
    Observable<Result<Boolean>> getChangeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("refuseChangeOrder")
    Observable<Result<Boolean>> refuseChangeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("errorMsgReport")
    Observable<Result<Boolean>> errorMsgReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("upShopReport")
    Observable<Result<Boolean>> upShopReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateReminderState")
    Observable<Result<Boolean>> updateReminderState(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pickupOrder")
    Observable<Result<Boolean>> pickupOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("deliveredOrder")
    Observable<Result<Boolean>> deliveredOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changeOrder")
    Observable<Result<Boolean>> changeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("assignedPeople")
    Observable<Result<DeliveryPeopleData>> assignedPeople(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getOrderListByOrderStateAndTime")
    Observable<Result<List<OrderData>>> getOrderListByOrderStateAndTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMessageList")
    Observable<Result<List<MessageData>>> getMessageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getLinkUrlById")
    Observable<Result<MessageData>> getLinkUrlById(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAbout")
    Observable<Result<AboutUsData>> getAbout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMobiles")
    Observable<Result<PhoneData>> getMobiles(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRankingList")
    Observable<Result<List<MeRankingData>>> getRankingList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMeBillLv")
    Observable<Result<MeBillData>> getMeBillLv(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getFeedback")
    Observable<Result<Boolean>> getFeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkUserPwd")
    Observable<Result<Boolean>> checkUserPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateUserPwd")
    Observable<Result<Boolean>> updateUserPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getForeignPwdCode")
    Observable<Result<Boolean>> getForeignPwdCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkForeignPwdCode")
    Observable<Result<Boolean>> checkForeignPwdCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("foreignPwd")
    Observable<Result<Boolean>> foreignPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCodeForChangePhone")
    Observable<Result<Boolean>> getCodeForChangePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getChangeAccountNewMobileMsg")
    Observable<Result<Boolean>> getChangeAccountNewMobileMsg(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkCode")
    Observable<Result<Boolean>> checkCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changePhone")
    Observable<Result<Boolean>> changePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRealNameAuthInfo")
    Observable<Result<MeApproveData>> getRealNameAuthInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("realNameAuth")
    Observable<Result<Boolean>> realNameAuth(@FieldMap Map<String, String> map);

    @Multipart
    @POST("upload")
    Observable<List<String>> upload(@Part MultipartBody.Part file);

    /**
     * Parts are sent in list order; getMultipartBodysForPath gives each one the name "file".
     */
    @Multipart
    @POST("uploads")
    Observable<List<String>> uploads(@Part List<MultipartBody.Part> files);
}
