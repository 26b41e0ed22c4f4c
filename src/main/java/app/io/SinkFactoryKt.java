/*
 * Builds Okio sinks and sources: a sink that discards everything written to it, and buffered
 * wrappers around a given sink or source.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

/**
 * Sink工厂类
 * 用于创建各种类型的Sink和Source实例
 */
abstract class SinkFactoryKt {
    public static final Sink newBlackholeSink() {
        return Okio.blackhole();
    }

    public static final BufferedSink newBufferedSink(Sink sink) {
        // A null argument throws here before any wrapper is built; the label names the Kotlin
        // receiver parameter.
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new RealBufferedSink(sink);
    }
    public static final BufferedSource newBufferedSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }

}
