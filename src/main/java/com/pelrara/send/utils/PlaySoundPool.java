/*
 * Plays a raw sound resource once. play only starts loading it into a SoundPool that holds one
 * stream on the music stream. The load-complete listener then plays the loaded sample at full
 * volume, without looping.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * 播放提示音，音频加载完成后播放一次
 */

public class PlaySoundPool {
    private Context mContext;
    private SoundPool mSoundPool;

    public PlaySoundPool(Context context) {
        mContext = context;
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Status 0 is SoundPool's success code; a failed load plays nothing.
                if (status == 0) {
                    soundPool.play(sampleId, 1, 1, 0, 0, 1);
                }
            }
        });
    }

    public void play(int rawId) {
        mSoundPool.load(mContext, rawId, 1);
    }
}
