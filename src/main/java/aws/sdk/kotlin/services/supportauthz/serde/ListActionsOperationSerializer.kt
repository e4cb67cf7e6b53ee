/*
 * Builds a GET request to /actions for ListActions, putting the request's optional fields into the
 * query string.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListActionsOperationSerializer : HttpSerializer.NonStreaming<ListActionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListActionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/actions"
            // Values are added decoded and encoded with the SmithyLabel rules. A null field adds
            // no parameter, and maxResults = 25 becomes maxResults=25.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
                input.service?.let { add("service", it) }
            }
        }
        return builder
    }
}
