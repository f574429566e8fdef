/*
 * Builds the Retrofit ApiService and derives a per-install device identifier that is sent as an
 * "imei" header. createApiService reads a static context, gets the identifier (computed and stored
 * through SPUtils on first use), wraps it in a HeaderInterceptor, and builds a client with
 * 60-second timeouts against AppConfig.baseUrl as it stands at call time. createTrustSocketFactory
 * returns a TLS socket factory, or null if it cannot be built.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.config.AppConfig;

import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.utils.SPUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

    /**
     * Each call builds a new OkHttpClient and Retrofit instance. Retrofit's builder throws if the
     * base URL does not end in "/".
     */
    public static ApiService createApiService() {
        Map<String, String> headers = new HashMap<>();
        headers.put("imei", getDeviceId(KyzhSdk.Kyzhcontext));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(headers))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    /**
     * Returns the stored identifier when one exists. Otherwise it builds "35" followed by 13
     * digits, each the last digit of a build field's length (a 12-character field gives 2), and
     * stores the result so later calls return the same value.
     */
    public static String getDeviceId(Context context) {
        SPUtils spUtils = new SPUtils(context);
        String kyzhUPID = spUtils.getString(SPUtils.KYZH_UPID, "");
        if (kyzhUPID.isEmpty()) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            StringBuilder sbDeviceId = new StringBuilder();
            sbDeviceId.append("35");
            sbDeviceId.append(Build.BOARD.length() % 10)
                    .append(Build.BRAND.length() % 10)
                    .append(Build.CPU_ABI.length() % 10)
                    .append(Build.DEVICE.length() % 10)
                    .append(Build.DISPLAY.length() % 10)
                    .append(Build.HOST.length() % 10)
                    .append(Build.ID.length() % 10)
                    .append(Build.MANUFACTURER.length() % 10)
                    .append(Build.MODEL.length() % 10)
                    .append(Build.PRODUCT.length() % 10)
                    .append(Build.TAGS.length() % 10)
                    .append(Build.TYPE.length() % 10)
                    .append(Build.USER.length() % 10);
            // An empty ANDROID_ID is replaced by a fixed placeholder, so the hash below never
            // depends on an empty string.
            String androidId = TextUtils.isEmpty(id) ? "PsuedoID" : id;
            // Both int hashes are widened to long, which sign-extends them; a hash of -1 becomes
            // all ones in its half of the UUID.
            UUID deviceUuid = new UUID(sbDeviceId.toString().hashCode(), androidId.hashCode());
            kyzhUPID = deviceUuid.toString();
            spUtils.putString(SPUtils.KYZH_UPID, kyzhUPID);
        }
        return kyzhUPID;
    }

    public static SSLSocketFactory createTrustSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");

            // 使用系统默认的证书校验
            sslContext.init(null, null,
                    new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // Reached only after the failure has been printed, so callers must handle a null factory.
        return null;
    }
}
