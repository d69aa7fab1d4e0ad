/*
 * Decides once, at construction, whether data collection starts enabled, and keeps that flag in an
 * AtomicBoolean next to the preferences it was read from. A value stored in the preferences wins
 * over the manifest meta-data entry under the same key. If neither holds the key, the flag starts
 * true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.events.EventPublisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfig {
    private static final String DATA_COLLECTION_ENABLED_KEY =
            "firebase_data_collection_default_enabled";

    public final SharedPreferences prefs;
    public final AtomicBoolean collectionEnabled;
    public final Context storageContext;

    public DataCollectionConfig(Context appContext, String persistenceKey, EventPublisher eventBus) {
        // From API 24 onward the device-protected storage context is used unless the given context
        // already is one, so the preferences file lives in device-protected storage; older
        // releases keep the given context.
        storageContext =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !appContext.isDeviceProtectedStorage()
                        ? appContext.createDeviceProtectedStorageContext()
                        : appContext;
        // persistenceKey is appended to the file name, so each key gets its own private
        // preferences file.
        prefs =
                storageContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);

        // Persisted value first, then manifest meta-data, otherwise enabled
        boolean enabled = true;
        if (prefs.contains(DATA_COLLECTION_ENABLED_KEY)) {
            enabled = prefs.getBoolean(DATA_COLLECTION_ENABLED_KEY, true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                // A missing package manager, application info or meta-data bundle leaves enabled
                // at true, as does the NameNotFoundException caught below.
                if (packageManager != null) {
                    ApplicationInfo appInfo =
                            packageManager.getApplicationInfo(
                                    storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null) {
                        if (appInfo.metaData != null
                                && appInfo.metaData.containsKey(DATA_COLLECTION_ENABLED_KEY)) {
                            enabled = appInfo.metaData.getBoolean(DATA_COLLECTION_ENABLED_KEY);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
        }
        // The AtomicBoolean lets threads read or replace the flag without a lock.
        collectionEnabled = new AtomicBoolean(enabled);
    }
}
