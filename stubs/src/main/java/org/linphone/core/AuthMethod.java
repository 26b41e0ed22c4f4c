// Stand-in for the Linphone SDK (org.linphone.core.AuthMethod): how the registrar asks for credentials.
package org.linphone.core;

public enum AuthMethod {
    HttpDigest,
    Tls
}
