/*
 * Retrofit declaration of the server calls. Every method except login takes its target as @Url,
 * either a relative path from ApiPaths or an absolute address, and every input is sent as a query
 * parameter, even on POST, so no request carries a body. Retrofit leaves a query parameter out of
 * the URL when its value is null. Responses are parsed by the converter that NetworkClient
 * installs. Each method returns a Call that does nothing until the caller executes or enqueues it.
 */
package app.network;

import com.kyzh.sdk2.beans.AccountLogin;
import com.kyzh.sdk2.beans.Author;
import com.kyzh.sdk2.beans.Code;
import com.kyzh.sdk2.beans.Code1;
import com.kyzh.sdk2.beans.Codes;
import com.kyzh.sdk2.beans.Coupon;
import com.kyzh.sdk2.beans.Gift;
import com.kyzh.sdk2.beans.NewsListItem;
import com.kyzh.sdk2.beans.PayHistory;
import com.kyzh.sdk2.beans.PhoneCode;
import com.kyzh.sdk2.beans.Service;
import com.kyzh.sdk2.beans.UpDataBean;
import com.kyzh.sdk2.beans.Wallet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    Call<Code<String>> uploadValue(@Url String url, @Query("value") String value, @Query("token") String token);

    /**
     * One of the few GET calls; uid, member_id and token all go in the query string.
     */
    @GET
    Call<Code1> checkWhuid(@Url String url, @Query("uid") String uid, @Query("member_id") String memberId, @Query("token") String token);

    @POST
    Call<Code<String>> fetchUserInfo(@Url String url, @Query("token") String token, @Query("type") String type);

    @POST
    Call<Code<String>> receiveGift(@Url String url, @Query("token") String token, @Query("id") String id);

    @POST
    Call<Code<AccountLogin>> accountLogin(@Url String url, @Query("value") String encString);

    /**
     * Returns the response bean directly rather than wrapped in Code.
     */
    @GET
    Call<UpDataBean> checkUpdate(@Url String url, @Query("appid") String appid, @Query("member_id") String memberId, @Query("version") String version);

    @GET
    Call<Codes<PhoneCode>> fetchPhoneCodes(@Url String url, @Query("token") String token);

    @POST
    Call<Code<String>> saveValue(@Url String url, @Query("value") String encString);

    @POST
    Call<Code<String>> sendEmailCode(@Url String url, @Query("email") String email, @Query("token") String token);

    /**
     * The int type is written into the query as its decimal text.
     */
    @POST
    Call<Code<String>> verifyPhoneCode(@Url String url, @Query("phone") String phone, @Query("phoneCode") String phoneCode, @Query("time") String time, @Query("type") int type, @Query("sign") String sign);

    @POST
    Call<Code<String>> receiveCoupon(@Url String url, @Query("token") String token,
                                     @Query("id") String id, @Query("appid") String appId);

    /**
     * p is the page number, sent as decimal text.
     */
    @POST
    Call<Code<PayHistory>> fetchPayHistory(
            @Url String url,
            @Query("token") String token,
            @Query("appid") String appId,
            @Query("p") int page);

    @POST
    Call<Code<Service>> fetchService(@Url String url, @Query("token") String token);



    @POST
    Call<Codes<Coupon>> fetchCoupons(@Url String url, @Query("token") String token, @Query("appid") String appId);



    /**
     * The only fixed path: "api/login.php" resolves against a base URL ending in "/" to that base
     * plus this path.
     */
    @POST("api/login.php")
    Call<Author> login(@Query("author") String encString);




    /**
     * Unlike fetchNewsList, this call takes id and token but no appid.
     */
    @POST
    Call<Code<NewsListItem.News>> fetchNewsDetail(@Url String url, @Query("id") String id,
                                                  @Query("token") String token);

    @POST
    Call<Code<NewsListItem>> fetchNewsList(@Url String url, @Query("appid") String appId, @Query("p") int page,
                                           @Query("token") String token);

    @POST
    Call<Code<String>> fetchBallInfo(@Url String url, @Query("token") String token);


    @POST
    Call<Codes<Gift>> fetchGifts(@Url String url, @Query("appid") String appId, @Query("token") String token);


    @POST
    Call<Code<Wallet>> fetchWallet(@Url String url, @Query("token") String token, @Query("appid") String appId);

}
