package com.talravan.di

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * How the kotlinx.serialization converter reads and writes JSON: fields the classes do not
 * declare are skipped.
 */
val jsonConfig: Json = Json {
    // Without this, a key the class does not declare fails the parse.
    ignoreUnknownKeys = true
}

val contentType: MediaType = "application/json".toMediaType()

/**
 * Hands a body to [delegate] (the kotlinx.serialization converter) only when its class is marked
 * @Serializable (the *Dto classes); for any other class it declines, so the next factory (Gson)
 * converts it.
 */
class SelectiveConverterFactory(private val delegate: Converter.Factory) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type.isSerializable()) delegate.responseBodyConverter(type, annotations, retrofit) else null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type.isSerializable()) {
            delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        } else {
            null
        }

    private fun Type.isSerializable(): Boolean {
        val rawType = when (this) {
            is Class<*> -> this
            is ParameterizedType -> rawType as? Class<*>
            else -> null
        }
        return rawType?.isAnnotationPresent(Serializable::class.java) == true
    }
}
