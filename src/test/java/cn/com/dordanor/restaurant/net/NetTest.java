package cn.com.dordanor.restaurant.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cn.com.dordanor.restaurant.AppTest;
import cn.com.dordanor.restaurant.TestApp;
import cn.com.dordanor.restaurant.model.GoodsOnePlusModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.utill.FusionField;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetTest extends AppTest {

    /**
     * A 200 OK response for a fixed local URL, with the given text as its JSON body, so
     * convertSuccess can run without any network.
     */
    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /**
     * Does nothing on success, so the tests can call convertSuccess directly and check only what
     * it returns.
     */
    private abstract static class Quiet<T> extends JsonCallback<T> {
        @Override
        public void onSuccess(T t, Call call, Response response) {
        }
    }

    @Test
    public void jsonCallbackParsesNetEntitiesAndRefusesOtherTypes() throws Exception {
        // The trailing {} makes a new anonymous subclass of Quiet for each response type tried.
        NetEntity<List<GoodsOnePlusModel>> list = new Quiet<NetEntity<List<GoodsOnePlusModel>>>() {
        }.convertSuccess(response("{\"code\":200,\"message\":\"ok\",\"data\":[{\"id\":\"3\",\"tname\":\"厨具\"}]}"));
        assertEquals(200, list.getCode());
        assertEquals("厨具", list.getData().get(0).getTname());

        NetEntity<Void> empty = new Quiet<NetEntity<Void>>() {
        }.convertSuccess(response("{\"code\":100,\"message\":\"没有更多数据\"}"));
        assertEquals(100, empty.getCode());
        assertEquals("没有更多数据", empty.getMessage());

        // A type that is not a NetEntity must be refused even though the body is valid JSON.
        try {
            new Quiet<List<String>>() {
            }.convertSuccess(response("[\"a\"]"));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("基类错误无法解析!", expected.getMessage());
        }
    }

    @Test
    public void dialogCallbackShowsProgressWhileRunningAndToastsFailures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final NetEntity<?>[] answer = {null};
        OkGo.<NetEntity<List<GoodsOnePlusModel>>>post(FusionField.CLASSIFY_ONE)
                .params(Collections.singletonMap("requestCheck", "x"))
                .execute(new DialogCallback<NetEntity<List<GoodsOnePlusModel>>>(activity) {
                    @Override
                    public void onSuccess(NetEntity<List<GoodsOnePlusModel>> entity, Call call, Response response) {
                        answer[0] = entity;
                    }
                });
        // Taken right after execute returns, and expected to be showing already, before any answer
        // has arrived.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // A null toast shows that the successful call raised no message.
        assertEquals(200, answer[0].getCode());
        assertNull(toast());

        // the server is gone: the network's own message is shown
        TestApp.server.stop();
        // post only returns once onAfter has run, so the toast is in place when it is read.
        post(activity);
        assertTrue(toast().contains("127.0.0.1"));

        // no network at all
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                throw new UnknownHostException(hostname);
            }
        }).build());
        // With DNS failing for every host, the request never reaches any server.
        post(activity);
        assertEquals("网络未连接，请打开网络后再次尝试。", toast());
        // The progress dialog is closed after a failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Sends the same request as above with a callback that ignores the result, and blocks until
     * onAfter has run.
     */
    private static void post(Activity activity) {
        final boolean[] done = {false};
        OkGo.<NetEntity<Void>>post(FusionField.CLASSIFY_ONE)
                .params(Collections.singletonMap("requestCheck", "x"))
                .execute(new DialogCallback<NetEntity<Void>>(activity) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(NetEntity<Void> entity, Exception e) {
                        // The superclass step runs before the flag is set, so it has finished by
                        // the time waitFor returns.
                        super.onAfter(entity, e);
                        done[0] = true;
                    }
                });
        // Idles the main looper until onAfter has set the flag.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }
}
