// Building, closing and deriving clients; where requests go; which auth scheme signs them.
package aws.sdk.kotlin.services.supportauthz

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.supportauthz.auth.DefaultSupportAuthZAuthSchemeProvider
import aws.sdk.kotlin.services.supportauthz.auth.SupportAuthZAuthSchemeParameters
import aws.sdk.kotlin.services.supportauthz.auth.SupportAuthZAuthSchemeProvider
import aws.sdk.kotlin.services.supportauthz.endpoints.DefaultSupportAuthZEndpointProvider
import aws.sdk.kotlin.services.supportauthz.endpoints.SupportAuthZEndpointParameters
import aws.sdk.kotlin.services.supportauthz.model.ActionSet
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.defaultAwsSigner
import aws.smithy.kotlin.runtime.businessmetrics.serviceEndpointOverride
import aws.smithy.kotlin.runtime.client.endpoints.EndpointProviderException
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.HttpSigner
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.auth.sigV4
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.net.url.Url
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test

/**
 * Most tests call the service listening on the port that withService supplies. The others hand the
 * client a ScriptedEngine and inspect the requests it recorded or whether it was closed.
 */
class ClientConfigTest {
    @Test
    fun `a client closes the engine it made, but not one the caller gave it`() = withService { port ->
        val own = client(port)
        // With no filter the service returns six summaries. This proves the client works before it
        // is closed.
        assertEquals(6, own.listActions { }.actionSummaries.size)
        own.close()
        // After close, a call on the same client fails on the client side with a ClientException
        // whose message mentions closed.
        val e = thrown<ClientException> { own.listActions { } }
        assertTrue(e.message!!.contains("closed"), e.message)

        // This engine belongs to the caller. It answers every request with an empty list. After
        // use{} closes the client, the engine must still be open and must have served exactly one
        // request.
        val given = ScriptedEngine { response(200, """{"actionSummaries":[]}""") }
        client(port) { httpClient = given }.use { it.listActions { } }
        assertFalse(given.closed)
        assertEquals(1, given.requests.size)
    }

    @Test
    fun `withConfig gives a client that uses the new endpoint and keys while the first keeps its own`() = withService { portA ->
        withService(accessKey = "AKIDOTHER", secretKey = "other-secret") { portB ->
            val first = client(portA)
            // withConfig keeps the first client's other settings and replaces only the endpoint
            // and the credentials. The keys must match the ones the second service was started
            // with, or that service would refuse the signature.
            val second = first.withConfig {
                endpointUrl = Url.parse("http://127.0.0.1:$portB")
                credentialsProvider = StaticCredentialsProvider { accessKeyId = "AKIDOTHER"; secretAccessKey = "other-secret" }
            }
            second.createSupportPermit { name = "on-b"; permit { actions = ActionSet.Actions(listOf("s3:ListBucket")) } }
            assertEquals(listOf("on-b"), second.listSupportPermits { }.supportPermits.map { it.name })
            // The two services keep separate state. The permit created through second is therefore
            // missing from first's listing.
            assertEquals(emptyList<Any>(), first.listSupportPermits { }.supportPermits)
            // The derived client shares the engine: closing the first must leave it open for the second.
            first.close()
            assertEquals(1, second.listSupportPermits { }.supportPermits.size)
            second.close()
        }
    }

    @Test
    fun `the endpoint provider resolves custom endpoints, regions and FIPS, and refuses bad settings`() = runBlocking<Unit> {
        val provider = DefaultSupportAuthZEndpointProvider()
        // resolve builds fresh parameters from the block on each call and hands them to the
        // default provider, so the cases below do not affect each other.
        suspend fun resolve(block: SupportAuthZEndpointParameters.Builder.() -> Unit) = provider.resolveEndpoint(SupportAuthZEndpointParameters(block))

        // An explicit endpoint wins over the region and comes back unchanged, path included. It is
        // flagged with serviceEndpointOverride, while endpoints derived from a region carry no
        // flag.
        val custom = resolve { endpoint = "http://127.0.0.1:8099/base"; region = "us-east-1" }
        assertEquals(Url.parse("http://127.0.0.1:8099/base"), custom.uri)
        assertEquals(true, custom.attributes.getOrNull(serviceEndpointOverride))

        val regional = resolve { region = "us-east-1" }
        assertEquals(Url.parse("https://supportauthz.us-east-1.api.aws"), regional.uri)
        assertNull(regional.attributes.getOrNull(serviceEndpointOverride))
        // The host suffix follows the region: cn-north-1 gets the China domain. The test expects
        // ap-south-7 to resolve under api.aws, and moon-base-1 below to fail.
        assertEquals(Url.parse("https://supportauthz.cn-north-1.api.amazonwebservices.com.cn"), resolve { region = "cn-north-1" }.uri)
        assertEquals(Url.parse("https://supportauthz.ap-south-7.api.aws"), resolve { region = "ap-south-7" }.uri)
        // With useFips set, -fips is added to the service part of the host.
        assertEquals(Url.parse("https://supportauthz-fips.us-east-1.api.aws"), resolve { region = "us-east-1"; useFips = true }.uri)

        // The provider refuses three inputs: a custom endpoint combined with FIPS, parameters with
        // no region at all, and a region that resolves to nothing.
        thrown<EndpointProviderException> { resolve { endpoint = "http://127.0.0.1:8099"; region = "us-east-1"; useFips = true } }
        thrown<EndpointProviderException> { resolve { } }
        thrown<EndpointProviderException> { resolve { region = "moon-base-1" } }
    }

    @Test
    fun `a client sends to the endpoint its region and FIPS setting resolve to`() = runBlocking<Unit> {
        val engine = ScriptedEngine { response(200, """{"actionSummaries":[]}""") }
        SupportAuthZClient {
            region = "us-west-2"
            useFips = true
            credentialsProvider = StaticCredentialsProvider { accessKeyId = ACCESS_KEY; secretAccessKey = SECRET_KEY }
            httpClient = engine
        }.use { it.listActions { service = "ec2" } }
        // Only the region and the FIPS flag decide the host. The engine captures the request, so
        // its scheme, host, path and query are checked without any network call, and service = ec2
        // becomes the query string.
        val url = engine.requests.single().url
        assertEquals(listOf("https", "supportauthz-fips.us-west-2.api.aws", "/actions", "service=ec2"), listOf(url.scheme, url.host, url.encodedPath, url.encodedQuery))
    }

    /** A second auth scheme that signs as SigV4 does with the test keys, counting its uses. */
    private class CountingScheme : AuthScheme {
        /**
         * Each call of signer adds one to uses. Tests read it to tell whether this scheme, and not
         * the built-in SigV4, signed a request.
         */
        var uses = 0
        /**
         * The id must equal the AuthSchemeId that the tests offer and prefer. The client matches
         * an offered option to a configured scheme by this id.
         */
        override val schemeId = AuthSchemeId("test#counting")
        private val sigV4 = SigV4AuthScheme(defaultAwsSigner, "supportauthz")
        override val signer = HttpSigner { context, request, identity -> uses++; sigV4.signer.sign(context, request, identity) }
        override fun identityProvider(identityProviderConfig: IdentityProviderConfig): IdentityProvider =
            StaticCredentialsProvider { accessKeyId = ACCESS_KEY; secretAccessKey = SECRET_KEY }
    }

    @Test
    fun `the auth scheme is SigV4 unless a configured scheme is offered first`() = withService { port ->
        val params = SupportAuthZAuthSchemeParameters { operationName = "GetAction" }
        val other = AuthSchemeId("test#counting")
        val sigV4Only = listOf(AuthSchemeId.awsSigV4)
        // Given only an operation name, the default provider offers SigV4 and nothing else.
        assertEquals(sigV4Only, DefaultSupportAuthZAuthSchemeProvider().resolveAuthScheme(params).map { it.schemeId })
        // A preference reorders what the service offers; it neither drops SigV4 nor adds schemes it doesn't offer.
        val preferring = DefaultSupportAuthZAuthSchemeProvider(null, listOf(other, AuthSchemeId.awsSigV4))
        assertEquals(sigV4Only, preferring.resolveAuthScheme(params).map { it.schemeId })

        // Configured and preferred, but not offered by the default provider: SigV4 still signs.
        val counting = CountingScheme()
        client(port) { authSchemes = listOf(counting); authSchemePreference = listOf(other) }.use { it.getAction { action = "s3:ListBucket" } }
        // uses is still 0 after the call, so no request went through CountingScheme.
        assertEquals(0, counting.uses)

        // A custom provider offers test#counting ahead of SigV4, and that scheme is configured, so
        // the client picks it. The request still passes at the service, because CountingScheme
        // signs through SigV4 with the right keys.
        client(port) {
            authSchemes = listOf(counting)
            authSchemeProvider = SupportAuthZAuthSchemeProvider { listOf(AuthOption(other), sigV4()) }
        }.use { it.getAction { action = "s3:ListBucket" } }
        // Exactly one signing happened, matching the single getAction call.
        assertEquals(1, counting.uses)

        // Offered first but not configured: the call falls back to the configured SigV4.
        client(port) { authSchemeProvider = SupportAuthZAuthSchemeProvider { listOf(AuthOption(other), sigV4()) } }.use { it.getAction { action = "s3:ListBucket" } }
    }
}
