/*
 * Holds the settings page's state: only title, message and items are LiveData, while the
 * validators, presenters and visibility flags are plain vars that nothing can observe, so changing
 * them later does not update the page by itself.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.presenter.CallPresenter

/**
 * The settings page (SettingsPageBinding): its title and message inputs with their validators,
 * the nine basic rows' presenters and whether each row shows, and the list of items under them.
 */
class SettingsViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val items = MutableLiveData<ArrayList<Any>>()
    var isItemListVisible = false
    var titleSetting: InputValidator? = null
    var messageSetting: InputValidator? = null
    var providerSetting: CallPresenter? = null
    var subscriptionSetting: CallPresenter? = null
    var generalSetting: CallPresenter? = null
    var migrateSetting: CallPresenter? = null
    var wallpaperSetting: CallPresenter? = null
    var backupSetting: CallPresenter? = null
    var serverLocationSetting: CallPresenter? = null
    var uploadSetting: CallPresenter? = null
    var blockedSetting: CallPresenter? = null
    /**
     * Every row flag starts false and every presenter null until the owner sets them.
     */
    var isProviderVisible = false
    var isSubscriptionVisible = false
    var isGeneralVisible = false
    var isMigrateVisible = false
    var isWallpaperVisible = false
    var isBackupVisible = false
    var isServerLocationVisible = false
    var isUploadVisible = false
    var isBlockedVisible = false
}
