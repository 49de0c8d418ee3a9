/*
 * Speech player contract with playback control, a state query, teardown and a completion callback.
 */
package com.pelrara.send.map.util;

public interface TTS {
    boolean isPlaying();
    void stopSpeak();
    void init();
    /**
     * 播放文字语音
     */
    void playText(String text);

    void destroy();

    void setCallback(ICallBack callback);
}
