/*
 * Checks the masking helpers, parseUrl and moneyFormat on fixed inputs with known answers.
 */
package com.qualevik.shop.app.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The masks, the scanned-link parser and the money format. */
class FunUtilsTest {

    @Test
    fun masksParsesLinksAndFormatsMoney() {
        assertEquals("138****5678", maskPhone("13812345678"))
        // A ten-digit number gives an empty string rather than a partial mask.
        assertEquals("", maskPhone("1381234567"))
        assertEquals("11**************34", maskIdCard("110101199001011234"))
        assertEquals("6222 **** **** 3456", maskBankCard("6222 0212 3412 3456"))
        // Without spaces a 19-digit card keeps its first and last four digits, and the middle
        // eleven become groups of 4, 4 and 3 stars.
        assertEquals("6222 **** **** *** 1234", maskBankCard("6222021234123451234"))

        // In shopname=a=b the split is at the first = only, so the value keeps the second one and
        // three pairs are counted.
        val url = parseUrl("https://pay.example/p?shop_member_id=12&shopname=a=b&avatar=x")
        assertEquals("https://pay.example/p", url.baseUrl)
        assertEquals("12", url.params["shop_member_id"])
        assertEquals(3, url.params.size)
        assertEquals(0, parseUrl("https://pay.example/p").params.size)
        // A key with no = maps to an empty string.
        assertEquals("", parseUrl("https://pay.example/p?x&y=2").params["x"])

        // 12.349 gives 12.34, so the third decimal is dropped rather than rounded up; a whole
        // number gets two zeros.
        assertEquals("12.34", moneyFormat.format(12.349))
        assertEquals("5.00", moneyFormat.format(5))
    }
}
