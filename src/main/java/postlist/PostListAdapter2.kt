/*
 * Shows posts as a grid of image and title. setItems swaps the whole list and redraws. Glide loads
 * each post's image, and a tap posts the bound PostInfo wrapped in a fresh Event through
 * postClickEvent.
 */
package postlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters.Event
import app.data.PostInfo
import com.bumptech.glide.Glide
import com.daldefen.videochat.R

/** The post grid of the board (PostFragment) and of a user's story (StoryFragment); a tap posts the post. */
class PostListAdapter2 : RecyclerView.Adapter<PostListAdapter2.PostViewHolder>() {
    private var items: List<PostInfo> = emptyList()
    val postClickEvent = MutableLiveData<Event<PostInfo>>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PostInfo>?) {
        // null counts as an empty list, so getItemCount is 0.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false))

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val post = items[position]
        holder.text.text = post.title
        // Glide cancels an earlier load for the same ImageView, so a recycled row does not show a
        // stale image.
        Glide.with(holder.itemView.context).load(post.image).into(holder.image)
        // The post is captured at bind time; a new list triggers a full rebind, so the capture
        // stays current.
        holder.itemView.setOnClickListener { postClickEvent.value = Event(post) }
    }

    override fun getItemCount() = items.size

    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if item_post lacks the id.
         */
        val image: ImageView = view.requireViewById(R.id.postImage)
        val text: TextView = view.requireViewById(R.id.postText)
    }
}
