/*
 * Retrofit converter factory that turns every response body into a BaseServiceData, whatever type
 * the service declares. It fills that object from a JSON envelope with "code", "data" and
 * "message" fields. Request bodies go to the base class, which declines them.
 */
package com.sydatra.libnet.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydatra.libnet.data.BaseServiceData;
import com.sydatra.libutils.log.LogUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyGsonConverterFactory extends Converter.Factory {

    private static final String TAG = "MyGsonConverterFactory";

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody,?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Ignores the type and annotations, so this factory claims every response type.
        return new JsonResponseBodyConverter();
    }


    public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            // Returned even when parsing fails, in which case it keeps its default fields.
            BaseServiceData data = new BaseServiceData();

            try{
                String response = responseBody.string();

                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(response);

                // Bodies that are not JSON objects, such as arrays or primitives, give an empty
                // result instead of an error.
                if (jsonElement != null && jsonElement.isJsonObject()){

                    JsonParser parser1 = new JsonParser();
                    JsonObject dataObject = parser1.parse(response).getAsJsonObject();

                    // A missing "code" or "message" throws and is caught below. The setters run
                    // only after both are read, so the result is then left entirely unset.
                    String code = dataObject.get("code").getAsString();
                    JsonElement jsonElement1 = dataObject.get("data");
                    if (jsonElement1 != null && !jsonElement1.isJsonNull()) {
                        if (jsonElement1.isJsonObject()) {
                            JsonObject dataStr = jsonElement1.getAsJsonObject();
                        } else if (jsonElement1.isJsonArray()) {
                            JsonArray dataStr = jsonElement1.getAsJsonArray();
                        }
                    }
                    String message = dataObject.get("message").getAsString();

                    // Stores the raw element, which may be null, JsonNull, an object, an array or
                    // a primitive; callers must check which.
                    data.setData(jsonElement1);
                    data.setMsg(message);
                    data.setCode(code);
                }

            }catch (Exception E){
                LogUtil.e(TAG, "parseData e = " + E.getMessage().toString());
            }
            // The cast is unchecked, so a mismatch with the declared type surfaces only where the
            // caller uses the value.
            return (T) data;
        }
    }

}
