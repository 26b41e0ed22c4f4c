/*
 * Binds each participant's view model to a data-bound card row in a RecyclerView, diffing list
 * updates through ParticipantDiffCallback. One highlighted flag shared by every row is pushed into
 * each view model when it is bound, and setHighlighted rebinds all rows to apply a change. A click
 * on the action opens another user's profile in MainActivity, while a click on the row posts the
 * participant to selectedState for observers.
 */
package app.participants

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.Event
import app.chat.ChatRoomViewModel
import app.data.UserInfo
import app.resources.ResourceIdsMain
import app.ui.binding.CardPanelBinding
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity

class ParticipantAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val isAdminView: Boolean
) : ListAdapter<ChatRoomViewModel, ParticipantAdapter.ParticipantViewHolder>(ParticipantDiffCallback()) {

    /**
     * One flag for the whole list, not per row.
     */
    private var highlighted = false

    /**
     * Each click wraps the participant in a new Event so observers can tell repeated selections
     * apart.
     */
    val selectedState: MutableLiveData<Event<Participant>> by lazy { MutableLiveData<Event<Participant>>() }

    inner class ParticipantViewHolder(private val binding: CardPanelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(participantViewModel: ChatRoomViewModel) {
            val app = itemView.context.applicationContext as AppApplication

            // Written on every bind, so recycled rows pick up the current adapter-wide value.
            participantViewModel.highlightedState.value = highlighted

            binding.setProfile(participantViewModel)
            // Lets LiveData used in the layout's binding expressions update the row.
            binding.lifecycleOwner = lifecycleOwner
            // Opens the participant's profile unless it is the current user
            binding.setOnActionClick(View.OnClickListener {
                // Usernames hold numeric ids here; with username "42" and a current userId of 42
                // the click does nothing.
                if (participantViewModel.participant.user.username != null && app.userInfo.userId != participantViewModel.participant.user.username!!.toInt()) {
                    val userInfo = UserInfo().apply {
                        userId = participantViewModel.participant.user.username!!.toInt()
                    }

                    (itemView.context.findActivity() as MainActivity).showUserProfile(userInfo, true)
                }
            })

            binding.setOnItemClick(View.OnClickListener {
                selectedState.value = Event(participantViewModel.participant)
            })

            binding.setShowing(this@ParticipantAdapter.isAdminView)

            // Applies bindings now rather than on the next frame, so the row has its values before
            // it is measured.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // Not attached to the parent, since RecyclerView attaches rows itself.
        val binding = DataBindingUtil.inflate<CardPanelBinding>(LayoutInflater.from(parent.context), ResourceIdsMain.cardPanelLayout, parent, false)

        return ParticipantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setHighlighted(value: Boolean) {
        highlighted = value
        // Rebinds every row so bind writes the new flag; with no items nothing is notified.
        notifyItemRangeChanged(0, itemCount)
    }
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, returning null if none is
 * reached.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
