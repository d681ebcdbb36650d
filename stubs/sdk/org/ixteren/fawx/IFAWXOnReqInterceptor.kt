// Stand-in for the WeChat wrapper's incoming-request interceptor (org.ixteren.fawx.IFAWXOnReqInterceptor).
package org.ixteren.fawx

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq

interface IFAWXOnReqInterceptor {
    fun intercept(context: Context, req: BaseReq, processor: FAWXOnReqInterceptorProcessor)
}
