/*
 * Checks the okio file helpers and the inflater extension. Writing, appending and reading a
 * temporary file must give back the bytes in order. Data deflated through a DeflaterSink must read
 * back unchanged through the inflating source.
 */
package okio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeprecatedOkioTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAppendsAndReadsFile() throws Exception {
        _DeprecatedOkio o = _DeprecatedOkio.INSTANCE;
        File f = tmp.newFile();
        BufferedSink sink = o.buffer(o.sink(f));
        // sink writes the file from the start, while appendingSink below adds after the existing
        // "ab". Together they must read back as "abcd".
        sink.writeUtf8("ab").close();
        sink = o.buffer(o.appendingSink(f));
        sink.writeUtf8("cd").close();
        assertEquals("abcd", o.buffer(o.source(f)).readUtf8());
    }

    @Test
    public void inflateReadsDeflatedBytes() throws Exception {
        Buffer deflated = new Buffer();
        // Closing the buffered sink finishes the deflate stream, so the buffer holds complete
        // compressed data before it is inflated.
        BufferedSink sink = Okio.buffer(new DeflaterSink(deflated, new Deflater()));
        sink.writeUtf8("hello hello").close();
        assertEquals("hello hello",
                Okio.buffer(_InflaterSourceExtensions.inflate(deflated, new Inflater())).readUtf8());
    }
}
