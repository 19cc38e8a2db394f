/*
 * Runs JSON bodies through the converter that MyGsonConverterFactory.create() returns for
 * BaseServiceData and checks what comes back. "message" ends up in msg, "data" stays a JSON tree,
 * and of the two codes tried only "20000" makes isPerfectRight true. A body without the keys, a
 * JSON array or plain text still gives an object, with null code and msg rather than an exception.
 */
package com.sydatra.libnet

import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.utils.MyGsonConverterFactory
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyGsonConverterFactoryTest {

    private fun convert(body: String): BaseServiceData {
        // A new converter is built for each body; the Retrofit instance is here only because
        // responseBodyConverter takes one as an argument.
        val converter = MyGsonConverterFactory.create()
            .responseBodyConverter(BaseServiceData::class.java, arrayOf(), retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build())!!
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), body)) as BaseServiceData
    }

    @Test
    fun aCodeMessageDataBodyBecomesBaseServiceData() {
        val data = convert("""{"code":"20000","message":"ok","data":{"id":7}}""")
        assertEquals("20000", data.code)
        assertEquals("ok", data.msg)
        assertEquals(7, data.data.asJsonObject.get("id").asInt)
        assertTrue(data.isPerfectRight)

        val refused = convert("""{"code":"40003","message":"wrong password","data":null}""")
        assertEquals("wrong password", refused.msg)
        assertFalse(refused.isPerfectRight)
    }

    @Test
    fun aBodyWithoutItsKeysOrNotAnObjectLeavesTheDataEmpty() {
        for (body in listOf("""{"code":"40003"}""", """[1,2]""", "not json")) {
            val data = convert(body)
            // Passing the body as the assertion message makes a failure name the input that caused
            // it.
            assertNull(body, data.code)
            assertNull(body, data.msg)
            assertFalse(body, data.isPerfectRight)
        }
    }
}
