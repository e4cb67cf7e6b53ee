// Stand-in for the SDK's tracing span interceptor: no tracing host here, so it does nothing.
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

/** Does nothing: there is no tracing backend in this stand-in. */
public object AwsSpanInterceptor : HttpInterceptor
