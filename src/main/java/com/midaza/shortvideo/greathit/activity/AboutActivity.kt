/*
 * Shows an about screen. onCreate inflates the layout and calls showAppVersion, which fills in the
 * version name and then wires the click listeners. The back, agreement and privacy rows either
 * finish the activity or open policy pages through the router, and each handler then reports the
 * click to analytics. Tapping the app name counts down a per-instance counter; once it reaches
 * zero, the hidden info text shows channel, device and SDK details, and tapping that text copies
 * them to the clipboard. Views are looked up through a small id-keyed cache.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xiang.yun.common.base.services.IModuleSceneAdService

import unnamed.ActivityChannelUtils
import unnamed.AppRouter
import unnamed.ChannelUtils
import unnamed.ClipboardHelper
import unnamed.DeviceIdUtils
import unnamed.ModuleServices

/**
 * @Description 关于
 *
 */
class AboutActivity : Activity() {

    /**
     * Clicks left before the hidden info appears. It lives only as long as this activity instance,
     * so reopening the screen starts again at 8.
     */
    private var clickCountdown = 8
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    private fun findViewCached(@IdRes id: Int): View? {
        // Returns the cached view when present; otherwise it looks the view up and stores it only
        // if found, so a missing id is searched again on every call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }


    /**
     * 显示应用版本号，并绑定点击事件
     */
    private fun showAppVersion() {
        //显示应用版本号
        findViewCached(R.id.about_app_version).let {
            (it as TextView).text = String.format("Version %s", AppUtils.getAppVersionName())
        }
        bindClickListeners()
    }

    /**
     * 复制文本到剪贴板，如果文本视图不为空且文本不为空
     *
     * @param textView 要复制文本的文本视图
     */
    private fun copyText(textView: TextView?) {
        // 检查文本视图是否不为空且文本不为空
        if (textView != null && !TextUtils.isEmpty(textView.text)) {
            // 将文本复制到剪贴板
            ClipboardHelper.copyText(this, textView.text.toString())

            // 显示一个短暂的提示，告知用户文本已被复制
            ToastUtils.showShort("复制成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // showAppVersion also binds every click listener, so it must run after setContentView,
        // when the cast views can be found in the inflated layout.
        showAppVersion()
    }

    /**
     * 绑定各种视图的点击事件监听器到指定的点击响应函数上
     */
    private fun bindClickListeners() {
        val activity: AboutActivity = this
        // 返回按钮的点击事件
        (findViewCached(R.id.about_back) as ImageView).setOnClickListener { v: View? ->
            activity.onBackClick(
                activity,
                v
            )
        }

        // 协议布局的点击事件
        (findViewCached(R.id.about_proto) as LinearLayout).setOnClickListener { v: View? ->
            activity.onProtoClick(
                activity,
                v
            )
        }

        // 隐私政策的点击事件
        (findViewCached(R.id.about_privacy) as LinearLayout).setOnClickListener { v: View? ->
            activity.onPrivacyClick(
                activity,
                v
            )
        }

        // 应用名在点击事件中的特殊处理
        (findViewCached(R.id.about_app_name) as TextView).setOnClickListener { v: View? ->
            activity.onAppNameClick(
                activity,
                v
            )
        }
        // 应用渠道信息的点击事件
        (findViewCached(R.id.app_info) as TextView).setOnClickListener { v: View? ->
            activity.onAppInfoClick(
                activity,
                v
            )
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(activity: AboutActivity, view: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onProtoClick(activity: AboutActivity, view: View?) {
        AppRouter.getInstance().getPolicyNavigator().openUserAgreement(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPrivacyClick(activity: AboutActivity, view: View?) {
        AppRouter.getInstance().getPolicyNavigator().openPrivacyPolicy(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 连续点击应用名，倒计时结束后展示渠道和设备信息
     */
    @SensorsDataInstrumented
    private fun onAppNameClick(activity: AboutActivity, view: View?) {
        val countdown = activity.clickCountdown
        // Trace from the start value 8: clicks one to eight lower the counter to 7 through 0, with
        // a toast at 3, 2, 1 and 0. The ninth and every later click take this branch and rewrite
        // the info text.
        if (countdown == 0) {
            (activity.findViewCached(R.id.app_info) as TextView).visibility = View.VISIBLE
            // The service is fetched again on each such click and cast to the scene ad service
            // interface so its SDK version name can be read.
            val service = ModuleServices.getService(IModuleSceneAdService::class.java) as IModuleSceneAdService
            (activity.findViewCached(R.id.app_info) as TextView).text = String.format(
                "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                ChannelUtils.getChannel(activity),
                ChannelUtils.getOriginalChannel(activity),
                ActivityChannelUtils.getActivityChannel(),
                DeviceIdUtils.getDeviceId(activity),
                service.sdkVersionName
            )
        } else {
            val remaining = countdown - 1
            activity.clickCountdown = remaining
            if (remaining <= 3) {
                ToastUtils.showShort(String.format("还有%s展示设备信息", remaining))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAppInfoClick(activity: AboutActivity, view: View?) {
        // Copies whatever the info text currently holds; if that text is empty, copyText does
        // nothing and shows no toast.
        activity.copyText(activity.findViewCached(R.id.app_info) as TextView?)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the push tracking helper after the platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
