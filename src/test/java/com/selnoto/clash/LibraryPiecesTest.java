/*
 * Checks, under Robolectric, how DataCollectionConfig decides whether data collection is on, and
 * how the heartbeat user agent string is built. The data-collection tests replace the app's
 * manifest metadata through the shadow package manager and write a saved flag into
 * device-protected preferences. They build a new config for every read, so each assertion shows
 * the result of the current manifest and preferences. The user-agent test resets the static
 * LibraryVersionRegistry singleton before it starts.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.components.DependencyContainer;
import app.datacollection.DataCollectionConfig;
import app.version.HeartbeatInfo;
import app.version.LibraryVersion;
import app.version.LibraryVersionRegistrar;
import app.version.LibraryVersionRegistry;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * The same key is used for the manifest metadata entry and for the saved preference.
     */
    private static final String KEY = "firebase_data_collection_default_enabled";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a new config on each call, so nothing is cached between reads; the persistence key
     * selects which saved preferences are consulted.
     */
    private boolean enabled(String persistenceKey) {
        return new DataCollectionConfig(context, persistenceKey, null).collectionEnabled.get();
    }

    /**
     * Swaps the metaData bundle on the app's package info in the shadow package manager; the
     * bundle stays in place for the rest of the test.
     */
    private void manifestMetaData(Bundle metaData) {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @Test
    public void dataCollectionTakesSavedValueThenManifestThenOn() {
        // With no metadata and no saved value, collection defaults to on.
        assertTrue(enabled("app"));
        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        manifestMetaData(metaData);
        assertFalse(enabled("app"));
        // saved in device-protected storage, readable before the user unlocks
        context.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:app", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY, true).commit();
        // A saved true wins over the manifest's false.
        assertTrue(enabled("app"));
        // "other" has no saved value of its own, so it falls back to the manifest's false.
        assertFalse(enabled("other"));
    }

    @Test
    public void manifestFlagWrittenAsTextCountsAsOff() {
        Bundle metaData = new Bundle();
        // Only a boolean entry counts; the string "true" leaves collection off.
        metaData.putString(KEY, "true");
        manifestMetaData(metaData);
        assertFalse(enabled("app"));
    }

    @Test
    public void userAgentListsContainerThenRegistryLibraries() {
        // Resets the static singleton so libraries added by earlier tests cannot show up in the
        // string.
        LibraryVersionRegistry.instance = null;
        DependencyContainer container = new DependencyContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> getSet(Class<T> type) {
                // Returns the same single library for whatever type is requested.
                return (Set<T>) Collections.singleton(new LibraryVersion("clash", "1.0"));
            }
        };
        HeartbeatInfo info = (HeartbeatInfo) LibraryVersionRegistrar.INSTANCE.create(container);
        assertEquals("clash/1.0", info.getUserAgent());
        // A library added to the registry after create still appears on the next call, after the
        // container's entries and separated by a space.
        LibraryVersionRegistry.getInstance().libraries.add(new LibraryVersion("jbox2d", "2.2.1.1"));
        assertEquals("clash/1.0 jbox2d/2.2.1.1", info.getUserAgent());
    }
}
