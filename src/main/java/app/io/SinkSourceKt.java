package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 数据流处理工具类
 * 提供各种Sink和Source类型的创建方法
 */
public abstract class SinkSourceKt {
    // 以下是各种Sink和Source类型的工厂方法
    public static final Sink fileSink(File file) throws FileNotFoundException {
        // Opening a file can throw FileNotFoundException, which is passed on to the caller.
        return StringUtil.fileSink(file);
    }

    public static final Sink blackholeSink() {
        return SinkFactoryKt.newBlackholeSink();
    }
    public static final Source fileSource(File file) {
        return StringUtil.fileSource(file);
    }

    /**
     * The returned HistoryInfo is a RealBufferedSink wrapping the given sink; null is refused by
     * the check in the factory.
     */
    public static final HistoryInfo bufferedSink(Sink sink) {
        return SinkFactoryKt.newBufferedSink(sink);
    }
    public static final Source inputStreamSource(InputStream inputStream) {
        return StringUtil.inputStreamSource(inputStream);
    }

    public static final BufferedSource bufferedSource(Source source) {
        return SinkFactoryKt.newBufferedSource(source);
    }

    public static final Source socketSource(Socket socket) throws IOException {
        return StringUtil.socketSource(socket);
    }
    /**
     * Tells whether an AssertionError came from a socket call on Android, so callers can treat it
     * as an IOException.
     */
    public static final boolean isAndroidGetsocketError(AssertionError assertionError) {
        return StringUtil.isAndroidGetsocketError(assertionError);
    }
    public static final Sink appendingSink(File file, boolean append) {
        return StringUtil.appendingSink(file, append);
    }
    public static final Sink outputStreamSink(OutputStream outputStream) {
        return StringUtil.outputStreamSink(outputStream);
    }
    public static final Sink socketSink(Socket socket) throws IOException {
        return StringUtil.socketSink(socket);
    }
    /**
     * Carries the extra mask and marker arguments through to the call that fills in defaults.
     */
    public static Sink appendingSinkWithDefaults(File file, boolean append, int mask, Object marker) {
        return StringUtil.appendingSinkWithDefaults(file, append, mask, marker);
    }
}
