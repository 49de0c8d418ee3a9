/*
 * Shows long toasts and turns numeric map-service result codes into user-facing messages that are
 * also written to the log. For each code it knows, showerror throws an AMapException carrying that
 * code's fixed text, and its own catch block turns the message into a toast plus a framed block of
 * Log.i lines under TAG. Codes without a case get a generic failure text with the raw code
 * instead. The border string LINE is built once by the static initializer when the class loads, so
 * it is ready before logError prints it.
 */
package com.pelrara.send.map.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class ToastUtil {

    /**
     * Shows the given text for Toast.LENGTH_LONG; the caller's context is handed straight to
     * Toast.makeText.
     */
    public static void show(Context context, String info) {
        Toast toast = Toast.makeText(context, info,
                Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Same as the String overload, but makeText looks up the text from the string resource id.
     */
    public static void show(Context context, int infoResId) {
        Toast toast = Toast.makeText(context, infoResId,
                Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Public so callers can filter logcat for every line that print writes.
     */
    public static final String TAG = "AMAP_ERROR";
    static final String LINE_CHAR = "=";
    static final String BOARD_CHAR = "|";
    /**
     * Width of the log frame; the static block makes LINE this many LINE_CHAR characters, so 80
     * gives a row of 80 '=' signs.
     */
    static final int LENGTH = 80;

    /**
     * Not final, but assigned only in the static block below and then printed by logError as the
     * frame's top, middle and bottom border.
     */
    static String LINE;

    private static void print(String str) {
        Log.i(TAG, str);
    }

    static {
        // Runs once at class load; with LENGTH 80 the loop appends "=" 80 times to form LINE.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(LINE_CHAR);
        }
        LINE = sb.toString();
    }

    /**
     * Every listed case throws, so no case falls through to the next, and display and logging
     * happen in one place, the catch below. For example, 1002 throws with its key message, which
     * the catch shows and logs with code 1002, while a code with no case, such as 1805, goes to
     * default.
     */
    public static void showerror(Context context, int rCode) {
        try {
            switch (rCode) {
                case 4000:
                    throw new AMapException("短串分享认证失败");

                case 4001:
                    throw new AMapException("短串请求失败");

                case 1001:
                    throw new AMapException("用户签名未通过");

                case 1002:
                    throw new AMapException("用户key不正确或过期");

                case 1003:
                    throw new AMapException("请求服务不存在");

                case 1004:
                    throw new AMapException("访问已超出日访问量");

                case 1005:
                    throw new AMapException("用户访问过于频繁");

                case 1006:
                    throw new AMapException("用户IP无效");

                case 1007:
                    throw new AMapException("用户域名无效");

                case 1008:
                    throw new AMapException("用户MD5安全码未通过");

                case 1009:
                    throw new AMapException("请求key与绑定平台不符");

                case 1010:
                    throw new AMapException("IP访问超限");

                case 1011:
                    throw new AMapException("服务不支持https请求");

                case 1012:
                    throw new AMapException("权限不足，服务请求被拒绝");

                case 1013:
                    throw new AMapException("开发者删除了key，key被删除后无法正常使用");

                case 3000:
                    throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");

                case 3001:
                    throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");

                case 3002:
                    throw new AMapException("路线计算失败，通常是由于道路连通关系导致");

                case 3003:
                    throw new AMapException("起点终点距离过长");

                case 1100:
                    throw new AMapException("请求服务响应错误");

                case 1101:
                    throw new AMapException("引擎返回数据异常");

                case 1102:
                    throw new AMapException("服务端请求链接超时");

                case 1103:
                    throw new AMapException("读取服务结果超时");

                case 1200:
                    throw new AMapException("请求参数非法");

                case 1201:
                    throw new AMapException("缺少必填参数");

                case 1202:
                    throw new AMapException("请求协议非法");

                case 1203:
                    throw new AMapException("其他未知错误");

                case 1800:
                    throw new AMapException("没有对应的错误");

                case 1801:
                    throw new AMapException(
                            "协议解析错误 - ProtocolException");

                case 1802:
                    throw new AMapException(
                            "socket 连接超时 - SocketTimeoutException");

                case 1803:
                    throw new AMapException("url异常 - MalformedURLException");

                case 1804:
                    throw new AMapException(
                            "未知主机 - UnKnowHostException");

                case 1806:
                    throw new AMapException(
                            "http或socket连接失败 - ConnectionException");

                case 1900:
                    throw new AMapException(
                            "未知错误");

                case 1901:
                    throw new AMapException(
                            "无效的参数 - IllegalArgumentException");

                case 1902:
                    throw new AMapException(
                            "IO 操作异常 - IOException");

                case 1903:
                    throw new AMapException(
                            "空指针异常 - NullPointException");

                case 2000:
                    throw new AMapException("tableID格式不正确不存在");

                case 2001:
                    throw new AMapException("ID不存在");

                case 2002:
                    throw new AMapException("服务器维护中");

                case 2003:
                    throw new AMapException("key对应的tableID不存在");

                case 2100:
                    throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");

                case 2101:
                    throw new AMapException("App key未开通“附近”功能,请注册附近KEY");

                case 2200:
                    throw new AMapException("已开启自动上传");

                case 2201:
                    throw new AMapException("USERID非法");

                case 2202:
                    throw new AMapException("NearbyInfo对象为空");

                case 2203:
                    throw new AMapException("两次单次上传的间隔低于7秒");

                case 2204:
                    throw new AMapException("Point为空，或与前次上传的相同");

                // Unlisted codes throw nothing, so the catch is skipped; the toast shows the
                // generic prefix followed by the code, and logError logs that prefix with the same
                // code.
                default:
                    Toast.makeText(context, "查询失败：" + rCode, Toast.LENGTH_LONG).show();
                    logError("查询失败", rCode);
                    break;
            }
        } catch (Exception e) {
            // The caught message is the text given in whichever case threw, so the toast and log
            // show that text next to the original rCode.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            logError(e.getMessage(), rCode);
        }
    }

    /**
     * Writes a framed block: border, heading, border, the info text, the code, a blank line, lines
     * pointing to the online error-code reference, then a closing border; each line is a separate
     * Log.i call under TAG.
     */
    private static void logError(String info, int errorCode) {
        print(LINE);
        print("                                   错误信息                                     ");
        print(LINE);
        print(info);
        print("错误码: " + errorCode);
        print("                                                                               ");
        print("如果需要更多信息，请根据错误码到以下地址进行查询");
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        print(LINE);
    }

    private static void printLog(String t) {

        if (t.length() < LENGTH - 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(BOARD_CHAR).append(t);
            for (int i = 0; i < LENGTH - 2 - t.length(); i++) {
                sb.append(" ");
            }
            sb.append(BOARD_CHAR);

            print(sb.toString());
        } else {
            print(BOARD_CHAR + t.substring(0, LENGTH - 2) + BOARD_CHAR);
            String last = t.substring(LENGTH - 2);
            printLog(last);
        }
    }

}
