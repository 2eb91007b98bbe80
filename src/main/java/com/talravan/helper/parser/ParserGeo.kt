/*
 * Parses geographic results from API objects and keeps only those of a requested type. The list
 * form applies the single-object filter to each element.
 */
package com.talravan.helper.parser

import com.talravan.data.account.geo.GeoResult
import com.talravan.data.api.ApiObject
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects

object ParserGeo {

    /* ----- GEO ----- */

    fun List<ApiObject>.parseGeo(geoType: String): ArrayList<GeoResult?> {
        return parseObjects { it.parseGeo(geoType) }
    }

    // Results whose type differs from the requested one are dropped
    fun ApiObject?.parseGeo(geoType: String?): GeoResult? {
        return parseObject("geo") {
            val geoResult = GeoResult.fromJson(it)
            // If geoType is null, only results whose type is also null pass. A null GeoResult
            // stays null either way, because its safe-call type is null.
            if (geoResult?.type != geoType)
                null
            else
                geoResult
        }
    }
}
