package aws.sdk.kotlin.services.supportauthz.endpoints.internal

/**
 * A group of regions that share DNS suffixes.
 */
internal class Partition(
    val name: String,
    val regions: Set<String>,
    val regionRegex: Regex,
    val dualStackDnsSuffix: String,
)

private val partitions = listOf(
    Partition(
        "aws",
        setOf("us-east-1", "us-east-2", "us-west-1", "us-west-2", "eu-west-1", "eu-central-1", "ap-southeast-1", "ap-northeast-1"),
        Regex("^(us|eu|ap|sa|ca|me|af|il|mx)\\-\\w+\\-\\d+$"),
        "api.aws",
    ),
    Partition("aws-cn", setOf("cn-north-1", "cn-northwest-1"), Regex("^cn\\-\\w+\\-\\d+$"), "api.amazonwebservices.com.cn"),
    Partition("aws-us-gov", setOf("us-gov-west-1", "us-gov-east-1"), Regex("^us\\-gov\\-\\w+\\-\\d+$"), "api.aws"),
)

/**
 * The partition that lists [region] or whose region pattern matches it, or null.
 */
internal fun partition(region: String): Partition? =
    partitions.firstOrNull { region in it.regions } ?: partitions.firstOrNull { it.regionRegex.matches(region) }
