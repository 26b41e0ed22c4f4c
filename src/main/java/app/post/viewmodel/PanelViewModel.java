package app.post.viewmodel;

/** The panel model that PanelBinding's panels bind. */
public final class PanelViewModel {
}
