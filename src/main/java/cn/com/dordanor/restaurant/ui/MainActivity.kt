/*
 * Main screen of the app: it hosts four tab fragments, connects the RongIM chat client, and checks
 * for app updates. init builds the tabs from parallel title and icon arrays, attaches the
 * fragments, then registers the self-update SDK before asking it to check. Update results arrive
 * through mSelfUpdateListener, which may open a dialog. initToolbar requests a chat token and
 * passes it to connect on success. A "close" bus event clears the saved password and returns to
 * LoginActivity.
 */
package cn.com.dordanor.restaurant.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.KeyEvent
import cn.com.dordanor.restaurant.R
import cn.com.dordanor.restaurant.app.MyApplication
import cn.com.dordanor.restaurant.base.BaseActivity
import cn.com.dordanor.restaurant.model.NetEntity
import cn.com.dordanor.restaurant.model.TabEntity
import cn.com.dordanor.restaurant.net.DialogCallback
import cn.com.dordanor.restaurant.ui.fragment.ClassifyFragment
import cn.com.dordanor.restaurant.ui.fragment.MainFragment
import cn.com.dordanor.restaurant.ui.fragment.MyInfoFrament
import cn.com.dordanor.restaurant.ui.fragment.ShoppingCarFragment
import cn.com.dordanor.restaurant.utill.FusionCode
import cn.com.dordanor.restaurant.utill.FusionField
import cn.com.dordanor.restaurant.utill.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.lzy.okgo.OkGo
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager
import com.tencent.tmselfupdatesdk.YYBDownloadListener
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo
import io.rong.imkit.RongIM
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.utils.SystemUtils
import io.rong.imkit.widget.provider.TextMessageItemProvider
import io.rong.imlib.RongIMClient
import io.rong.message.TextMessage
import okhttp3.Call
import okhttp3.Response
import java.util.ArrayList

class MainActivity : BaseActivity() {
    lateinit var mainTabBar: CommonTabLayout
    /**
     * Titles and the two icon arrays are read by the same index in init, so index i of each
     * describes one tab and both icon arrays must be at least as long as mTitles.
     */
    private val mTitles = arrayOf("首页", "分类", "购物车", "我的")
    private val mIconUnselectIds = intArrayOf(R.mipmap.icon_main_unclick, R.mipmap.icon_classify_unclick,
            R.mipmap.icon_buy_car_unclick,R.mipmap.icon_my_unclick
    )
    private val mIconSelectIds = intArrayOf(R.mipmap.icon_main_click, R.mipmap.icon_classify_click,
            R.mipmap.icon_buy_car_click,R.mipmap.icon_my_click
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * setTabData pairs fragments with tabs by position, so this order must follow mTitles.
     */
    var mFragments: ArrayList<Fragment> = ArrayList<Fragment>()




    /**
     * Used here to fetch the chat token rather than to build a toolbar. requestCheck is the
     * lowercase hex MD5 of uid followed directly by salt, sent next to the plain uid.
     */
    override fun initToolbar() {
        val params = HashMap<String, String>()
        params.put("uid", MyApplication.uid)
        val md5String = EncryptUtils.encryptMD5ToString(MyApplication.uid + MyApplication.salt)
        var lowerMd5String = md5String.toLowerCase()
        params.put("requestCheck",lowerMd5String )

        // Tagging with the activity groups this request under it in OkGo.
        val postRequest = OkGo.post(FusionField.getrytoken)
                .tag(this)
                .params(params)
        postRequest.execute(object : DialogCallback<NetEntity<String>>(this@MainActivity) {
            override fun onSuccess(entity: NetEntity<String>, call: Call, response: Response) {
                // Only an OK result code leads to connect; any other code is dropped with nothing
                // shown.
                if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.code) {
                    connect(entity.data)
                }
            }
        })
    }

    /**
     * 建立与融云服务器的连接
     */
    private fun connect(token: String) {

        // Connects only when the current process name equals the package name, so extra processes
        // of the app never open a second connection.
        if (applicationInfo.packageName == SystemUtils.getCurProcessName(applicationContext)) {

            RongIM.connect(token, object : RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                override fun onTokenIncorrect() {

                }

                /**
                 * 连接融云成功
                 *
                 * @param userid 当前 token 对应的用户 id
                 */
                override fun onSuccess(userid: String) {
                    Log.d("LoginActivity", "--onSuccess$userid")
                    RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
                    RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码
                 */
                override fun onError(errorCode: RongIMClient.ErrorCode) {

                }
            })
        }
    }
    /**
     * Runs on the main thread for RxBus events tagged "close"; the string payload is not read.
     */
    @Subscribe(tags = [Tag("close")], thread = EventThread.MAIN_THREAD)
    fun signOut(tag: String) {
        // Clears only the stored password from the LOGIN preferences; other keys stay.
        mSPUtils.remove("pwd")
        Utils.startActivity(mContext, LoginActivity::class.java)
        finish()

    }
     /**
      * Assigned in init, so a "close" event delivered before init would hit an uninitialised
      * lateinit and throw.
      */
     lateinit var mSPUtils: SPUtils
    override fun init() {
        super.init()
        mSPUtils = SPUtils.getInstance("LOGIN")
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }
        mFragments.add(MainFragment())
        mFragments.add(ClassifyFragment())
        mFragments.add(ShoppingCarFragment())
        mFragments.add(MyInfoFrament())
        mainTabBar = findViewById(R.id.mainTabBar) as CommonTabLayout
        mainTabBar.setTabData(mTabEntities,this,R.id.main_container,mFragments)
        // The SDK must be initialised first, because init is where the listeners that receive the
        // check result are registered.
        initSelfUpdateSDK()
        TMSelfUpdateManager.getInstance().checkSelfUpdate()


    }

    /**
     * Back sends the user to the launcher's home screen instead of finishing, so this activity
     * stays alive; other keys keep default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //判断按的是不是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * 更新提示弹窗(跳转应用宝页面查看更新)
     */

    private fun showNormalUpdateDialog(tmSelfUpdateUpdateInfo: TMSelfUpdateUpdateInfo) {
        // The dialog has only a positive button; it opens an external page through ACTION_VIEW.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("更新提示")
        builder.setPositiveButton("查看更新"
        ) { dialog, which ->

            val uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=cn.com.dordanor.restaurant&fromcase=40003")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        builder.create().show()
    }
    /**
     * Created during construction, so it already exists when init passes it to the SDK.
     */
    private val mSelfUpdateListener = object : ITMSelfUpdateListener{
        override fun onUpdateInfoReceived(tmSelfUpdateUpdateInfo: TMSelfUpdateUpdateInfo?) {

            if (null == tmSelfUpdateUpdateInfo) {
                return
            }

            // Status 1 ends handling with no dialog.
            if (tmSelfUpdateUpdateInfo.status == 1) {
                return
            }

            // Shows the dialog only for a strictly newer remote version: remote 12 against
            // installed 11 shows it, while 11 against 11 does not.
            if (tmSelfUpdateUpdateInfo.versioncode > AppUtils.getAppVersionCode()) {
                showNormalUpdateDialog(tmSelfUpdateUpdateInfo)
            }

        }

        override fun onDownloadAppStateChanged(stateCode: Int, errorCode: Int, message: String?) {
            TODO("not implemented")
        }

        override fun onDownloadAppProgressChanged(bytesDownloaded: Long, bytesTotal: Long) {
            TODO("not implemented")
        }
    }
    /**
     * 自更新SDK渠道号
     */
    private val SELF_UPDATE_CHANNEL = "YOUR_SELF_UPDATE_CHANNEL"
    /**
     * 应用宝下载状态变化接口的监听器
     */
    private val mDownloadYYBCallback = object : YYBDownloadListener{
        override fun onDownloadYYBProgressChanged(packageName: String?, bytesDownloaded: Long, bytesTotal: Long) {
            TODO("not implemented")
        }

        override fun onDownloadYYBStateChanged(packageName: String?, state: Int, errorCode: Int, message: String?) {
            TODO("not implemented")
        }

        override fun onCheckDownloadYYBState(packageName: String?, state: Int, bytesDownloaded: Long, bytesTotal: Long) {
            TODO("not implemented")
        }
    }

    /**
     * 初始化自更新SDK
     */
    private fun initSelfUpdateSDK() {

        //扩展信息
        val bundle = Bundle()
        // Extension data handed over as the last argument of the SDK init.
        bundle.putString("scene", "FOO")

        //初始化自更新SDK
        TMSelfUpdateManager.getInstance().init(applicationContext, SELF_UPDATE_CHANNEL, mSelfUpdateListener, mDownloadYYBCallback, bundle)

    }
    /**
     * Layout that must contain mainTabBar and main_container, which init looks up.
     */
    override fun setInflateId(): Int {
        return R.layout.activity_main
    }

    /**
     * Registers this provider for TextMessage with showSummaryWithName set to false; the class
     * body adds nothing to TextMessageItemProvider.
     */
    @ProviderTag(messageContent = TextMessage::class, showSummaryWithName = false)
    inner class MyTextMessageItemProvider : TextMessageItemProvider() {}
}
