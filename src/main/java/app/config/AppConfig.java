/*
 * Process-wide settings and session values, held as mutable static fields that other classes read
 * and assign. Fields without an initializer start as null or false until a caller sets them.
 */
package app.config;

public class AppConfig {
    /**
     * ApiPaths copies this value into its agreement paths when that class is initialized, so a
     * later change here does not reach them.
     */
    public static String baseUrl="http://api.92hwan.com/";
    public static String uid="";
    public static boolean isFloatShown=false;
    public static boolean isDebugMode=false;
    public static String gameId;
    public static boolean isAgreed=false;
    public static String appKey;
    public static boolean isSdkEnabled=true;
    public static String loginType="0";
    public static boolean isPaying=false;
    public static String sessionToken;
    public static String userId;
    public static String memberId="";
    public static String orderId="";
    public static String roleId="";
    public static String serverId="";
    public static boolean isRealNameVerified;
    public static String userName;
    public static String phoneNumber;
    public static String emailAddress;

}
