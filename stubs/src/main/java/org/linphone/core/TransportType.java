// Stand-in for the Linphone SDK (org.linphone.core.TransportType).
package org.linphone.core;

public enum TransportType { Udp, Tcp, Tls, Dtls }
