/*
 * Lazily builds one disk cache under the system temporary directory, returned by getDiskCache.
 */
package cache.disk

import okio.FileSystem

private val cacheLazy = lazy { createCache() }

private val cache by cacheLazy

private fun createCache(): DiskCache =
  DiskCache
    .Builder()
    .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache")
    .build()

fun getDiskCache(): DiskCache? = cache
