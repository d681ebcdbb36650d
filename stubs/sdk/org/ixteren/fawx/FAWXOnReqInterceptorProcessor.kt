// Stand-in for the WeChat wrapper's interceptor chain handle (org.ixteren.fawx.FAWXOnReqInterceptorProcessor); a type only.
package org.ixteren.fawx

interface FAWXOnReqInterceptorProcessor
