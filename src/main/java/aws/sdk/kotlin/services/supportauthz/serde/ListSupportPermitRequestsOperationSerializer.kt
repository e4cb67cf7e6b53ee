/*
 * Builds the GET request for listing support permit requests, with a fixed path and no body. Up to
 * three optional input fields become query parameters, and each one is added only when it is
 * non-null.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for ListSupportPermitRequests operation
 */
public class ListSupportPermitRequestsOperationSerializer : HttpSerializer.NonStreaming<ListSupportPermitRequestsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSupportPermitRequestsRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET

            url {
                path.encoded = "/support-permit-requests"
                // Values are supplied decoded and encoded with the SmithyLabel rules. For example,
                // maxResults 25 becomes maxResults=25, while a null nextToken leaves that key out
                // of the query entirely.
                parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                    input.maxResults?.let {
                        add("maxResults", it.toString())
                    }
                    input.nextToken?.let {
                        add("nextToken", it)
                    }
                    input.supportCaseDisplayId?.let {
                        add("supportCaseDisplayId", it)
                    }
                }
            }
        }
    }
}
