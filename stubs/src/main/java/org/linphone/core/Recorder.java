// Stand-in for the Linphone SDK (org.linphone.core.Recorder): records a voice memo into a file.
// There is no audio device: the file is a WAV of silence (8 kHz, 8-bit mono) as long as the time
// the recorder ran, written when it pauses or closes.
package org.linphone.core;

import android.os.SystemClock;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Recorder {
    public enum State { Closed, Paused, Running }

    /**
     * The SDK's FileFormat also has Mkv.
     */
    public enum FileFormat { Wav }

    private static final int RATE = 8000;
    private State state = State.Closed;
    private String file;
    private long startedAt;
    private int duration;

    Recorder() {}

    /** Opens [path] for a new recording; 0 on success. */
    public int open(String path) {
        file = path;
        duration = 0;
        state = State.Paused;
        return write();
    }

    public int start() {
        if (state != State.Paused) return -1;
        startedAt = SystemClock.elapsedRealtime();
        state = State.Running;
        return 0;
    }

    public int pause() {
        if (state != State.Running) return -1;
        duration += (int) (SystemClock.elapsedRealtime() - startedAt);
        state = State.Paused;
        return write();
    }

    public void close() {
        if (state == State.Running) pause();
        state = State.Closed;
    }

    public State getState() { return state; }

    /** The recorded length in milliseconds. */
    public int getDuration() {
        return state == State.Running ? duration + (int) (SystemClock.elapsedRealtime() - startedAt) : duration;
    }

    public String getFile() { return file; }

    /** The recorded file as a voice-recording content of a chat message. */
    public Content createContent() {
        Content c = new Content();
        c.setType("audio");
        c.setSubtype("wav");
        c.setFilePath(file);
        c.setVoiceRecording(true);
        return c;
    }

    private int write() {
        int samples = (int) ((long) duration * RATE / 1000);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        byte[] silence = new byte[samples];
        java.util.Arrays.fill(silence, (byte) 0x80);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(silence);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
