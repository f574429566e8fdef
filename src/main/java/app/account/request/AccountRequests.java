package app.account.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.kyzh.sdk2.beans.BallInfo;
import com.kyzh.sdk2.beans.Code;
import com.kyzh.sdk2.beans.Code1;
import com.kyzh.sdk2.beans.Codes;
import com.kyzh.sdk2.beans.Coupon;
import com.kyzh.sdk2.beans.Gift;
import com.kyzh.sdk2.beans.NewsListItem;
import com.kyzh.sdk2.beans.PayHistory;
import com.kyzh.sdk2.beans.Service;
import com.kyzh.sdk2.beans.UserInfo;
import com.kyzh.sdk2.listener.BallListener;
import com.kyzh.sdk2.listener.EmptyListener;
import com.kyzh.sdk2.listener.GiftListAdapter;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.ListCouponAdapter;
import com.kyzh.sdk2.listener.NewListener;
import com.kyzh.sdk2.listener.NewsListener;
import com.kyzh.sdk2.listener.NoticeListener;
import com.kyzh.sdk2.listener.PayHistoryListener;
import com.kyzh.sdk2.listener.ServiceListener;
import com.kyzh.sdk2.listener.StringListener;
import com.kyzh.sdk2.listener.UserInfoListener;
import com.kyzh.sdk2.utils.DialogUtils;
import com.kyzh.sdk2.utils.RequestUtils;
import com.kyzh.sdk2.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.network.ApiPaths;
import app.network.NetworkClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountRequests {
    
    public static void loadBallInfo(Activity activity, BallListener ballListener) {
        NetworkClient.createApiService().fetchBallInfo(ApiPaths.userPath,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "加载失败,请重新进入");
                    activity.finish();
                    return;
                }
                if (response.body().code == 1) {
                    String decodedData = RequestUtils.aesEcbDecode(response.body().data);
                    BallInfo ballInfo = JSONObject.parseObject(decodedData, BallInfo.class);
                    ballListener.ball(ballInfo);
                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), new EmptyListener() {
                    @Override
                    public void notice() {
                        activity.finish();
                    }
                });
            }
        });
    }

    public static void sendEmailCode(Activity activity, String email, StringListener stringListener) {
        DialogUtils.loadingStart(activity, "正在发送邮箱验证码......");
        NetworkClient.createApiService().sendEmailCode(ApiPaths.emailCodePath,
                email,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "发送失败");
                } else {
                    ToastUtils.showL(activity, response.body().message);
                    if (response.body().code == 1)
                        stringListener.token(response.body().data);
                }

            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void verifyRealName(Activity activity, String name, String idcard, EmptyListener listener) {
        if (name.isEmpty()) {
            ToastUtils.showL(activity, "姓名不能为空");
            return;
        }
        if (idcard.isEmpty()) {
            ToastUtils.showL(activity, "身份证号不能为空");
            return;
        }
        if (idcard.length() < 18) {
            ToastUtils.showL(activity, "身份证号格式不对");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idcard);
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        NetworkClient.createApiService().uploadValue(ApiPaths.idCardPath,
                bodyData,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, "实名认证失败,请稍后重试");
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1) {
                    AppConfig.isRealNameVerified = true;
                    listener.notice();
                }
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void bindPhone(Activity activity, String pNum, String code, String sessionID, EmptyListener listener) {
        if (pNum.isEmpty()) {
            ToastUtils.showL(activity, "手机号不能为空");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
            return;
        }
        if (sessionID.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
            return;
        }
        DialogUtils.loadingStart(activity, "正在绑定手机号.....");
        Map<String, String> map = new HashMap<>();
        map.put("phone", pNum);
        map.put("code", code);
        map.put("sessionid", sessionID);
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        NetworkClient.createApiService().uploadValue(ApiPaths.bindMobilePath,
                bodyData,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "绑定手机失败,请稍后重试");
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1)
                    listener.notice();
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                DialogUtils.dismissLoadingDialog();
            }
        });
    }

    public static void loadPayHistory(Activity activity, int p, PayHistoryListener listener) {
        NetworkClient.createApiService().fetchPayHistory(ApiPaths.payPath,
                AppConfig.userId,
                AppConfig.gameId,
                p
        ).enqueue(new Callback<Code<PayHistory>>() {
            @Override
            public void onResponse(Call<Code<PayHistory>> call, Response<Code<PayHistory>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                } else {
                    if (response.body().code == 1) {
                        listener.payHistory(
                                response.body().data.num,
                                response.body().data.money,
                                response.body().data.p,
                                response.body().data.max_p,
                                response.body().data.list
                        );
                    } else
                        ToastUtils.showL(activity, response.body().message);
                }
            }

            @Override
            public void onFailure(Call<Code<PayHistory>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void bindEmail(Activity activity, String email, String code, String sessionID, EmptyListener listener) {
        if (email.isEmpty() || code.isEmpty()) {
            ToastUtils.showL(activity, "手机号不能为空");
            return;
        }
        if (sessionID.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
            return;
        }
        DialogUtils.loadingStart(activity, "正在绑定邮箱......");
        Map<String, String> map = new HashMap<>();
        map.put("phone", email);
        map.put("code", code);
        map.put("sessionid", sessionID);
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        NetworkClient.createApiService().uploadValue(ApiPaths.bindEmailPath,
                bodyData,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "发送失败");
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1)
                    listener.notice();
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void loadGiftList(Activity activity, GiftListAdapter giftListAdapter) {
        DialogUtils.loadingStart(activity, "正在获取礼包,请稍后...");
        NetworkClient.createApiService().fetchGifts(
                ApiPaths.lbPath,
                AppConfig.gameId,
                AppConfig.userId
        ).enqueue(new Callback<Codes<Gift>>() {
            @Override
            public void onResponse(Call<Codes<Gift>> call, Response<Codes<Gift>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1)
                    giftListAdapter.getListGift(response.body().data);
                else {
                    giftListAdapter.getListGift(null);
                    ToastUtils.showL(activity, response.body().message);
                }
            }

            @Override
            public void onFailure(Call<Codes<Gift>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void unbindPhone(Activity activity, String pNum, String code, String sessionID, EmptyListener listener) {
        if (code.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
            return;
        }
        if (sessionID.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
            return;
        }
        DialogUtils.loadingStart(activity, "正在解除绑定.....");
        Map<String, String> map = new HashMap<>();
        map.put("phone", pNum);
        map.put("code", code);
        map.put("sessionid", sessionID);
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        NetworkClient.createApiService().uploadValue(ApiPaths.removeMobilePath,
                bodyData,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "解除绑定失败,请稍后重试");
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1)
                    listener.notice();
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                DialogUtils.dismissLoadingDialog();
            }
        });
    }

    public static void unbindEmail(Activity activity, String email, String code, String sessionID, EmptyListener listener) {
        if (code.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
            return;
        }
        if (sessionID.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
            return;
        }
        DialogUtils.loadingStart(activity, "正在解除绑定......");
        Map<String, String> map = new HashMap<>();
        map.put("phone", email);
        map.put("code", code);
        map.put("sessionid", sessionID);
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        NetworkClient.createApiService().uploadValue(ApiPaths.clearEmailPath,
                bodyData,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "解除绑定失败,请稍后重试");
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1)
                    listener.notice();
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void loadService(Activity activity, ServiceListener serviceListener) {
        NetworkClient.createApiService().fetchService(ApiPaths.contactPath,
                AppConfig.userId
        ).enqueue(new Callback<Code<Service>>() {
            @Override
            public void onResponse(Call<Code<Service>> call, Response<Code<Service>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1) {
                    serviceListener.getService(response.body().data);
                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<Service>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void loadNotices(Activity activity, NoticeListener listener) {
        NetworkClient.createApiService().checkWhuid(ApiPaths.checkWhuidPath,
                AppConfig.uid,
                AppConfig.userName,
                AppConfig.userId
        ).enqueue(new Callback<Code1>() {
            @Override
            public void onResponse(Call<Code1> call, Response<Code1> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().state == 1)
                    listener.success();
                else
                    listener.error(response.body().message);

            }

            @Override
            public void onFailure(Call<Code1> call, Throwable t) {
                listener.error("失败");

            }
        });
    }

    public static void loadCouponList(Activity activity, Boolean isShow, ListCouponAdapter listCouponAdapter) {
        if (isShow)
            DialogUtils.loadingStart(activity, "正在查询代金券,请稍后...");
        NetworkClient.createApiService().fetchCoupons(
                ApiPaths.couponPath,
                AppConfig.userId,
                AppConfig.gameId
        ).enqueue(new Callback<Codes<Coupon>>() {
            @Override
            public void onResponse(Call<Codes<Coupon>> call, Response<Codes<Coupon>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1) {
                    listCouponAdapter.getCouponList(response.body().data);
                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Codes<Coupon>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void receiveGift(Activity activity, String id) {
        DialogUtils.loadingStart(activity, "正在获取礼包,请稍后...");
        NetworkClient.createApiService().receiveGift(
                ApiPaths.getLbPath,
                AppConfig.userId,
                id
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1) {
                    DialogUtils.showGiftDialog(activity, response.body().data);
                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void receiveCoupon(Activity activity, String id, EmptyListener listener) {
        DialogUtils.loadingStart(activity, "正在领取代金券,请稍后...");
        NetworkClient.createApiService().receiveCoupon(
                ApiPaths.getCouponPath,
                AppConfig.userId,
                id,
                AppConfig.gameId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1) {
                    listener.notice();
                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void loadNewsList(Activity activity, int p, NewsListener newsListener) {
        NetworkClient.createApiService().fetchNewsList(ApiPaths.newsPath,
                AppConfig.gameId,
                p,
                AppConfig.userId
        ).enqueue(new Callback<Code<NewsListItem>>() {
            @Override
            public void onResponse(Call<Code<NewsListItem>> call, Response<Code<NewsListItem>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1) {
                    newsListener.listener(
                            response.body().data.p,
                            response.body().data.max_p,
                            response.body().data.list
                    );

                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<NewsListItem>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void loadNewsDetail(Activity activity, String id, NewListener newListener) {
        NetworkClient.createApiService().fetchNewsDetail(ApiPaths.newsInfoPath,
                id,
                AppConfig.userId
        ).enqueue(new Callback<Code<NewsListItem.News>>() {
            @Override
            public void onResponse(Call<Code<NewsListItem.News>> call, Response<Code<NewsListItem.News>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, "获取数据失败");
                    return;
                }
                if (response.body().code == 1)
                    newListener.getNew(response.body().data);
                else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<NewsListItem.News>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void changePassword(Activity activity, String phone, String pwd, String code, String sessionID) {
        if (phone.isEmpty()) {
            ToastUtils.showL(activity, "手机号不能为空");
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtils.showL(activity, "密码不能为空");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
            return;
        }
        if (sessionID.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("passwd", pwd);
        map.put("code", code);
        map.put("sessionid", sessionID);

        map.put("time", RequestUtils.getTime());
        String sign = phone + pwd + sessionID + code + RequestUtils.getTime() + "YOUR_SIGN_SECRET";
        map.put("sign", RequestUtils.md5(sign));
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        NetworkClient.createApiService().saveValue(ApiPaths.retrievePath,
                bodyData
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, "修改密码失败,请稍后重试");
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1)
                    activity.finish();
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
            }
        });
    }

    public static void loadBallInfoSilently(Context context, BallListener ballListener) {
        NetworkClient.createApiService().fetchBallInfo(ApiPaths.ballConfigPath,
                AppConfig.sessionToken
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    ballListener.ball(new BallInfo(), false);
                    return;
                }
                if (response.body().code == 1) {
                    String decodedData = RequestUtils.aesEcbDecode(response.body().data);
                    try {
                        BallInfo ballInfo = JSONObject.parseObject(decodedData, BallInfo.class);
                        ballListener.ball(ballInfo, true);
                    } catch (Exception e) {
                        ballListener.ball(new BallInfo(), false);
                    }
                    return;
                }
                ballListener.ball(new BallInfo(), false);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                ballListener.ball(new BallInfo(), false);
            }
        });
    }

    public static void fetchUserId(UserInfoListener listener) {
        NetworkClient.createApiService().fetchUserInfo(ApiPaths.userInfoPath,
                AppConfig.userId,
                "1").enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    listener.error("获取失败");
                    return;
                }
                if (response.body().code == 1) {
                    String decodedData = RequestUtils.aesEcbDecode(response.body().data);
                    UserInfo userInfo = JSONObject.parseObject(decodedData, UserInfo.class);
                    AppConfig.uid = userInfo.uid;
                    listener.success(userInfo.uid);
                } else
                    listener.error(response.body().message);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                listener.error(t.getLocalizedMessage());
            }
        });
    }

    public static void uploadRoleInfo(String playerId, String roleName, String id, String level, String power, String serverID, String serverName, GuestLoginListener guestLoginListener) {
        if (TextUtils.isEmpty(playerId)) {
            guestLoginListener.error("uid不能为空");
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            guestLoginListener.error("角色名不能为空");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            guestLoginListener.error("角色Id不能为空");
            return;
        }
        if (TextUtils.isEmpty(level)) {
            guestLoginListener.error("等级不能为空");
            return;
        }
        if (TextUtils.isEmpty(serverID)) {
            guestLoginListener.error("区服ID不能为空");
            return;
        }
        if (TextUtils.isEmpty(serverName)) {
            guestLoginListener.error("区服名不能为空");
            return;
        }
        Map<String, String> rolePostData = new HashMap<>();
        rolePostData.put("appid", AppConfig.gameId);
        rolePostData.put("role_name", roleName);
        rolePostData.put("charid", id);
        rolePostData.put("level", level);
        rolePostData.put("power", power);
        rolePostData.put("serverid", serverID);
        rolePostData.put("servername", serverName);
        String sign = playerId + id + level + power + AppConfig.appKey;
        rolePostData.put("sign", RequestUtils.md5(sign));
        String bodyData = RequestUtils.aesEcb(JSONObject.toJSONString(rolePostData));
        NetworkClient.createApiService().uploadValue(ApiPaths.rolePath,
                bodyData,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    guestLoginListener.error("网络原因,上传失败");
                    return;
                }
                if (response.body().code == 1)
                    guestLoginListener.success();
                else
                    guestLoginListener.error(response.body().message);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                guestLoginListener.error(t.getLocalizedMessage());
            }
        });
    }

    public static void loadBallConfig(Activity activity, BallListener listener) {
        NetworkClient.createApiService().fetchBallInfo(ApiPaths.ballConfigPath,
                AppConfig.userId
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, "加载失败,请重新进入");
                    activity.finish();
                    return;
                }
                if (response.body().code == 1) {
                    String decodedData = RequestUtils.aesEcbDecode(response.body().data);
                    BallInfo ballInfo = JSONObject.parseObject(decodedData, BallInfo.class);
                    listener.ball(ballInfo);
                } else
                    ToastUtils.showL(activity, response.body().message);
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), new EmptyListener() {
                    @Override
                    public void notice() {
                        activity.finish();
                    }
                });
            }
        });
    }

}
