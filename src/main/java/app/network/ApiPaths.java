/*
 * Query strings that pick a server action through the ct and ac parameters. Most are relative:
 * given to an @Url parameter of ApiService, a value such as loginPath resolves against the
 * Retrofit base URL into that base path followed by this query. The two agreement paths are
 * absolute instead, built by concatenating AppConfig.baseUrl when this class is first initialized,
 * so later changes to baseUrl do not reach them. All fields are mutable statics, so any caller can
 * replace a path for the whole process.
 */
package app.network;

import app.config.AppConfig;

public class ApiPaths {
    public static String gameUpdatePath = "?ct=sdk&ac=game_isupdate";
    public static String loginPath = "?ct=sdk&ac=login";
    public static String shiwanPath = "?ct=sdk&ac=shiwan";
    public static String sendSmsPath = "?ct=sdk&ac=sendsms";
    public static String mobileLoginPath = "?ct=sdk&ac=Mobile_login";
    public static String regPath = "?ct=sdk&ac=reg";
    public static String retrievePath = "?ct=sdk&ac=Retrieve";
    public static String userLoginPath = "?ct=sdk&ac=user_login";
    public static String userPath = "?ct=sdk&ac=user";
    public static String ballConfigPath = "?ct=sdk&ac=ball_config";
    public static String userInfoPath = "?ct=sdk&ac=user_info";
    public static String bindMobilePath = "?ct=sdk&ac=BindMobile";
    public static String removeMobilePath = "?ct=sdk&ac=RemoveMobile";
    public static String idCardPath = "?ct=sdk&ac=Idcard";
    public static String payPath = "?ct=sdk&ac=pay";
    public static String emailCodePath = "?ct=sdk&ac=Emailcode";
    public static String newsPath = "?ct=sdk&ac=news";
    public static String newsInfoPath = "?ct=sdk&ac=news_info";
    public static String contactPath = "?ct=sdk&ac=contact";
    public static String lbPath = "?ct=sdk&ac=lb";
    public static String getLbPath = "?ct=sdk&ac=get_lb";
    public static String couponPath = "?ct=sdk&ac=Coupon";
    public static String getCouponPath = "?ct=sdk&ac=GetCoupon";
    public static String rolePath = "?ct=sdk&ac=role";

    public static String appLoginPath = "?ct=sdk&ac=AppLogin";
    public static String bindEmailPath = "?ct=sdk&ac=Bindemail";
    public static String clearEmailPath = "?ct=sdk&ac=ClearEmail";


    public static String walletPath = "?ct=sdk&ac=wallet";

    /**
     * Concatenated once at class initialization with whatever baseUrl holds at that moment.
     */
    public static String agreementPath2 = AppConfig.baseUrl + "?ct=zhanwu&ac=agreement&id=2";
    public static String agreementPath1 = AppConfig.baseUrl + "?ct=zhanwu&ac=agreement&id=1";
    public static String countryNumPath = "?ct=sdk&ac=country_num";
    public static String checkWhuidPath = "?ct=sdk&ac=checkwhuid";
}
