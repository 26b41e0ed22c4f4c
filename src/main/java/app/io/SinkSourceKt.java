package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * 数据流处理工具类
 * 提供各种Sink和Source类型的创建方法
 */
public abstract class SinkSourceKt {
    // 以下是各种Sink和Source类型的工厂方法
    public static final Sink fileSink(File file) throws FileNotFoundException {
        // Opening a file can throw FileNotFoundException, which is passed on to the caller.
        return Okio.sink(file);
    }

    public static final Sink blackholeSink() {
        return SinkFactoryKt.newBlackholeSink();
    }
    public static final Source fileSource(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    /**
     * The returned BufferedSink is a RealBufferedSink wrapping the given sink; null is refused by
     * the check in the factory.
     */
    public static final BufferedSink bufferedSink(Sink sink) {
        return SinkFactoryKt.newBufferedSink(sink);
    }
    public static final Source inputStreamSource(InputStream inputStream) {
        return Okio.source(inputStream);
    }

    public static final BufferedSource bufferedSource(Source source) {
        return SinkFactoryKt.newBufferedSource(source);
    }

    public static final Source socketSource(Socket socket) throws IOException {
        return Okio.source(socket);
    }
    /**
     * Tells whether an AssertionError came from a socket call on Android, so callers can treat it
     * as an IOException.
     */
    public static final boolean isAndroidGetsocketError(AssertionError assertionError) {
        return Okio.isAndroidGetsocknameError(assertionError);
    }
    public static final Sink appendingSink(File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }
    public static final Sink outputStreamSink(OutputStream outputStream) {
        return Okio.sink(outputStream);
    }
    public static final Sink socketSink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }
    /**
     * Fills in the defaults the mask marks, as Kotlin's $default methods do; marker is unused.
     */
    public static Sink appendingSinkWithDefaults(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        // Bit 2 of the mask: append takes its default, false.
        return Okio.sink(file, (mask & 2) == 0 && append);
    }
}
