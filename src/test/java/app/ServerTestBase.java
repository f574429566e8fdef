package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kyzh.sdk2.init.KyzhSdk;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.stub.ApiServerStub;

/** Starts the API server's stand-in and sets up the SDK as a game does, in a Robolectric activity. */
public abstract class ServerTestBase {
    protected ApiServerStub server;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        // Retrofit posts callbacks to the main looper only on Dalvik, as on a phone
        System.setProperty("java.vm.name", "Dalvik");
        server = new ApiServerStub();
        KyzhSdk.Kyzhcontext = RuntimeEnvironment.getApplication();
        AppConfig.baseUrl = server.baseUrl();
        AppConfig.gameId = ApiServerStub.GAME_ID;
        AppConfig.appKey = ApiServerStub.APP_KEY;
        AppConfig.userId = ApiServerStub.SEED_TOKEN;
        AppConfig.sessionToken = ApiServerStub.SEED_TOKEN;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    protected static <T> T await(AtomicReference<T> value) throws InterruptedException {
        await(() -> value.get() != null);
        return value.get();
    }
}
