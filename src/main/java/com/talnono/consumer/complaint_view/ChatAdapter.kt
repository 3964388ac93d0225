/*
 * Backs an Android list of chat messages in the complaint view. It holds a caller-supplied mutable
 * list of ChatMessage, exposes it through the BaseAdapter count, item and id methods, and builds
 * each row in getView. getView inflates or reuses a row layout and caches its child views in a
 * ViewHolder kept in the row's tag. setAlignment then picks the bubble background and side from
 * isme, and the message text and four image slots are shown or hidden, with images loaded by
 * Glide. Tapping a slot calls one of the companion openImage functions, which start
 * Local_Image_viewer with that slot's URL.
 */
package com.talnono.consumer.complaint_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talnono.consumer.R
import com.talnono.consumer.model.ChatMessage
import com.talnono.consumer.utils.Local_Image_viewer

/**
 * context is used to get the inflater, as the Glide context and to start the image viewer.
 * chatMessages is the caller's own list, not a copy, so changes made through add and remove show
 * in the caller's reference too. When it is null, getCount returns 0, but add, remove and getView
 * throw on their !! dereferences.
 */
public class ChatAdapter(private val context: Activity, private val chatMessages: MutableList<ChatMessage>?) : BaseAdapter() {

    /**
     * Cache of one row's child views, filled once by createViewHolder when the row is inflated, so
     * a reused row skips the findViewById lookups. The fields are nullable only because they start
     * empty; createViewHolder sets every one of them.
     */
    class ViewHolder {
        var txtMessage: TextView? = null
        var txtInfo: TextView? = null
        var content: LinearLayout? = null
        var contentWithBG: LinearLayout? = null
        var contentWithImage: LinearLayout? = null
        var image1: ImageView? = null
        var image2: ImageView? = null
        var image3: ImageView? = null
        var image4: ImageView? = null
    }

    /**
     * v must be an inflated list_item_chat_message row. Each cast fails if its id is missing from
     * the layout or is bound to a different view type.
     */
    private fun createViewHolder(v: View?): ViewHolder {
        val holder = ViewHolder()
        holder.txtMessage = v!!.findViewById(R.id.txtMessage) as TextView
        holder.content = v.findViewById(R.id.content) as LinearLayout
        holder.contentWithBG = v.findViewById(R.id.contentWithBackground) as LinearLayout
        holder.contentWithImage = v.findViewById(R.id.contentWithImage) as LinearLayout
        holder.txtInfo = v.findViewById(R.id.txtInfo) as TextView
        with(holder) {
            image1 = v.findViewById(R.id.img_first) as ImageView
            image2 = v.findViewById(R.id.img_second) as ImageView
            image3 = v.findViewById(R.id.img_third) as ImageView
            image4 = v.findViewById(R.id.img_fourth) as ImageView
        }
        return holder
    }

    /**
     * Runs on every getView call, not only after inflation, because a recycled row may last have
     * been laid out for the other side. Example: isMe false gives in_message_bg, content aligned
     * to the parent's left, and RIGHT gravity for the bubble, text and info; isMe true mirrors
     * this with out_message_bg and LEFT gravity.
     */
    private fun setAlignment(holder: ViewHolder, isMe: Boolean) {

        if (!isMe) {
            holder.contentWithBG?.setBackgroundResource(R.drawable.in_message_bg)

            // The casts assume contentWithBG, txtMessage and txtInfo sit inside a LinearLayout and
            // content sits inside a RelativeLayout. Assigning layoutParams back requests a new
            // layout pass for the view.
            var layoutParams = holder.contentWithBG?.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.RIGHT
            holder.contentWithBG?.layoutParams = layoutParams

            var lp = holder.content?.layoutParams as RelativeLayout.LayoutParams
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            // addRule with 0 removes a rule, so a row last used for an outgoing message loses its
            // right alignment instead of holding both rules.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            holder.content?.layoutParams = lp
            layoutParams = holder.txtMessage?.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.RIGHT
            holder.txtMessage?.layoutParams = layoutParams

            layoutParams = holder.txtInfo?.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.RIGHT
            holder.txtInfo?.layoutParams = layoutParams
        } else {
            holder.contentWithBG?.setBackgroundResource(R.drawable.out_message_bg)

            var layoutParams = holder.contentWithBG?.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.LEFT
            holder.contentWithBG?.layoutParams = layoutParams

            var lp = holder.content?.layoutParams as RelativeLayout.LayoutParams
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            holder.content?.layoutParams = lp

            layoutParams = holder.txtMessage?.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.LEFT
            holder.txtMessage?.layoutParams = layoutParams

            layoutParams = holder.txtInfo?.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.LEFT
            holder.txtInfo?.layoutParams = layoutParams
        }
    }

    /**
     * Appends to the shared list but does not call notifyDataSetChanged. The caller has to do that
     * before the list shows the new row.
     */
    fun add(message: ChatMessage) {
        chatMessages!!.add(message)
    }

    /**
     * Appends all messages in their given order. A null argument or a null backing list throws.
     */
    fun add(messages: List<ChatMessage>?) {
        chatMessages!!.addAll(messages!!)
    }

    /**
     * Returns 0 for a null list, so an adapter built without data shows an empty list.
     */
    override fun getCount(): Int {
        return if (chatMessages != null) chatMessages!!.size else 0
    }

    /**
     * Returns null only when the list itself is null. An out-of-range position throws from the
     * list's get.
     */
    override fun getItem(position: Int): ChatMessage? {
        return chatMessages?.get(position)
    }

    /**
     * Ids are just positions, so a message's id changes when items before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Empties the shared list in place. Like add, it does not notify the list view.
     */
    fun remove() {
        chatMessages!!.clear()
    }

    /**
     * Reuses convertView and its tagged holder when one is given, or else inflates a new row. It
     * then applies alignment, message text, image slots, click listeners and the info text, in
     * that order. Each image slot is explicitly set VISIBLE or GONE, so a recycled row does not
     * keep the previous message's thumbnails.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val chatMessage = getItem(position)

        // The inflater is fetched on every call, even when the row is reused and no inflation
        // happens.
        var vi: LayoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val holder: ViewHolder // view lookup cache stored in tag

        if (convertView == null) {
            // Inflate a new row
            convertView = vi.inflate(R.layout.list_item_chat_message, null)
            holder = createViewHolder(convertView)
            // Storing the holder here lets the else branch recover it the next time this row is
            // recycled.
            convertView?.tag = holder
        } else {
            // Assumes any convertView handed back came from this adapter, since its tag is cast
            // straight to ViewHolder.
            holder = convertView.tag as ViewHolder
        }
        // Side is chosen per message and reapplied on each bind.
        val isMe = chatMessage!!.isme
        setAlignment(holder, isMe)
        // With flag 0, all four image URLs must be non-null, since each is dereferenced with !!.
        // The other branch hides the slot of a null URL.
        if (chatMessage.flag == 0) {
            if (chatMessage.message != null && chatMessage.message!!.length != 0) {
                holder.txtMessage?.text = Html.fromHtml("<font color='#ff4c4c' size='1'>"+chatMessage.message+"</font>")
            }

            if (chatMessage.message != null && chatMessage.message!!.length != 0) {
                holder.txtMessage?.text = chatMessage.message
                holder.txtMessage?.visibility = View.VISIBLE
                // Hide the image area when the message carries no image
                if (chatMessage.imageUrl1!!.length != 0 ||
                        chatMessage.imageUrl2!!.length != 0 || chatMessage.imageUrl3!!.length != 0 ||
                        chatMessage.imageUrl4!!.length != 0)
                {

                } else
                    holder.contentWithImage?.visibility = View.GONE
            } else {
                holder.txtMessage?.visibility = View.GONE
            }

            // Example with flag 0: imageUrl1 "a.jpg" and the other three "" loads image1, hides
            // image2 to image4, and makes contentWithImage visible.
            var image_length = chatMessage.imageUrl1!!.length;
            if (image_length > 0) {
                // The placeholder shows while loading, and the same drawable shows on failure.
                // dontAnimate turns off Glide's transition, and DiskCacheStrategy.ALL keeps cached
                // copies on disk for later rows.
                Glide.with(context)
                        .load(chatMessage.imageUrl1)
                        .placeholder(R.drawable.placeholderimg)
                        .dontAnimate()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholderimg)
                        .into(holder.image1!!)
                holder.image1!!.visibility = View.VISIBLE
                // One loaded slot is enough to show the image area. It is only ever hidden by the
                // text check above, so a message with images shows them whether or not it has
                // text.
                holder.contentWithImage?.visibility = View.VISIBLE
            } else {
                holder.image1!!.visibility = View.GONE
            }

            image_length = chatMessage.imageUrl2!!.length;
            if (image_length > 0) {
                Glide.with(context)
                        .load(chatMessage.imageUrl2)
                        .placeholder(R.drawable.placeholderimg)
                        .dontAnimate()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholderimg)
                        .into(holder.image2!!)
                holder.image2!!.visibility = View.VISIBLE
                holder.contentWithImage?.visibility = View.VISIBLE
            } else {
                holder.image2!!.visibility = View.GONE
            }

            image_length = chatMessage.imageUrl3!!.length;
            if (image_length > 0) {
                Glide.with(context)
                        .load(chatMessage.imageUrl3)
                        .placeholder(R.drawable.placeholderimg)
                        .dontAnimate()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholderimg)
                        .into(holder.image3!!)
                holder.image3!!.visibility = View.VISIBLE
                holder.contentWithImage?.visibility = View.VISIBLE
            } else {
                holder.image3!!.visibility = View.GONE
            }

            image_length = chatMessage.imageUrl4!!.length;
            if (image_length > 0) {
                Glide.with(context)
                        .load(chatMessage.imageUrl4)
                        .placeholder(R.drawable.placeholderimg)
                        .dontAnimate()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholderimg)
                        .into(holder.image4!!)
                holder.image4!!.visibility = View.VISIBLE
                holder.contentWithImage?.visibility = View.VISIBLE
            } else {
                holder.image4!!.visibility = View.GONE
            }

        } else {
            // Same text handling as the flag 0 branch, but written with null checks so a message
            // may leave URLs null.
            if (chatMessage.message != null && chatMessage.message!!.length != 0) {
                holder.txtMessage?.text = chatMessage.message
                holder.txtMessage?.visibility = View.VISIBLE
                // A null URL counts as empty, so the image area is hidden when no URL carries an
                // image.
                try {
                    if (!chatMessage.imageUrl1.isNullOrEmpty() ||
                            !chatMessage.imageUrl2.isNullOrEmpty() || !chatMessage.imageUrl3.isNullOrEmpty() ||
                            !chatMessage.imageUrl4.isNullOrEmpty()) {

                    } else
                        holder.contentWithImage?.visibility = View.GONE
                } catch (ex: Exception) {

                }
            } else {
                holder.txtMessage?.visibility = View.GONE
            }

            // A null or empty URL hides this ImageView; a non-empty one shows it and the image area.
            if (chatMessage.imageUrl1 != null) {
                var image_length = chatMessage.imageUrl1!!.length;
                if (image_length > 0) {
                    Glide.with(context)
                            .load(chatMessage.imageUrl1)
                            .placeholder(R.drawable.placeholderimg)
                            .dontAnimate()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.placeholderimg)
                            .into(holder.image1!!)
                    holder.image1!!.visibility = View.VISIBLE
                    holder.contentWithImage?.visibility = View.VISIBLE
                } else {
                    holder.image1!!.visibility = View.GONE
                }
            } else holder.image1!!.visibility = View.GONE
            if (chatMessage.imageUrl2 != null) {
                var image_length = chatMessage.imageUrl2!!.length;
                if (image_length > 0) {
                    Glide.with(context)
                            .load(chatMessage.imageUrl2)
                            .placeholder(R.drawable.placeholderimg)
                            .dontAnimate()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.placeholderimg)
                            .into(holder.image2!!)
                    holder.image2!!.visibility = View.VISIBLE
                    holder.contentWithImage?.visibility = View.VISIBLE
                } else {
                    holder.image2!!.visibility = View.GONE
                }
            } else holder.image2!!.visibility = View.GONE

            if (chatMessage.imageUrl3 != null) {
                var image_length = chatMessage.imageUrl3!!.length;
                if (image_length > 0) {
                    Glide.with(context)
                            .load(chatMessage.imageUrl3)
                            .placeholder(R.drawable.placeholderimg)
                            .dontAnimate()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.placeholderimg)
                            .into(holder.image3!!)
                    holder.image3!!.visibility = View.VISIBLE
                    holder.contentWithImage?.visibility = View.VISIBLE
                } else {
                    holder.image3!!.visibility = View.GONE
                }
            } else holder.image3!!.visibility = View.GONE

            if (chatMessage.imageUrl4 != null) {
                var image_length = chatMessage.imageUrl4!!.length;
                if (image_length > 0) {
                    Glide.with(context)
                            .load(chatMessage.imageUrl4)
                            .placeholder(R.drawable.placeholderimg)
                            .dontAnimate()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.placeholderimg)
                            .into(holder.image4!!)
                    holder.image4!!.visibility = View.VISIBLE
                    holder.contentWithImage?.visibility = View.VISIBLE
                } else {
                    holder.image4!!.visibility = View.GONE
                }

            } else holder.image4!!.visibility = View.GONE
        }
        // Listeners are rebound on every call, so a recycled ImageView opens the URL of the
        // message it now shows, not the one it showed before. Slots that are GONE keep their
        // listener but cannot receive taps.
        holder.image1?.setOnClickListener {
            openImage1(chatMessage, this, it)
        }
        holder.image4?.setOnClickListener {
            openImage4(chatMessage, this, it)
        }
        holder.image2?.setOnClickListener {
            openImage2(chatMessage, this, it)
        }
        holder.image3?.setOnClickListener {
            openImage3(chatMessage, this, it)
        }

        // For the two sender names checked here, the date is set as it is. Any other sender,
        // including a null one, takes the else branch, because Kotlin's String?.equals returns
        // false when a null is compared with a non-null string.
        if (chatMessage.sender.equals("MahaMining") ||
                chatMessage.sender.equals("You"))
            holder.txtInfo?.text = chatMessage.date
        else
            holder.txtInfo?.text = chatMessage.date.toString()
        // Returns the reused or newly inflated row. It is non-null at this point on both paths.
        return convertView
    }

    /**
     * The four open functions differ only in which URL slot they read and whether they catch
     * errors. Each reaches the Activity through the adapter passed in, and none of them uses view.
     */
    companion object {
        @JvmStatic
        fun openImage1(chatMessage: ChatMessage, adapter: ChatAdapter, view: View?) {
            with(adapter) {
            // Only the exact empty string is skipped. A null URL is not equal to "", so it would
            // still start the viewer with a null extra, but its slot is GONE and cannot be tapped.
            if (!chatMessage.imageUrl1.equals("")) {
                // The viewer receives the URL as the image_path string extra. The Intent is built
                // from the adapter's Activity, so no new-task flag is needed.
                val img = Intent(context, Local_Image_viewer::class.java)
                img.putExtra("image_path", chatMessage.imageUrl1)
                context.startActivity(img)
            }
            }
        }

        @JvmStatic
        fun openImage2(chatMessage: ChatMessage, adapter: ChatAdapter, view: View?) {
            with(adapter) {
            // Unlike openImage1, this catches any exception from building or starting the Intent,
            // such as ActivityNotFoundException, and drops it, so a tap then does nothing.
            try {
                if (!chatMessage.imageUrl2.equals("")) {
                    val img = Intent(context, Local_Image_viewer::class.java)
                    img.putExtra("image_path", chatMessage.imageUrl2)
                    context.startActivity(img)
                }
            } catch (ex: Exception) {

            }
            }
        }

        @JvmStatic
        fun openImage3(chatMessage: ChatMessage, adapter: ChatAdapter, view: View?) {
            with(adapter) {
            // Same flow as openImage2, reading imageUrl3.
            try {
                if (!chatMessage.imageUrl3.equals("")) {
                    val img = Intent(context, Local_Image_viewer::class.java)
                    img.putExtra("image_path", chatMessage.imageUrl3)
                    context.startActivity(img)
                }
            } catch (ex: Exception) {

            }
            }
        }

        @JvmStatic
        fun openImage4(chatMessage: ChatMessage, adapter: ChatAdapter, view: View?) {
            with(adapter) {
            // Same flow as openImage2, reading imageUrl4. It is bound to image4 in getView.
            try {
                if (!chatMessage.imageUrl4.equals("")) {
                    val img = Intent(context, Local_Image_viewer::class.java)
                    img.putExtra("image_path", chatMessage.imageUrl4)
                    context.startActivity(img)
                }
            } catch (ex: Exception) {

            }
            }
        }
    }
}
