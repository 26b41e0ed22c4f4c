// Stand-in for the Linphone SDK (org.linphone.core.RecorderParams): the settings a Recorder is made with.
package org.linphone.core;

public class RecorderParams {
    private Recorder.FileFormat fileFormat = Recorder.FileFormat.Wav;

    public void setFileFormat(Recorder.FileFormat format) { fileFormat = format; }
}
