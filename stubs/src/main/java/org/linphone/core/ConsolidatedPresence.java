// Stand-in for the Linphone SDK (org.linphone.core.ConsolidatedPresence).
package org.linphone.core;

public enum ConsolidatedPresence { Online, Busy, DoNotDisturb, Offline }
