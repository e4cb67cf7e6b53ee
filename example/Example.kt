// The library's example: runs each operation once against the endpoint given as the first argument or in
// SUPPORTAUTHZ_ENDPOINT (the stand-in service, see README), with static credentials from the environment.
package example

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.supportauthz.SupportAuthZClient
import aws.sdk.kotlin.services.supportauthz.createSupportPermit
import aws.sdk.kotlin.services.supportauthz.deleteSupportPermit
import aws.sdk.kotlin.services.supportauthz.getAction
import aws.sdk.kotlin.services.supportauthz.getSupportPermit
import aws.sdk.kotlin.services.supportauthz.listActions
import aws.sdk.kotlin.services.supportauthz.listSupportPermitRequests
import aws.sdk.kotlin.services.supportauthz.listSupportPermits
import aws.sdk.kotlin.services.supportauthz.listTagsForResource
import aws.sdk.kotlin.services.supportauthz.model.ActionSet
import aws.sdk.kotlin.services.supportauthz.model.Condition
import aws.sdk.kotlin.services.supportauthz.model.ResourceSet
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus
import aws.sdk.kotlin.services.supportauthz.rejectSupportPermitRequest
import aws.sdk.kotlin.services.supportauthz.tagResource
import aws.sdk.kotlin.services.supportauthz.untagResource
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.days

/**
 * runBlocking lets main call the suspending client methods. The calls run one after another on a
 * single coroutine, and any call that throws ends the program with that exception.
 */
fun main(args: Array<String>): Unit = runBlocking {
    // The first argument wins over the environment variable. If neither is given, error throws
    // IllegalStateException before any client is built.
    val endpoint = args.firstOrNull() ?: System.getenv("SUPPORTAUTHZ_ENDPOINT")
        ?: error("give the service endpoint as the first argument or in SUPPORTAUTHZ_ENDPOINT")
    // use closes the client when the block ends, including on an exception. The client was given
    // no HTTP engine, so it uses one of its own, which is closed with the client.
    SupportAuthZClient {
        endpointUrl = Url.parse(endpoint)
        // Falls back to us-east-1 when AWS_REGION is unset.
        region = System.getenv("AWS_REGION") ?: "us-east-1"
        credentialsProvider = StaticCredentialsProvider {
            // The key values are read from the environment once, here, so later changes to those
            // variables do not reach this client.
            accessKeyId = System.getenv("AWS_ACCESS_KEY_ID")
            secretAccessKey = System.getenv("AWS_SECRET_ACCESS_KEY")
        }
    }.use { client ->
        val created = client.createSupportPermit {
            // No clientToken is set, so one is filled in when the request is sent.
            name = "example-permit"
            description = "Lets support describe instances for a week"
            supportCaseDisplayId = "case-1001"
            tags = mapOf("team" to "ops")
            permit {
                actions = ActionSet.Actions(listOf("ec2:DescribeInstances"))
                // The fully qualified name is needed because plain Unit would mean kotlin.Unit,
                // not the service model type.
                resources = ResourceSet.AllResourcesInRegion(aws.sdk.kotlin.services.supportauthz.model.Unit { })
                // The permit stops applying seven days after the current time on this machine's
                // clock.
                conditions = listOf(Condition.AllowBefore(Instant.now() + 7.days))
            }
        }
        println("created: $created")
        // The ARN from the create response identifies the permit in every later call on it, up to
        // the delete.
        println("got: ${client.getSupportPermit { supportPermitIdentifier = created.arn }}")
        // Only the first page, of at most 10 permits, is printed; nextToken is not followed.
        println("permits: ${client.listSupportPermits { maxResults = 10 }.supportPermits.map { it.name }}")
        // The two listings around untagResource show the tags before and after the env key is
        // removed.
        client.tagResource { resourceArn = created.arn; tags = mapOf("env" to "dev") }
        println("tags: ${client.listTagsForResource { resourceArn = created.arn }.tags}")
        client.untagResource { resourceArn = created.arn; tagKeys = listOf("env") }
        println("tags after untag: ${client.listTagsForResource { resourceArn = created.arn }.tags}")
        val actions = client.listActions { service = "ec2" }.actionSummaries
        println("ec2 actions: ${actions.map { it.action }}")
        // actions.first() throws NoSuchElementException if listActions returned no ec2 actions.
        println("action: ${client.getAction { action = actions.first().action }}")
        // The empty block sets no filter or paging, so only the first page of requests is read.
        val requests = client.listSupportPermitRequests { }.supportPermitRequests
        println("support permit requests: ${requests.map { "${it.requestArn} ${it.status}" }}")
        // Only the first pending request is rejected; when none is pending, nothing is rejected.
        requests.firstOrNull { it.status == SupportPermitRequestStatus.Pending }?.let { pending ->
            println("rejected: ${client.rejectSupportPermitRequest { requestArn = pending.requestArn }.requestArn}")
        }
        // The delete comes last, so every earlier call refers to a permit that still exists.
        println("deleted: ${client.deleteSupportPermit { supportPermitIdentifier = created.arn }.status}")
    }
}
