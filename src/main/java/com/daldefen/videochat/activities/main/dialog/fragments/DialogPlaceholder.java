/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.daldefen.videochat.activities.main.dialog.fragments;

public abstract class DialogPlaceholder {
}
