package app.account.request;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    @Test
    public void emptyFieldShowsItsToastAndSendsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountRequests.verifyRealName(activity, "", "110101199003070000", () -> {
            throw new AssertionError("nothing may be sent");
        });
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
    }
}
