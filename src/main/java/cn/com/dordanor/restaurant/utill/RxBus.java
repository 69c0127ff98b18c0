package cn.com.dordanor.restaurant.utill;

import com.hwangjr.rxbus.Bus;

/**
 * The app's one event bus: screens register in onCreate and post tagged events ("jump", "close",
 * pay results) to each other through it.
 */
public class RxBus {

    /**
     * Every call returns the same library-wide bus, so a post reaches every screen registered on
     * it.
     */
    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
