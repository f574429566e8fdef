package app.account.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.kyzh.sdk2.beans.BallInfo;
import com.kyzh.sdk2.beans.Coupon;
import com.kyzh.sdk2.beans.Gift;
import com.kyzh.sdk2.beans.NewsListItem;
import com.kyzh.sdk2.beans.PayHistory;
import com.kyzh.sdk2.beans.Service;
import com.kyzh.sdk2.listener.BallListener;
import com.kyzh.sdk2.listener.EmptyListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.NoticeListener;
import com.kyzh.sdk2.listener.UserInfoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.ServerTestBase;
import app.config.AppConfig;
import app.stub.ApiServerStub;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest extends ServerTestBase {

    static class Ball implements BallListener {
        final AtomicReference<BallInfo> info = new AtomicReference<>();
        Boolean success;

        @Override
        public void ball(BallInfo ballInfo) {
            info.set(ballInfo);
        }

        @Override
        public void ball(BallInfo ballInfo, boolean success) {
            this.success = success;
            info.set(ballInfo);
        }
    }

    static class Result implements UserInfoListener, NoticeListener, GuestLoginListener {
        final AtomicReference<String> value = new AtomicReference<>();

        @Override
        public void success(String uid) {
            value.set(uid);
        }

        @Override
        public void success() {
            value.set("success");
        }

        @Override
        public void error(String message) {
            value.set("error: " + message);
        }
    }

    private void awaitNotice(Consumer<EmptyListener> call) throws InterruptedException {
        AtomicBoolean noticed = new AtomicBoolean();
        call.accept(() -> noticed.set(true));
        await(noticed::get);
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().length() > 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void emailBindingShowsInBallInfo() throws Exception {
        String email = "player@example.com";
        AtomicReference<String> session = new AtomicReference<>();
        AccountRequests.sendEmailCode(activity, email, session::set);
        String sid = await(session);
        awaitNotice(l -> AccountRequests.bindEmail(activity, email, server.codeOf(sid), sid, l));
        Ball ball = new Ball();
        AccountRequests.loadBallInfo(activity, ball);
        assertEquals(email, await(ball.info).email);

        String sid2 = server.startSession(email);
        awaitNotice(l -> AccountRequests.unbindEmail(activity, email, server.codeOf(sid2), sid2, l));
        assertEquals("", server.user(ApiServerStub.SEED_TOKEN).email);
    }

    @Test
    public void phoneBindingShowsInBallConfig() throws Exception {
        String phone = "13911112222";
        String sid = server.startSession(phone);
        awaitNotice(l -> AccountRequests.bindPhone(activity, phone, server.codeOf(sid), sid, l));
        Ball ball = new Ball();
        AccountRequests.loadBallConfig(activity, ball);
        assertEquals(phone, await(ball.info).phone);

        String sid2 = server.startSession(phone);
        awaitNotice(l -> AccountRequests.unbindPhone(activity, phone, server.codeOf(sid2), sid2, l));
        Ball silent = new Ball();
        AccountRequests.loadBallInfoSilently(activity, silent);
        assertEquals("", await(silent.info).phone);
        assertTrue(silent.success);
    }

    @Test
    public void realNameSetsVerified() throws Exception {
        AppConfig.isRealNameVerified = false;
        awaitNotice(l -> AccountRequests.verifyRealName(activity, "张三", "110101199003070011", l));
        assertTrue(AppConfig.isRealNameVerified);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payHistoryPage() throws Exception {
        AtomicReference<Object[]> got = new AtomicReference<>();
        AccountRequests.loadPayHistory(activity, 2, (num, money, p, maxP, list) -> got.set(new Object[]{num, money, p, maxP, list}));
        Object[] page = await(got);
        assertEquals(5, page[0]);
        assertEquals("90.00", page[1]);
        assertEquals(2, page[2]);
        assertEquals(3, page[3]);
        assertEquals("o3", ((List<PayHistory.Item>) page[4]).get(0).orderid);
    }

    @Test
    public void giftDialogShowsTheCode() throws Exception {
        AtomicReference<List<Gift>> gifts = new AtomicReference<>();
        AccountRequests.loadGiftList(activity, gifts::set);
        String id = await(gifts).get(1).id;
        AccountRequests.receiveGift(activity, id);
        AlertDialog dialog = awaitDialog();
        assertEquals("礼包码：" + server.user(ApiServerStub.SEED_TOKEN).giftCodes.get(id), shadowOf(dialog).getMessage());
    }

    @Test
    public void couponIsTaken() throws Exception {
        AtomicReference<List<Coupon>> coupons = new AtomicReference<>();
        AccountRequests.loadCouponList(activity, true, coupons::set);
        String id = await(coupons).get(2).id;
        awaitNotice(l -> AccountRequests.receiveCoupon(activity, id, l));
        assertEquals(List.of(id), server.user(ApiServerStub.SEED_TOKEN).coupons);
    }

    @Test
    public void serviceContacts() throws Exception {
        AtomicReference<Service> service = new AtomicReference<>();
        AccountRequests.loadService(activity, service::set);
        assertEquals("8001001", await(service).qq);
    }

    @Test
    public void userIdIsSentWithNoticeCheck() throws Exception {
        Result uid = new Result();
        AccountRequests.fetchUserId(uid);
        assertEquals(server.user(ApiServerStub.SEED_TOKEN).uid, await(uid.value));
        assertEquals(uid.value.get(), AppConfig.uid);
        Result notice = new Result();
        AccountRequests.loadNotices(activity, notice);
        assertEquals("success", await(notice.value));
    }

    @Test
    public void newsPageAndDetail() throws Exception {
        AtomicReference<List<NewsListItem.News>> list = new AtomicReference<>();
        AccountRequests.loadNewsList(activity, 2, (p, maxP, news) -> {
            assertEquals(2, p);
            assertEquals(2, maxP);
            list.set(news);
        });
        NewsListItem.News item = await(list).get(0);
        AtomicReference<NewsListItem.News> detail = new AtomicReference<>();
        AccountRequests.loadNewsDetail(activity, item.id, detail::set);
        assertEquals("公告3", await(detail).title);
        assertEquals("公告3的内容", detail.get().content);
    }

    @Test
    public void passwordChangeFinishesActivity() throws Exception {
        String sid = server.startSession(ApiServerStub.SEED_PHONE);
        AccountRequests.changePassword(activity, ApiServerStub.SEED_PHONE, "newpass", server.codeOf(sid), sid);
        await(activity::isFinishing);
        assertEquals("newpass", server.user(ApiServerStub.SEED_TOKEN).password);
    }

    @Test
    public void roleUploadPassesSignCheck() throws Exception {
        Result result = new Result();
        AccountRequests.uploadRoleInfo(server.user(ApiServerStub.SEED_TOKEN).uid, "剑客", "r1", "10", "999", "s1", "一区", result);
        assertEquals("success", await(result.value));
        assertEquals("剑客", server.user(ApiServerStub.SEED_TOKEN).roles.get(0).get("role_name"));
    }

    @Test
    public void emptyFieldShowsItsToastAndSendsNothing() {
        AccountRequests.verifyRealName(activity, "", "110101199003070000", () -> {
            throw new AssertionError("nothing may be sent");
        });
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests);
    }

    @Test
    public void refusalShowsServerMessage() throws Exception {
        AccountRequests.receiveCoupon(activity, "c9", () -> {
            throw new AssertionError("refused");
        });
        await(() -> "代金券不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noServerShowsExceptionDialogWhoseButtonFinishes() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        AccountRequests.loadBallInfo(activity, new Ball());
        AlertDialog dialog = awaitDialog();
        assertEquals("UnKnown", shadowOf(dialog).getTitle());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void silentBallInfoWithoutSessionTokenReportsFalse() throws Exception {
        AppConfig.sessionToken = null;
        Ball ball = new Ball();
        AccountRequests.loadBallInfoSilently(activity, ball);
        await(ball.info);
        assertFalse(ball.success);
    }
}
