/*
 * Wraps a source for inflated reads, using a fresh Inflater by default.
 */
@file:JvmName("_InflaterSourceExtensions")

package okio

import java.util.zip.Inflater

/**
 * 将源解压为 inflate 流。
 */
fun Source.inflate(inflater: Inflater = Inflater()): InflaterSource {
    return InflaterSource(this, inflater)
}
