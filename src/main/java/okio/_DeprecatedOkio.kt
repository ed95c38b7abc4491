/*
 * Gives object-style access to Okio's stream adapters, with each member forwarding its arguments
 * unchanged to the matching Okio function and returning that result. The @Throws annotations only
 * declare checked exceptions for Java callers.
 */
package okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

object _DeprecatedOkio {
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink = Okio.appendingSink(file)

    fun blackhole(): Sink = Okio.blackhole()

    fun buffer(sink: Sink): BufferedSink = Okio.buffer(sink)

    fun buffer(source: Source): BufferedSource = Okio.buffer(source)

    @Throws(IOException::class)
    fun sink(socket: Socket): Sink = Okio.sink(socket)

    fun sink(outputStream: OutputStream): Sink = Okio.sink(outputStream)

    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption): Sink = Okio.sink(path, *options)

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source = Okio.source(file)

    fun source(inputStream: InputStream): Source = Okio.source(inputStream)

    @Throws(IOException::class)
    fun source(socket: Socket): Source = Okio.source(socket)

    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption): Source = Okio.source(path, *options)

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink = Okio.sink(file)
}
