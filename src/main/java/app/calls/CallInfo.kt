package app.calls

/** The call a ContactCardBinding2 holds; the binding reads nothing of it. */
class CallInfo
