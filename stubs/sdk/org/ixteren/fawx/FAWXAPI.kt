// Stand-in for the WeChat wrapper org.ixteren.fawx.FAWXAPI (the WeChat OpenSDK types are the served ones).
// WeChat is looked up on the device; a request is never sent and is answered "cancelled" at once.
package org.ixteren.fawx

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

object FAWXAPI {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    private val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    fun isWechatAppInstalled(): Boolean =
        context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE) != null

    fun openWechatApp() {
        context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun sendReq(req: BaseReq, callback: (BaseResp) -> Unit) {
        val resp = SendAuth.Resp()
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        resp.transaction = req.transaction
        if (req is SendAuth.Req) resp.state = req.state
        callback(resp)
    }
}
