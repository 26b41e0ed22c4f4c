// Stand-in for the Linphone SDK (org.linphone.core.SubscribePolicy).
package org.linphone.core;

public enum SubscribePolicy { SPWait, SPDeny, SPAccept }
