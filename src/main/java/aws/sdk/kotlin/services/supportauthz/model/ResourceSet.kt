package aws.sdk.kotlin.services.supportauthz.model

/**
 * Scope of resources covered by a request: either all resources in a region or a list of specific resources.
 */
sealed class ResourceSet {
    /**
     * Covers all resources in the region.
     */
    data class AllResourcesInRegion(val value: Unit) : ResourceSet()

    /**
     * Covers only the listed resources.
     */
    data class Resources(val value: List<String>) : ResourceSet()

    /**
     * Sdk unknown resource set.
     */
    object SdkUnknown : ResourceSet()

    /**
     * Throws ClassCastException unless this is AllResourcesInRegion; the OrNull form returns null
     * instead, and for SdkUnknown too.
     */
    fun asAllResourcesInRegion(): Unit = (this as AllResourcesInRegion).value

    fun asAllResourcesInRegionOrNull(): Unit? = (this as? AllResourcesInRegion)?.value

    fun asResources(): List<String> = (this as Resources).value

    fun asResourcesOrNull(): List<String>? = (this as? Resources)?.value
}
