package app.presentation;

/** The screen state a fragment-container binding (FragmentContainerBinding) holds; nothing reads it. */
public final class ViewState {
}
