package cn.com.dordanor.restaurant.app

import android.app.Application
import cn.com.dordanor.restaurant.model.MyObjectBox
import cn.com.dordanor.restaurant.model.UserMessageModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.lzy.okgo.OkGo
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import io.objectbox.BoxStore
import io.rong.imkit.RongIM

open class MyApplication : Application() {

    /**
     * Process-wide state held only in memory, so it is lost when the process dies. Readers must
     * cope with the empty defaults.
     */
    companion object {
        /** The signed-in user's id; empty until LoginActivity signs in. */
        var uid: String = ""
        /** The constant every request signature (requestCheck) is made with. */
        var salt: String = "dordanor_restaurant"
        /** The user's city id. */
        var cid: String = ""
        /**
         * Null until assigned.
         */
        var user: UserMessageModel? = null
        var userName: String = ""
        /** The ObjectBox store (search history). */
        lateinit var boxStore: BoxStore
    }

    override fun onCreate() {
        super.onCreate()
        com.blankj.utilcode.util.Utils.init(this)
        OkGo.init(this)
        Fresco.initialize(this)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        // boxStore is assigned only here. Reading it before onCreate throws
        // UninitializedPropertyAccessException.
        boxStore = MyObjectBox.builder().build()
        RongIM.init(this)
    }
}
