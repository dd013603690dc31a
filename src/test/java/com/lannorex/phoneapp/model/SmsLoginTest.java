/*
 * Runs the login flow through ConmmonPresenter and FirstPageModel with no screen: asking for a
 * code, a login refused for a wrong code, a login with the code the server recorded, then user
 * info for the stored token. A second test checks that a request to a stopped server is reported
 * with its api type. A TestBackend.Recorder is attached as the view, and next() hands back each
 * answer in request order.
 */
package com.lannorex.phoneapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.example.frame.ConmmonPresenter;
import com.example.frame.configs.ApiConfig;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.util.SpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void rightCodeLogsInAndUserInfoAnswersForThatUser() throws Exception {
        BackendServer backend = TestBackend.start();
        TestBackend.Recorder view = new TestBackend.Recorder();
        ConmmonPresenter presenter = new ConmmonPresenter();
        presenter.attach(view, new FirstPageModel());
        String phone = "13912345678";

        presenter.getData(0, ApiConfig.POST_Fyzm, phone);
        assertEquals(10000, ((GetQRBean) view.next()).getCode());

        // The wrong code is "000000" unless that is the code the server sent, in which case
        // "111111" is used, so it never matches.
        presenter.getData(1, ApiConfig.POST_login, phone, "000000".equals(backend.lastSmsCode(phone)) ? "111111" : "000000", "", "", "");
        BeanLogin refused = (BeanLogin) view.next();
        assertNotEquals(10000, refused.getCode());
        assertEquals("验证码错误", refused.getMsg());

        // lastSmsCode reads the code the server issued for this phone, the one a user would type.
        presenter.getData(1, ApiConfig.POST_login, phone, backend.lastSmsCode(phone), "", "", "");
        BeanLogin login = (BeanLogin) view.next();
        assertEquals(10000, login.getCode());
        assertNotNull(login.getData().getToken());
        // The token is stored so the user info request below is made for this user.
        SpUtil.put("token", login.getData().getToken() + "");

        presenter.getData(2, ApiConfig.GET_USERINFO);
        BeanUserInfo info = (BeanUserInfo) view.next();
        // The user info answer is expected with code 10001, unlike the 10000 of the code and login
        // answers.
        assertEquals(10001, info.getCode());
        assertEquals(phone, info.getData().getPhone());
        assertEquals(login.getData().getUser_id(), info.getData().getId());
    }

    @Test
    public void failedRequestIsReportedUnderItsApiType() throws Exception {
        BackendServer backend = TestBackend.start();
        int port = backend.getPort();
        TestBackend.Recorder view = new TestBackend.Recorder();
        ConmmonPresenter presenter = new ConmmonPresenter();
        presenter.attach(view, new FirstPageModel());
        // The server is stopped after attach, so the request below fails.
        backend.stop();
        try {
            presenter.getData(0, ApiConfig.GET_USERINFO);
            // Waits for the error callback; the finally block restarts the server on the same port
            // for later tests.
            TestBackend.idleUntil(() -> !view.errors.isEmpty());
        } finally {
            backend.start(port);
        }
        // The failed request is recorded under GET_USERINFO, the api type it was made with.
        assertEquals(ApiConfig.GET_USERINFO, (int) view.failedApiTypes.get(0));
    }
}
