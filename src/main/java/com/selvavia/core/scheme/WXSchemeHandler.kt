/*
 * Inspects incoming WeChat requests so a message opened from WeChat can act as a deep link. Only
 * ShowMessageFromWX requests with a messageExt are parsed, and only hosts registered in its own
 * default SchemeManager are dispatched, so unknown hosts get no toast.
 */
package com.selvavia.core.scheme

import android.content.Context
import android.net.Uri
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import org.ixteren.fawx.FAWXOnReqInterceptorProcessor
import org.ixteren.fawx.IFAWXOnReqInterceptor

class WXSchemeHandler: IFAWXOnReqInterceptor {

    private val mSchemeManager = SchemeManager.default()

    override fun intercept(
        context: Context,
        req: BaseReq,
        processor: FAWXOnReqInterceptorProcessor
    ) {
        if (req is ShowMessageFromWX.Req) {
            val msg = req.message
            val data = msg.messageExt ?: return
            val uri = Uri.parse(data)
            if (uri.host != null) {
                if (mSchemeManager.contains(uri.host!!)) {
                    mSchemeManager.handle(context, uri)
                }
            }
        }
    }

}
