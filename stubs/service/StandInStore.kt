// Stand-in SupportAuthZ service used for trying and testing the client (the real service can't be had here): in-memory state.
package standin.supportauthz

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.security.SecureRandom

/**
 * The service's state: the seeded action catalogue and support permit requests, and the permits
 * clients create. Every answer is a JSON object in the client's wire shape; failures throw [ApiError].
 */
internal class StandInStore(seed: JsonNode, private val account: String, private val permitQuota: Int) {
    private class Permit(
        val seq: Long, val id: String, val arn: String, val createdAt: BigDecimal, val name: String,
        val description: String?, val permit: JsonNode, val signingKeyInfo: JsonNode?,
        val supportCaseDisplayId: String?, val tags: MutableMap<String, String>,
    ) {
        var status = "ACTIVE"
    }

    private val actions: List<ObjectNode> = seed.path("actions").map { it.deepCopy<ObjectNode>() }
    private val requests: List<ObjectNode> = seed.path("supportPermitRequests").map { it.deepCopy<ObjectNode>() }
    /**
     * Created permits exist only in this map and vanish when the process stops, unlike the hosted
     * service, which keeps them.
     */
    private val permits = LinkedHashMap<String, Permit>() // by id, in creation order
    private val byClientToken = HashMap<String, Permit>()
    private var nextSeq = 0L
    private val random = SecureRandom()

    @Synchronized
    fun createPermit(body: JsonNode, region: String): JsonNode {
        if (!body.isObject) invalid("The request body must be a JSON object")
        val name = text(body, "name")
        if (name.isNullOrEmpty()) invalid("name must be a non-empty string")
        val permit = body.get("permit")?.takeIf { it.isObject } ?: invalid("permit must be an object")
        val signingKeyInfo = body.get("signingKeyInfo")?.takeIf { !it.isNull }
        if (signingKeyInfo != null && !signingKeyInfo.isObject) invalid("signingKeyInfo must be an object")
        val description = text(body, "description")
        val caseId = text(body, "supportCaseDisplayId")
        val tags = tagMap(body.get("tags"))
        val token = text(body, "clientToken")
        token?.let { byClientToken[it] }?.let { return view(it, description = true, tags = true) }
        if (permits.size >= permitQuota) {
            throw ApiError(
                402, "ServiceQuotaExceededException", "You have reached the quota of $permitQuota support permits",
                mapOf("quotaCode" to "SupportPermitsPerAccount", "resourceId" to name,
                    "resourceType" to "SupportPermit", "serviceCode" to "supportauthz"),
            )
        }
        val id = "sp-" + ByteArray(8).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        val arn = "arn:aws:supportauthz:$region:$account:support-permit/$id"
        val p = Permit(nextSeq++, id, arn, now(), name, description, permit, signingKeyInfo, caseId, tags)
        permits[id] = p
        if (token != null) byClientToken[token] = p
        return view(p, description = true, tags = true)
    }

    @Synchronized
    fun listPermits(maxResults: String?, nextToken: String?): JsonNode =
        page("supportPermits", permits.values.map { it.seq to view(it, description = false, tags = false) },
            maxResults, nextToken, nextSeq)

    @Synchronized
    fun getPermit(identifier: String): JsonNode = view(find(identifier), description = true, tags = true)

    @Synchronized
    fun deletePermit(identifier: String): JsonNode {
        val p = find(identifier)
        permits.remove(p.id)
        p.status = "DELETING"
        return view(p, description = true, tags = false)
    }

    @Synchronized
    fun listRequests(caseId: String?, maxResults: String?, nextToken: String?): JsonNode {
        val items = requests.withIndex().filter { caseId == null || it.value.path("supportCaseDisplayId").asText() == caseId }
        return page("supportPermitRequests", items.map { it.index.toLong() to it.value.deepCopy() },
            maxResults, nextToken, requests.size.toLong())
    }

    @Synchronized
    fun rejectRequest(requestArn: String): JsonNode {
        val r = requests.firstOrNull { it.path("requestArn").asText() == requestArn }
            ?: notFound(requestArn, "SupportPermitRequest")
        val status = r.path("status").asText()
        if (status != "PENDING") throw ApiError(409, "ConflictException", "The support permit request is $status, not PENDING")
        r.put("status", "REJECTED").put("updatedAt", now())
        return JSON.createObjectNode().put("requestArn", requestArn)
    }

    fun listActions(service: String?, maxResults: String?, nextToken: String?): JsonNode {
        val items = actions.withIndex().filter { service == null || it.value.path("service").asText() == service }
        return page("actionSummaries", items.map { it.index.toLong() to it.value }, maxResults, nextToken, actions.size.toLong())
    }

    fun getAction(action: String): JsonNode =
        actions.firstOrNull { it.path("action").asText() == action } ?: notFound(action, "Action")

    @Synchronized
    fun tagResource(arn: String, body: JsonNode): JsonNode {
        if (!body.isObject || body.get("tags")?.isObject != true) invalid("tags must be an object")
        val tags = tagMap(body.get("tags"))
        findByArn(arn).tags.putAll(tags)
        return JSON.createObjectNode()
    }

    @Synchronized
    fun listTags(arn: String): JsonNode = JSON.createObjectNode().also { out ->
        val tags = out.putObject("tags")
        findByArn(arn).tags.forEach { (k, v) -> tags.put(k, v) }
    }

    @Synchronized
    fun untagResource(arn: String, tagKeys: List<String>): JsonNode {
        findByArn(arn).tags.keys.removeAll(tagKeys.toSet())
        return JSON.createObjectNode()
    }

    private fun find(identifier: String): Permit =
        permits[identifier] ?: permits.values.firstOrNull { it.arn == identifier } ?: notFound(identifier, "SupportPermit")

    private fun findByArn(arn: String): Permit = permits.values.firstOrNull { it.arn == arn } ?: notFound(arn, "SupportPermit")

    private fun view(p: Permit, description: Boolean, tags: Boolean): ObjectNode = JSON.createObjectNode().apply {
        put("arn", p.arn)
        put("createdAt", p.createdAt)
        if (description && p.description != null) put("description", p.description)
        put("name", p.name)
        set<JsonNode>("permit", p.permit.deepCopy())
        if (p.signingKeyInfo != null) set<JsonNode>("signingKeyInfo", p.signingKeyInfo.deepCopy())
        put("status", p.status)
        if (p.supportCaseDisplayId != null) put("supportCaseDisplayId", p.supportCaseDisplayId)
        if (tags && p.tags.isNotEmpty()) putObject("tags").also { t -> p.tags.forEach { (k, v) -> t.put(k, v) } }
    }

    /** One page of [items] (sequence number, JSON) under [listName]; nextToken is the next item's sequence number. */
    private fun page(listName: String, items: List<Pair<Long, JsonNode>>, maxResults: String?, nextToken: String?, tokenLimit: Long): JsonNode {
        val max = if (maxResults == null) 20 else maxResults.toIntOrNull()?.takeIf { it in 1..100 }
            ?: invalid("maxResults must be an integer from 1 to 100")
        val start = if (nextToken.isNullOrEmpty()) 0L else nextToken.toLongOrNull()?.takeIf { it in 0..tokenLimit }
            ?: invalid("Invalid nextToken")
        val rest = items.filter { it.first >= start }
        return JSON.createObjectNode().also { out ->
            out.putArray(listName).addAll(rest.take(max).map { it.second })
            if (rest.size > max) out.put("nextToken", rest[max].first.toString())
        }
    }

    private fun text(body: JsonNode, field: String): String? {
        val v = body.get(field)
        if (v == null || v.isNull) return null
        return if (v.isTextual) v.asText() else invalid("$field must be a string")
    }

    private fun tagMap(node: JsonNode?): MutableMap<String, String> {
        val out = LinkedHashMap<String, String>()
        if (node == null || node.isNull) return out
        if (!node.isObject) invalid("tags must be an object")
        for ((k, v) in node.properties()) out[k] = if (v.isTextual) v.asText() else invalid("tag '$k' must have a string value")
        return out
    }

    private fun invalid(message: String): Nothing = throw ApiError(400, "ValidationException", message)

    private fun notFound(id: String, type: String): Nothing = throw ApiError(
        404, "ResourceNotFoundException", "$type '$id' was not found", mapOf("resourceId" to id, "resourceType" to type),
    )

    /** Now in epoch seconds with a millisecond fraction. */
    private fun now(): BigDecimal = BigDecimal.valueOf(System.currentTimeMillis(), 3)
}
