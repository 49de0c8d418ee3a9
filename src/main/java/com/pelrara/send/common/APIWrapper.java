/*
 * Single entry point to the server endpoints. The API interface built by HttpFactory returns each
 * response inside an API.Result envelope, and each request method here passes that stream through
 * unwrap, so callers receive only the payload or an error carrying the server's msg. Every request
 * method takes a flat string map of parameters and returns an Observable, leaving threading to the
 * caller; the shown callers compose HttpSubscriber.applySchedulers. The instance is a lazily
 * created process-wide singleton, so the endpoint proxy is built once and shared.
 */
package com.pelrara.send.common;

import com.ixvatro.android.request.HttpFactory;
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

import rx.Observable;
import rx.functions.Func1;

/**
 * 服务端接口的入口：拆开应答的外层，失败时以服务端的提示作为错误
 */
public class APIWrapper {

    public static final String BASE_URL = "http://app.example:80/api/";

    /**
     * Created on the first getInstance call and never cleared, so it lives as long as the process.
     */
    private static APIWrapper mInstance;

    /**
     * Proxy for the endpoint interface that every request method below delegates to; the base
     * address and HTTP setup are fixed when it is built.
     */
    private final API mApi;

    private APIWrapper() {
        mApi = HttpFactory.creatHttp(API.class, BASE_URL);
    }

    /**
     * The lock makes the null check and construction atomic, so two threads calling at once can't
     * build two proxies; the price is a lock taken on every call.
     */
    public static synchronized APIWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new APIWrapper();
        }
        return mInstance;
    }

    /**
     * Turns an enveloped response into its payload. Code 0 means success, and the data field is
     * emitted as the single item. Any other code becomes onError with a RuntimeException whose
     * message is the server's msg, and callers show that text through getMessage(). For example,
     * code 0 with data true emits true, while code 1 with msg m fails with getMessage() returning
     * m. Errors raised before a result arrives pass through flatMap untouched.
     */
    private static <T> Observable<T> unwrap(Observable<API.Result<T>> observable) {
        return observable.flatMap(new Func1<API.Result<T>, Observable<T>>() {
            @Override
            public Observable<T> call(API.Result<T> result) {
                if (result.code != 0) {
                    return Observable.error(new RuntimeException(result.msg));
                }
                return Observable.just(result.data);
            }
        });
    }

    /**
     * The wrapper adds no keys and checks none; the request carries exactly what the caller put in
     * the map.
     */
    public Observable<LoginData> getLogin(Map<String, String> map) {
        return unwrap(mApi.getLogin(map));
    }

    /**
     * For the Boolean endpoints the payload is the server's own yes/no, separate from code.
     * OrderDetailPresentImpl.send treats a false payload as failure even though unwrap succeeded.
     */
    public Observable<Boolean> open(Map<String, String> map) {
        return unwrap(mApi.open(map));
    }

    public Observable<Boolean> close(Map<String, String> map) {
        return unwrap(mApi.close(map));
    }

    public Observable<Boolean> busyness(Map<String, String> map) {
        return unwrap(mApi.busyness(map));
    }

    public Observable<Boolean> uploadLatLng(Map<String, String> map) {
        return unwrap(mApi.uploadLatLng(map));
    }

    public Observable<CheckVersionData> checkAppVersion(Map<String, String> map) {
        return unwrap(mApi.checkAppVersion(map));
    }

    public Observable<MeInfoData> getUserInfo(Map<String, String> map) {
        return unwrap(mApi.getUserInfo(map));
    }

    public Observable<Boolean> updateUserInfo(Map<String, String> map) {
        return unwrap(mApi.updateUserInfo(map));
    }

    /**
     * The payload is a whole list, so a single emission carries every order.
     */
    public Observable<List<HomeData>> getOrderListByOrderState(Map<String, String> map) {
        return unwrap(mApi.getOrderListByOrderState(map));
    }

    /**
     * OrderDetailPresentImpl.onStart calls this with orderId, deliveryId, dlat and dlng.
     */
    public Observable<OrderDetailData> getOrderDetail(Map<String, String> map) {
        return unwrap(mApi.getOrderDetail(map));
    }

    public Observable<Boolean> getChangeOrder(Map<String, String> map) {
        return unwrap(mApi.getChangeOrder(map));
    }

    public Observable<Boolean> refuseChangeOrder(Map<String, String> map) {
        return unwrap(mApi.refuseChangeOrder(map));
    }

    public Observable<Boolean> errorMsgReport(Map<String, String> map) {
        return unwrap(mApi.errorMsgReport(map));
    }

    public Observable<Boolean> upShopReport(Map<String, String> map) {
        return unwrap(mApi.upShopReport(map));
    }

    /**
     * The detail screen calls this with orderId and disId, as it does pickupOrder and
     * deliveredOrder. The other order actions there send the rider id under deliveryId instead.
     */
    public Observable<Boolean> updateReminderState(Map<String, String> map) {
        return unwrap(mApi.updateReminderState(map));
    }

    public Observable<Boolean> pickupOrder(Map<String, String> map) {
        return unwrap(mApi.pickupOrder(map));
    }

    public Observable<Boolean> deliveredOrder(Map<String, String> map) {
        return unwrap(mApi.deliveredOrder(map));
    }

    public Observable<Boolean> changeOrder(Map<String, String> map) {
        return unwrap(mApi.changeOrder(map));
    }

    public Observable<DeliveryPeopleData> assignedPeople(Map<String, String> map) {
        return unwrap(mApi.assignedPeople(map));
    }

    public Observable<List<OrderData>> getOrderListByOrderStateAndTime(Map<String, String> map) {
        return unwrap(mApi.getOrderListByOrderStateAndTime(map));
    }

    public Observable<List<MessageData>> getMessageList(Map<String, String> map) {
        return unwrap(mApi.getMessageList(map));
    }

    public Observable<MessageData> getLinkUrlById(Map<String, String> map) {
        return unwrap(mApi.getLinkUrlById(map));
    }

    public Observable<AboutUsData> getAbout(Map<String, String> map) {
        return unwrap(mApi.getAbout(map));
    }

    public Observable<PhoneData> getMobiles(Map<String, String> map) {
        return unwrap(mApi.getMobiles(map));
    }

    public Observable<List<MeRankingData>> getRankingList(Map<String, String> map) {
        return unwrap(mApi.getRankingList(map));
    }

    public Observable<MeBillData> getMeBillLv(Map<String, String> map) {
        return unwrap(mApi.getMeBillLv(map));
    }

    public Observable<Boolean> getFeedback(Map<String, String> map) {
        return unwrap(mApi.getFeedback(map));
    }

    public Observable<Boolean> checkUserPwd(Map<String, String> map) {
        return unwrap(mApi.checkUserPwd(map));
    }

    public Observable<Boolean> updateUserPwd(Map<String, String> map) {
        return unwrap(mApi.updateUserPwd(map));
    }

    /**
     * This is the first of the three calls made by ForgetStepInteractionImpl. It sends phone here,
     * then phone and code to checkForeignPwdCode, then phone and pwd to foreignPwd.
     */
    public Observable<Boolean> getForeignPwdCode(Map<String, String> map) {
        return unwrap(mApi.getForeignPwdCode(map));
    }

    public Observable<Boolean> checkForeignPwdCode(Map<String, String> map) {
        return unwrap(mApi.checkForeignPwdCode(map));
    }

    public Observable<Boolean> foreignPwd(Map<String, String> map) {
        return unwrap(mApi.foreignPwd(map));
    }

    public Observable<Boolean> getCodeForChangePhone(Map<String, String> map) {
        return unwrap(mApi.getCodeForChangePhone(map));
    }

    public Observable<Boolean> getChangeAccountNewMobileMsg(Map<String, String> map) {
        return unwrap(mApi.getChangeAccountNewMobileMsg(map));
    }

    public Observable<Boolean> checkCode(Map<String, String> map) {
        return unwrap(mApi.checkCode(map));
    }

    public Observable<Boolean> changePhone(Map<String, String> map) {
        return unwrap(mApi.changePhone(map));
    }

    public Observable<MeApproveData> getRealNameAuthInfo(Map<String, String> map) {
        return unwrap(mApi.getRealNameAuthInfo(map));
    }

    public Observable<Boolean> realNameAuth(Map<String, String> map) {
        return unwrap(mApi.realNameAuth(map));
    }
}
