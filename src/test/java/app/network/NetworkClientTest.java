package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ServerTestBase;
import app.stub.ApiServerStub;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest extends ServerTestBase {

    @Test
    public void requestsCarryTheKeptDeviceId() throws Exception {
        NetworkClient.createApiService().fetchBallInfo(ApiPaths.userPath, ApiServerStub.SEED_TOKEN).execute();
        String first = server.user(ApiServerStub.SEED_TOKEN).imei;
        assertFalse(first.isEmpty());
        assertEquals(first, new SPUtils(KyzhSdk.Kyzhcontext).getString(SPUtils.KYZH_UPID, ""));
        NetworkClient.createApiService().fetchBallInfo(ApiPaths.userPath, ApiServerStub.SEED_TOKEN).execute();
        assertEquals(first, server.user(ApiServerStub.SEED_TOKEN).imei);
    }
}
