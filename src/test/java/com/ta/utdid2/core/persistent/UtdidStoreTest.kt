package com.ta.utdid2.core.persistent

import android.content.Context
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment

/**
 * The utdid store PersistentConfiguration mirrors its preferences to external storage and restores
 * them.
 */
@RunWith(RobolectricTestRunner::class)
class UtdidStoreTest {

    @Test
    fun aNewStoreRestoresTheValueFromTheExternalCopyWhenTheInternalOneIsGone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val context = RuntimeEnvironment.getApplication()
        val store = PersistentConfiguration(context, "utdid", "ids", false, true)
        store.putString("id", "abc")
        assertTrue(store.commit())

        context.getSharedPreferences("ids", Context.MODE_PRIVATE).edit().clear().commit()

        assertEquals("abc", PersistentConfiguration(context, "utdid", "ids", false, true).getString("id"))
        // the external copy was written back to the internal one
        assertEquals("abc", context.getSharedPreferences("ids", Context.MODE_PRIVATE).getString("id", null))
    }
}
