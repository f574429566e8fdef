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
    Call<Code<String>> uploadValue(@Url String url, @Query("value") String imeiData, @Query("token") String token);

    @GET
    Call<Code1> fetchUserInfo(@Url String lbPath, @Query("uid") String sdkUid, @Query("member_id") String memberId, @Query("token") String token);

    @POST
    Call<Code<String>> updateType(@Url String url, @Query("token") String token, @Query("type") String type);

    @POST
    Call<Code<String>> deleteItem(@Url String url, @Query("token") String token, @Query("id") String id);

    @POST
    Call<Code<AccountLogin>> accountLogin(@Url String url, @Query("value") String encString);

    @GET
    Call<UpDataBean> checkUpdate(@Url String url, @Query("appid") String appid, @Query("member_id") String memberId, @Query("version") String version);

    @GET
    Call<Codes<PhoneCode>> fetchPhoneCodes(@Url String url, @Query("token") String token);

    @POST
    Call<Code<String>> saveValue(@Url String url, @Query("value") String encString);

    @POST
    Call<Code<String>> bindEmail(@Url String url, @Query("email") String email, @Query("token") String token);

    @POST
    Call<Code<String>> verifyPhoneCode(@Url String url, @Query("phone") String phone, @Query("phoneCode") String phoneCode, @Query("time") String time, @Query("type") int type, @Query("sign") String sign);

    @POST
    Call<Code<String>> confirmOrder(@Url String url, @Query("token") String token,
                                    @Query("id") String id, @Query("appid") String sdkUid);

    @POST
    Call<Code<PayHistory>> fetchPayHistory(
            @Url String url,
            @Query("token") String token,
            @Query("appid") String sdkUid,
            @Query("p") int page);

    @POST
    Call<Code<Service>> fetchService(@Url String url, @Query("token") String token);



    @POST
    Call<Codes<Coupon>> fetchCoupons(@Url String url, @Query("token") String token, @Query("appid") String sdkUid);



    @POST("api/login.php")
    Call<Author> login(@Query("author") String encString);




    @POST
    Call<Code<NewsListItem.News>> fetchNewsDetail(@Url String newsPath, @Query("id") String id,
                                                  @Query("token") String token);

    @POST
    Call<Code<NewsListItem>> fetchNewsList(@Url String newsPath, @Query("appid") String sdkUid, @Query("p") int i,
                                           @Query("token") String token);

    @POST
    Call<Code<String>> fetchStatus(@Url String authorStatus, @Query("token") String token);


    @POST
    Call<Codes<Gift>> fetchGifts(@Url String lbPath, @Query("appid") String sdkUid, @Query("token") String token);


    @POST
    Call<Code<Wallet>> fetchWallet(@Url String walletPath, @Query("token") String token, @Query("appid") String sdkUid);

}
