/*
 * Builds a two-level folder tree in a temporary directory and checks that getFolderSize adds up
 * files at every depth, that formatFileSize picks the unit, and that deleteFolder removes the
 * whole tree.
 */
package com.qualevik.shop.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The folder helpers behind the settings screen's cache size and clearing. */
class FileUtilsTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun sizesFormatsAndDeletesAFolderTree() {
        val root = temp.newFolder("cache")
        root.resolve("a.bin").writeBytes(ByteArray(1000))
        root.resolve("sub/deeper").mkdirs()
        root.resolve("sub/deeper/b.bin").writeBytes(ByteArray(536))

        assertEquals(1536L, getFolderSize(root))
        // 1000 + 536 = 1536 bytes, and 1536 / 1024 = 1.5, shown with two decimals as 1.50KB; a
        // value below 1024 keeps one decimal and the unit Byte.
        assertEquals("1.50KB", formatFileSize(getFolderSize(root).toDouble()))
        assertEquals("512.0Byte", formatFileSize(512.0))
        assertEquals("2.00MB", formatFileSize(2.0 * 1024 * 1024))

        assertTrue(deleteFolder(root))
        assertFalse(root.exists())
        // A folder that no longer exists sizes as 0 rather than failing.
        assertEquals(0L, getFolderSize(root))
    }
}
