/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.io;

public abstract class ByteStreamBase {
}
