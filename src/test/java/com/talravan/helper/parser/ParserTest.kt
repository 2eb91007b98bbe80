package com.talravan.helper.parser

import com.talravan.data.api.ApiObject
import com.talravan.helper.parser.Parser.parseObject
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserTest {

    /**
     * The object is built straight from JSON, so no server is needed.
     */
    private fun apiObject(json: String): ApiObject = Gson().fromJson(json, ApiObject::class.java)

    @Test
    fun resourcesAreReadOnlyAsTheTypeAskedFor() {
        val limit = apiObject("""{"type":"limit","id":"1","attributes":{"value":3}}""")

        // The secret admirers limit is read from the answer's resource.
        assertEquals(3, Parser.parseLimit(limit)?.attributes?.value)

        // The model is handed the resource's JSON, attributes included.
        assertEquals(true, limit.parseObject("limit") { it.contains("\"value\":3") })
        // A resource of another type than the one asked for gives nothing.
        assertNull(limit.parseObject("user") { it })
        // A null receiver gives null without throwing.
        assertNull((null as ApiObject?).parseObject("limit") { it })
    }
}
