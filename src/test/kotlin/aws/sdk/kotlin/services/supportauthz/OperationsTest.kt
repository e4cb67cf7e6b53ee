// One test per service job, each through a client over HTTP to the stand-in service.
package aws.sdk.kotlin.services.supportauthz

import aws.sdk.kotlin.services.supportauthz.model.ActionSet
import aws.sdk.kotlin.services.supportauthz.model.Condition
import aws.sdk.kotlin.services.supportauthz.model.Permit
import aws.sdk.kotlin.services.supportauthz.model.ResourceSet
import aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.time.Duration.Companion.minutes

/**
 * Each test sends real requests through a client to the service started by withService. Several
 * tests rely on the data the service starts with, such as its three support permit requests and
 * its action catalogue.
 */
class OperationsTest {
    /**
     * Every member of the permit is set, so equality after a round trip checks actions, resources
     * and both condition types.
     */
    private val sentPermit = Permit {
        actions = ActionSet.Actions(listOf("ec2:DescribeInstances", "ec2:GetConsoleOutput"))
        resources = ResourceSet.Resources(listOf("arn:aws:ec2:us-east-1:123456789012:instance/i-0a1b2c3d4e5f67890"))
        // AllowBefore carries 250_000_000 nanoseconds, which checks that fractional seconds
        // survive the timestamp format in both directions.
        conditions = listOf(
            Condition.AllowAfter(Instant.fromEpochSeconds(1767225600)),
            Condition.AllowBefore(Instant.fromEpochSeconds(1767830400, 250_000_000)),
        )
    }
    /**
     * A KMS key ARN wrapped as the KmsKey variant of SigningKeyInfo. The tests check that the
     * variant comes back unchanged.
     */
    private val kmsKey = SigningKeyInfo.KmsKey("arn:aws:kms:us-east-1:123456789012:key/1234abcd-12ab-34cd-56ef-1234567890ab")

    @Test
    fun `create gives the permit back, equal from create, get, list and delete`() = withService { port ->
        client(port).use { c ->
            val created = c.createSupportPermit {
                name = "ops-access"
                description = "Lets support read console output"
                supportCaseDisplayId = "174120385601"
                tags = mapOf("team" to "ops", "env" to "prod")
                permit = sentPermit
                signingKeyInfo = kmsKey
            }
            assertEquals(sentPermit, created.permit)
            assertEquals(kmsKey, created.signingKeyInfo)
            assertEquals(mapOf("team" to "ops", "env" to "prod"), created.tags)
            assertEquals("Lets support read console output", created.description)
            assertEquals(SupportPermitStatus.Active, created.status)
            assertTrue(created.arn.startsWith("arn:aws:supportauthz:us-east-1:123456789012:support-permit/sp-"), created.arn)
            // The service sets createdAt when the permit is created. It must be no later than the
            // check time and at most one minute earlier.
            val now = Instant.now()
            assertTrue(created.createdAt + 1.minutes > now && created.createdAt <= now, "createdAt ${created.createdAt}")

            // These fields are shared by every view of the permit. Description and tags are
            // compared only for get, and status is checked per view, since delete changes it to
            // Deleting.
            val shared = listOf(created.arn, created.createdAt, created.name, created.permit, created.signingKeyInfo, created.supportCaseDisplayId)
            val got = c.getSupportPermit { supportPermitIdentifier = created.arn }
            assertEquals(shared, listOf(got.arn, got.createdAt, got.name, got.permit, got.signingKeyInfo, got.supportCaseDisplayId))
            assertEquals(listOf(created.description, created.tags, created.status), listOf(got.description, got.tags, got.status))

            val listed = c.listSupportPermits { }.supportPermits.single()
            assertEquals(shared, listOf(listed.arn, listed.createdAt, listed.name, listed.permit, listed.signingKeyInfo, listed.supportCaseDisplayId))
            assertEquals(SupportPermitStatus.Active, listed.status)

            val deleted = c.deleteSupportPermit { supportPermitIdentifier = created.arn }
            assertEquals(shared, listOf(deleted.arn, deleted.createdAt, deleted.name, deleted.permit, deleted.signingKeyInfo, deleted.supportCaseDisplayId))
            assertEquals(SupportPermitStatus.Deleting, deleted.status)
            // After the delete returns, the permit is already gone from the listing.
            assertEquals(emptyList<Any>(), c.listSupportPermits { }.supportPermits)
        }
    }

    @Test
    fun `list support permits goes page by page with maxResults and nextToken`() = withService { port ->
        client(port).use { c ->
            for (n in 1..3) {
                c.createSupportPermit {
                    name = "p$n"
                    permit { actions = ActionSet.AllActions(aws.sdk.kotlin.services.supportauthz.model.Unit { }) }
                }
            }
            // Three permits with maxResults 2 give a full page with a token, then a last page of
            // one permit without a token, both in creation order.
            val first = c.listSupportPermits { maxResults = 2 }
            assertEquals(listOf("p1", "p2"), first.supportPermits.map { it.name })
            assertNotNull(first.nextToken)
            val second = c.listSupportPermits { maxResults = 2; nextToken = first.nextToken }
            assertEquals(listOf("p3"), second.supportPermits.map { it.name })
            assertNull(second.nextToken)
            // AllActions wraps the model's empty Unit, which is written as {}. Equality shows that
            // this union variant survives the round trip.
            assertEquals(ActionSet.AllActions(aws.sdk.kotlin.services.supportauthz.model.Unit { }), second.supportPermits[0].permit?.actions)
        }
    }

    @Test
    fun `list support permit requests filters by support case`() = withService { port ->
        client(port).use { c ->
            assertEquals(3, c.listSupportPermitRequests { }.supportPermitRequests.size)
            val request = c.listSupportPermitRequests { supportCaseDisplayId = "174120977302" }.supportPermitRequests.single()
            assertEquals("arn:aws:supportauthz:us-east-1:123456789012:support-permit-request/spr-9d03e6b81c2f4a77", request.requestArn)
            assertEquals(SupportPermitRequestStatus.Pending, request.status)
            assertEquals(Instant.fromEpochSeconds(1767312000), request.createdAt)
            val expected = Permit {
                actions = ActionSet.Actions(listOf("s3:GetBucketPolicy", "s3:ListBucket"))
                resources = ResourceSet.AllResourcesInRegion(aws.sdk.kotlin.services.supportauthz.model.Unit { })
                conditions = listOf(Condition.AllowBefore(Instant.fromEpochSeconds(1768435200)))
            }
            assertEquals(expected, request.permit)
        }
    }

    @Test
    fun `reject turns a pending support permit request rejected`() = withService { port ->
        client(port).use { c ->
            val arn = "arn:aws:supportauthz:us-east-1:123456789012:support-permit-request/spr-4f1c2a9e7b3d5a60"
            // Reject returns the ARN it was given. The request tied to case 174120385601 is this
            // one, and it must now be Rejected, with updatedAt later than createdAt.
            assertEquals(arn, c.rejectSupportPermitRequest { requestArn = arn }.requestArn)
            val after = c.listSupportPermitRequests { supportCaseDisplayId = "174120385601" }.supportPermitRequests.single()
            assertEquals(SupportPermitRequestStatus.Rejected, after.status)
            assertTrue(after.updatedAt > after.createdAt)
        }
    }

    @Test
    fun `get action returns the catalogue entry`() = withService { port ->
        client(port).use { c ->
            val action = c.getAction { action = "s3:ListBucket" }
            // Comparing the three fields as one list reports every mismatch in a single failure.
            assertEquals(listOf("s3:ListBucket", "List the objects in an S3 bucket", "s3"), listOf(action.action, action.description, action.service))
        }
    }

    @Test
    fun `list actions filters by service and goes page by page`() = withService { port ->
        client(port).use { c ->
            val first = c.listActions { service = "ec2"; maxResults = 2 }
            // The ec2 filter leaves three actions. Pages of 2 give two actions and a token, then
            // one action and no token, in the order shown.
            assertEquals(listOf("ec2:DescribeInstances", "ec2:DescribeSecurityGroups"), first.actionSummaries.map { it.action })
            assertNotNull(first.nextToken)
            val second = c.listActions { service = "ec2"; maxResults = 2; nextToken = first.nextToken }
            assertEquals(listOf("ec2:GetConsoleOutput"), second.actionSummaries.map { it.action })
            assertEquals("Read the console output of an EC2 instance", second.actionSummaries[0].description)
            assertNull(second.nextToken)
        }
    }

    @Test
    fun `tag, list tags and untag a resource`() = withService { port ->
        client(port).use { c ->
            val arn = c.createSupportPermit {
                name = "tagged"
                tags = mapOf("team" to "ops")
                permit { actions = ActionSet.Actions(listOf("s3:ListBucket")) }
            }.arn
            c.tagResource { resourceArn = arn; tags = mapOf("env" to "dev", "owner" to "alice", "team" to "sre") }
            // tagResource merges tags: team is overwritten to sre, and env and owner are added.
            // Map equality ignores order.
            assertEquals(mapOf("team" to "sre", "env" to "dev", "owner" to "alice"), c.listTagsForResource { resourceArn = arn }.tags)
            // The keys are sent as tagKeys=env&tagKeys=owner. Only those keys are removed, which
            // leaves team.
            c.untagResource { resourceArn = arn; tagKeys = listOf("env", "owner") }
            assertEquals(mapOf("team" to "sre"), c.listTagsForResource { resourceArn = arn }.tags)
        }
    }
}
