package cn.com.dordanor.restaurant;

import com.facebook.soloader.SoLoader;

import cn.com.dordanor.restaurant.app.MyApplication;
import shopstub.ShopServer;

/**
 * The host's part of the start under Robolectric: SoLoader in test mode before the app's own start
 * (Fresco needs it), then a fresh shop stand-in and the setting that points OkGo at it.
 */
public class TestApp extends MyApplication {
    public static ShopServer server;

    @Override
    public void onCreate() {
        // Must come before super.onCreate, where the app's own start runs.
        SoLoader.setInTestMode();
        super.onCreate();
        // The server field is static and outlives each application instance, so the previous
        // server is stopped before a fresh one starts.
        if (server != null) {
            server.stop();
        }
        server = ShopServer.start(0);
        server.route();
    }
}
