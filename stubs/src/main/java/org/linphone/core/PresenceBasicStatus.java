// Stand-in for the Linphone SDK (org.linphone.core.PresenceBasicStatus).
package org.linphone.core;

public enum PresenceBasicStatus { Open, Closed }
