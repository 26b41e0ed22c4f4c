package app.item.viewmodel;

import androidx.lifecycle.ViewModel;

/** The profile a ProfileCardBinding2 holds; the binding reads nothing of it. */
public final class ProfileViewModel extends ViewModel {
}
