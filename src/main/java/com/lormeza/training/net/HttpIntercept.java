/*
 * Logs each call made through the shared OkHttp client: POST form parameters, the request with its
 * headers, and the full response body. Reading the body consumes it, so the response is rebuilt
 * with the same content and media type before it is returned.
 */
package com.lormeza.training.net;

import android.util.Log;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class HttpIntercept implements Interceptor {
    private final String TAG = "HttpIntercept";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //请求
        Request request = chain.request().newBuilder().build();
        //打印Post请求参数
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            // Only form bodies are logged, so a JSON @Body gives no parameter line. For example,
            // fields a=1 and b=2 log as {a=1,b=2} once the trailing comma is removed.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                Log.i(TAG, "--- RequestParams:{" + sb.toString() + "}");
            }
        }
        Response r = chain.proceed(request);
        MediaType mediaType = r.body().contentType();
        // string() reads the whole body into memory and closes it.
        String content = r.body().string();//服务器返回的数据

        //请求所有的header 头
        StringBuffer headersb = new StringBuffer();
        // These are the request's headers, not the response's.
        for (int i = 0; i < request.headers().size(); i++) {
            String nameStr = request.headers().name(i);
            headersb.append("\n");
            headersb.append("heads---" + nameStr + "：" + request.headers().get(nameStr));
        }
        //打印log
        Log.i(TAG, "-----START-----" +
                "\n---Request:" + request.toString() + headersb.toString() +
                "\n---Response" + content);

        ResponseBody body = ResponseBody.create(mediaType, content);
        return r.newBuilder().body(body).build();
    }
}
