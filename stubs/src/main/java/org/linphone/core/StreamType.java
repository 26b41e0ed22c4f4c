// Stand-in for the Linphone SDK (org.linphone.core.StreamType).
package org.linphone.core;

public enum StreamType { Audio, Video, Text, Unknown }
