/*
 * Adapts a DiskLruCache to the DiskCache interface. Caller keys are hashed before every lookup,
 * and each entry holds two files: index 0 for data and index 1 for metadata. Editors and snapshots
 * are wrapped so callers can turn an editor into a snapshot or reopen a snapshot for editing.
 */
package cache.disk

import kotlin.coroutines.CoroutineContext

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

public class RealDiskCache(
  public val maxSize: Long,
  public val directory: Path,
  override val fileSystem: FileSystem,
  context: CoroutineContext,
) : DiskCache {

  /**
   * The value count of 2 gives each entry the two files that data() and metadata() read.
   */
  private val cache =
    DiskLruCache(
      fileSystem,
      directory,
      context,
      maxSize,
      3, // app version
      2, // value count
    )

  /**
   * Any key becomes a 64-character hex SHA-256 string, so entry names have a fixed length and use
   * only hex characters.
   */
  private fun keyFor(key: String): String = key.encodeUtf8().sha256().hex()

  override fun openEditor(key: String): DiskCache.Editor? = cache.edit(keyFor(key))?.let(::RealEditor)

  override fun openSnapshot(key: String): DiskCache.Snapshot? = cache.get(keyFor(key))?.let(::RealSnapshot)

  private class RealEditor(
    private val editor: DiskLruCache.Editor,
  ) : DiskCache.Editor {
    override fun data(): Path = editor.file(0)

    override fun metadata(): Path = editor.file(1)

    override fun abort() = editor.abort()

    override fun snapshot(): DiskCache.Snapshot? = editor.snapshot()?.let(::RealSnapshot)
  }

  private class RealSnapshot(
    private val snapshot: DiskLruCache.Snapshot,
  ) : DiskCache.Snapshot {
    override fun data(): Path = snapshot.file(0)

    override fun metadata(): Path = snapshot.file(1)

    override fun edit(): DiskCache.Editor? = snapshot.edit()?.let(::RealEditor)

    override fun close() = snapshot.close()
  }

  public companion object {
  }
}
