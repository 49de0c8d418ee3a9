/*
 * Keeps one process-wide stack of live activities so they can be closed together. BaseActivity
 * adds each instance in onCreate and removes it in onDestroy, and AppExit finishes whatever is
 * still held.
 */
package com.ixvatro.android.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 保存存活的页面
 */
public class BCAppManager {

    /**
     * Created lazily on the first call; the synchronized getter stops two threads from each
     * creating one.
     */
    private static BCAppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private BCAppManager() {
    }

    public static synchronized BCAppManager getAppManager() {
        if (instance == null) {
            instance = new BCAppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void AppExit(Context context) {
        // Walks a copy so that removeActivity calls made while activities finish cannot change the
        // collection being iterated.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
