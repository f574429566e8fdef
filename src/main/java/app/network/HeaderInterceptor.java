/*
 * OkHttp interceptor that adds a fixed set of headers to every outgoing request before passing it
 * down the chain.
 */
package app.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * Held by reference, so later changes to the map appear in later requests.
     */
    public Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        if(headers!=null && headers.size()>0){
            for (String headerKey:headers.keySet()){
                // addHeader appends, so a header the request already has gets a second value
                // instead of being replaced.
                builder.addHeader(headerKey, headers.get(headerKey));
            }
        }

        return chain.proceed(builder.build());
    }
}
