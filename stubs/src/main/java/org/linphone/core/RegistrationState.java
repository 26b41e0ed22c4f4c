// Stand-in for the Linphone SDK (org.linphone.core.RegistrationState).
package org.linphone.core;

public enum RegistrationState { None, Progress, Ok, Cleared, Failed }
