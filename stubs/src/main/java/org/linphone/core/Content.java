// Stand-in for the Linphone SDK (org.linphone.core.Content): one part of a chat message (text, file or voice recording).
package org.linphone.core;

public class Content {
    private String type = "text";
    private String subtype = "plain";
    private String name;
    private String filePath;
    private String utf8Text;
    private boolean voiceRecording;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSubtype() { return subtype; }
    public void setSubtype(String subtype) { this.subtype = subtype; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String path) { this.filePath = path; }
    public String getUtf8Text() { return utf8Text; }
    public void setUtf8Text(String text) { this.utf8Text = text; }

    public boolean isText() { return filePath == null && "text".equals(type) && "plain".equals(subtype); }

    public boolean isFile() { return filePath != null; }

    /** Files are handed over in this process, never uploaded. */
    public boolean isFileTransfer() { return false; }

    public boolean isIcalendar() { return "text".equals(type) && "calendar".equals(subtype); }

    public boolean isVoiceRecording() { return voiceRecording; }

    void setVoiceRecording(boolean voice) { voiceRecording = voice; }

    /** Files are stored in the clear here. */
    public boolean isFileEncrypted() { return false; }

    /** The plain file is the stored file itself. */
    public String exportPlainFile() { return filePath != null ? filePath : ""; }

    Content copy() {
        Content c = new Content();
        c.type = type;
        c.subtype = subtype;
        c.name = name;
        c.filePath = filePath;
        c.utf8Text = utf8Text;
        c.voiceRecording = voiceRecording;
        return c;
    }
}
