/*
 * Wraps an okio Sink so that IOExceptions from write, flush or close go to a callback instead of
 * being thrown. After the first failure, later writes drop their data.
 */
package cache.disk

import java.io.IOException

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class FaultHidingSink(
  private val delegate: Sink,
  private val onException: (errorCode: IOException) -> Unit,
) : Sink {
  private var failed = false

  override fun close() {
    try {
      delegate.close()
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }

  override fun flush() {
    try {
      delegate.flush()
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }

  override fun timeout(): Timeout = delegate.timeout()

  override fun write(
    source: Buffer,
    byteCount: Long,
  ) {
    if (failed) {
      // Skipping still consumes byteCount bytes from the source, as a Sink must, though nothing
      // reaches the delegate.
      source.skip(byteCount)
      return
    }
    try {
      delegate.write(source, byteCount)
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }
}
