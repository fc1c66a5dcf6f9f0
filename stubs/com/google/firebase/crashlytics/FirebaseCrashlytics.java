// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
// (firebase-crashlytics is served at no version here): custom keys and recorded exceptions are
// kept in memory and written to the log; there is no crash-report server to send them to.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> mCustomKeys = new LinkedHashMap<>();
    private final List<Throwable> mRecorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    /**
     * Unlike Firebase, where getInstance goes through the default FirebaseApp and throws if it was
     * never initialized, this stub always hands back its one eager instance.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        mCustomKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        mRecorded.add(throwable);
        Log.w(TAG, "non-fatal exception, keys " + mCustomKeys, throwable);
    }
}
