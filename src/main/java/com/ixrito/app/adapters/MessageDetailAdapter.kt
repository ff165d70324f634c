/*
 * Renders a paged list of chat-style messages, picking one of seven layouts per item from its
 * event name and side, then filling that layout's date line, HTML body and, for some layouts, an
 * image and action buttons. getItemViewType classifies each item, onCreateViewHolder inflates a
 * data-binding layout for that class, and onBindViewHolder fetches the binding back from the view
 * and hands the item to one bind method. Every bind method uses getMsgDateText and getContent, and
 * getContent dispatches on the event name to a builder that assembles an HTML string. Button taps
 * go to the shared messageDetailClickListener, and image taps open a full-screen dialog that can
 * save the image to the album.
 */
package com.ixrito.app.adapters

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.MessageDetailData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.EventNames
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.data.enums.RankName
import com.ixrito.app.listener.MessageDetailClickListener
import com.ixrito.app.tools.FullImageViewDialog
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.copyToAlbum
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListMessageImageLeftBinding
import com.ixrito.databinding.ListMessageImageRightBinding
import com.ixrito.databinding.ListMessageOperationLeftBinding
import com.ixrito.databinding.ListMessageOperationLeftWithImageBinding
import com.ixrito.databinding.ListMessagePayLeftBinding
import com.ixrito.databinding.ListMessageTextLeftBinding
import com.ixrito.databinding.ListMessageTextRightBinding
import java.io.File

/**
 * PagingDataAdapter loads items lazily, so getItem can return null for a position that is not
 * loaded yet, and each method here that reads an item returns early on null. Holders carry no
 * binding, so onBindViewHolder recovers the binding type by casting.
 */
class MessageDetailAdapter : PagingDataAdapter<MessageDetailData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * View type codes that getItemViewType returns and onCreateViewHolder maps to exactly one
         * layout each; the left-hand codes end in 1 and the right-hand codes end in 2.
         */
        const val TYPE_TEXT_LEFT = 101
        const val TYPE_TEXT_RIGHT = 102

        const val TYPE_IMAGE_LEFT = 201
        const val TYPE_IMAGE_RIGHT = 202

        const val TYPE_OPERATION_LEFT = 301

        const val TYPE_PAY_LEFT = 401

        const val TYPE_OPERATION_LEFT_WITH_IMAGE = 501

        /**
         * Paging uses this callback to compute list updates. Two items are the same entry when
         * their ids match, and they need no rebind when the whole objects are equal by ==.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageDetailData>() {
            override fun areItemsTheSame(oldConcert: MessageDetailData, newConcert: MessageDetailData): Boolean {
                return oldConcert.id == newConcert.id
            }

            override fun areContentsTheSame(oldConcert: MessageDetailData, newConcert: MessageDetailData): Boolean {
                return oldConcert == newConcert
            }
        }

        /**
         * Suffix appended to an EventNames key to form the key of the matching notice message, for
         * example JOIN_GROUP.key + "Notice". Both getItemViewType and getContent match on these
         * concatenated keys.
         */
        const val EVENT_NOTICE = "Notice"
    }

    /**
     * Receives accept and reject taps from the button layouts. The owner of the adapter sets it;
     * while it is null, taps do nothing because every call goes through ?..
     */
    var messageDetailClickListener: MessageDetailClickListener? = null

    /**
     * Maps an item to a view type in two steps. The event name picks the layout family, then side
     * picks left or right; any side other than exactly "left", null included, counts as right. The
     * when branches are tried in order and the first match wins. Example: eventname PAY_GOODS.key
     * with side "left" gives TYPE_PAY_LEFT, and the same name with side "right" gives
     * TYPE_IMAGE_RIGHT.
     */
    override fun getItemViewType(position: Int): Int {
        // A placeholder item, or an item without an event name, returns -1. onCreateViewHolder
        // inflates the right-hand text layout for that code, and onBindViewHolder has no branch
        // for it.
        val data = getItem(position) ?: return -1
        val name = data.eventname ?: return -1

        when(name) {
            // 操作通知，按钮操作面板
            EventNames.JOIN_GROUP.key,
            EventNames.APPLY_RANK.key,
            EventNames.CANCEL_RANK.key,
            EventNames.CLEAR_GOODS.key,
            EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key,
            EventNames.TRANS_LEADER.key,
            EventNames.CANCEL_LINEUP.key,
            -> {
                // Requests that need a decision get the button panel only on the left; the same
                // requests shown on the right are plain text.
                return if (data.side == "left") TYPE_OPERATION_LEFT else TYPE_TEXT_RIGHT
            }

            // 结果通知，纯文本
            EventNames.JOIN_GROUP.key+EVENT_NOTICE,
            EventNames.APPLY_RANK.key+EVENT_NOTICE,
            EventNames.CANCEL_RANK.key+EVENT_NOTICE,
            EventNames.TRANS_LEADER.key+EVENT_NOTICE,
            EventNames.TRANS_LEADER_RESULT.key+EVENT_NOTICE,
            EventNames.CANCEL_LINEUP.key+EVENT_NOTICE,
            -> {
                // Result notices carry no actions, so both sides use the text layouts.
                return if (data.side == "left") TYPE_TEXT_LEFT else TYPE_TEXT_RIGHT
            }

            // 文本+图片
            EventNames.ORDER_GOODS.key,
            EventNames.CLEAR_GOODS.key+EVENT_NOTICE,
            EventNames.RECEIVED_GOODS.key,
            -> {
                // Order, received-goods and clear-goods notice messages have an image slot on
                // either side.
                return if (data.side == "left") TYPE_IMAGE_LEFT else TYPE_IMAGE_RIGHT
            }


            // 文本
            EventNames.AUTO_CANCEL_RANK.key+EVENT_NOTICE,
            EventNames.APPLY_TEMP_RANK.key,
            EventNames.CANCEL_TEMP_RANK.key,
            EventNames.QUIT_GROUP.key+EVENT_NOTICE,
            EventNames.TRANSPORT_LINEUP.key+EVENT_NOTICE,
            EventNames.DELETE_GOODS.key+EVENT_NOTICE,
            EventNames.INFO.key,
            EventNames.WARN.key,
            -> {
                // Informational and warning messages, and notices that need no reply, are plain
                // text on both sides.
                return  if (data.side == "left") TYPE_TEXT_LEFT else TYPE_TEXT_RIGHT
            }

            // 散团请求，左侧为按钮操作面板
            EventNames.DELETE_GOODS.key -> {
                // DELETE_GOODS itself needs a reply, so it gets the button panel on the left,
                // while its Notice variant listed above is plain text.
                return if (data.side == "left") TYPE_OPERATION_LEFT else TYPE_TEXT_RIGHT
            }

            // 清谷已付邮、付款通知：按钮操作面板+图片
            EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key,
            EventNames.PAY_GOODS.key+EVENT_NOTICE,
            -> {
                // These two events need both buttons and an image on the left; on the right they
                // reuse the image layout, which has no buttons.
                return if (data.side == "left") TYPE_OPERATION_LEFT_WITH_IMAGE else TYPE_IMAGE_RIGHT
            }

            EventNames.PAY_GOODS.key -> {
                // The payment request has its own left layout with a single action button, which
                // payLeft binds.
                return if (data.side == "left") TYPE_PAY_LEFT else TYPE_IMAGE_RIGHT
            }

            // 其他消息，纯文本
            else -> {
                // Any event name not listed falls back to text; getContent also returns an empty
                // body for names it does not know.
                return if (data.side == "left") TYPE_TEXT_LEFT else TYPE_TEXT_RIGHT
            }
        }

    }

    /**
     * Inflates through DataBindingUtil so the binding stays attached to the root view, where
     * onBindViewHolder later finds it with getBinding. attachToRoot is false because RecyclerView
     * adds the view itself. An unknown code, -1 included, gets the right-hand text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = when(viewType) {
            TYPE_TEXT_LEFT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_text_left, parent, false
            ).root
            TYPE_TEXT_RIGHT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_text_right, parent, false
            ).root
            TYPE_IMAGE_LEFT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_image_left, parent, false
            ).root
            TYPE_IMAGE_RIGHT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_image_right, parent, false
            ).root
            TYPE_OPERATION_LEFT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_operation_left, parent, false
            ).root
            TYPE_PAY_LEFT -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_pay_left, parent, false
            ).root
            TYPE_OPERATION_LEFT_WITH_IMAGE -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_operation_left_with_image, parent, false
            ).root
            else -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.list_message_text_right, parent, false
            ).root
        }
        // Only the root view is kept; the binding is looked up again on each bind instead of being
        // stored in the holder.
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getBinding returns the binding created in onCreateViewHolder. A view without one, or a
        // position whose item is still a placeholder, is skipped.
        val viewBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
        val data = getItem(position) ?: return

        // Each cast matches because RecyclerView only reuses a holder for the view type it was
        // created with, and onCreateViewHolder inflated the binding class for that type. The type
        // is computed again from the same item, so it agrees with the type that chose the layout.
        when(getItemViewType(position)) {
            TYPE_TEXT_LEFT -> textLeft(data, viewBinding as ListMessageTextLeftBinding)
            TYPE_TEXT_RIGHT -> textRight(data, viewBinding as ListMessageTextRightBinding)
            TYPE_IMAGE_LEFT -> imageLeft(data, viewBinding as ListMessageImageLeftBinding)
            TYPE_IMAGE_RIGHT -> imageRight(data, viewBinding as ListMessageImageRightBinding)
            TYPE_OPERATION_LEFT -> operationLeft(data, viewBinding as ListMessageOperationLeftBinding)
            TYPE_PAY_LEFT -> payLeft(data, viewBinding as ListMessagePayLeftBinding)
            TYPE_OPERATION_LEFT_WITH_IMAGE -> operationLeftWithImage(data, viewBinding as ListMessageOperationLeftWithImageBinding)
        }
    }

    //<editor-fold desc="create Views">
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
    //</editor-fold>

    //<editor-fold desc="bind View">
    private fun textLeft(data: MessageDetailData, viewBinding: ListMessageTextLeftBinding) {
        /**
         * The text layouts show only the date line and the HTML body built by getContent.
         */
        viewBinding.textLeftDate.text = getMsgDateText(data)
        viewBinding.textLeftContent.text = getContent(data)
    }

    private fun textRight(data: MessageDetailData, viewBinding: ListMessageTextRightBinding) {
        viewBinding.textRightDate.text = getMsgDateText(data)
        viewBinding.textRightContent.text = getContent(data)
    }

    private fun imageLeft(data: MessageDetailData, viewBinding: ListMessageImageLeftBinding) {
        viewBinding.imageLeftDate.text = getMsgDateText(data)
        viewBinding.imageLeftContent.text = getContent(data)

        val context = viewBinding.imageLeftImage.context

        // Payment messages, whose event names start with the PAY_GOODS key (PAY_GOODS and its
        // Notice variant alike), take their picture from imageName; all other messages use
        // imageUrl. Example: PAY_GOODS.key + "Notice" reads imageName.
        val imageUrl: String? =
            if (data.eventname != null && data.eventname.startsWith(EventNames.PAY_GOODS.key)) data.imageName
            else data.imageUrl
        // The let block ends with setOnClickListener, which returns Unit, so the elvis branch runs
        // only when the chosen URL is null. That branch hides the image view, which matters for a
        // recycled view that showed an image before.
        imageUrl?.let { url ->
            viewBinding.imageLeftImage.visibility = View.VISIBLE
            // ImageManage uses the same placeholder drawable while loading and on error, so a URL
            // that fails still leaves a visible placeholder.
            ImageManage.get(context)
                .load(url)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(viewBinding.imageLeftImage)

            // The local file path is resolved when the image is tapped, not when it is bound. If
            // getImagePathFromUrl returns null, the tap does nothing.
            viewBinding.imageLeftImage.setOnClickListener { _ ->
                val imagePath = ImageManage.get(context).getImagePathFromUrl(url)

                imagePath?.let { path ->
                    val dialog = FullImageViewDialog(context)
                    dialog.showImage(path)
                    // The dialog's download callback saves that same local file to the album
                    // through download.
                    dialog.download {
                        download(context, path)
                    }

                }
            }


        } ?: let {
            viewBinding.imageLeftImage.visibility = View.GONE
        }
    }

    private fun imageRight(data: MessageDetailData, viewBinding: ListMessageImageRightBinding) {
        // Same flow as imageLeft for the right-hand image layout, except that visibility is set
        // after the load request is issued.
        viewBinding.imageRightDate.text = getMsgDateText(data)
        viewBinding.imageRightContent.text = getContent(data)

        val context = viewBinding.imageRightImage.context

        val imageUrl: String? =
            if (data.eventname != null && data.eventname.startsWith(EventNames.PAY_GOODS.key)) data.imageName
            else data.imageUrl

        imageUrl?.let { url ->
            ImageManage.get(context)
                .load(url)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(viewBinding.imageRightImage)
            // The view is shown again on each bind with a URL, because a recycled view may have
            // been hidden by the null branch.
            viewBinding.imageRightImage.visibility = View.VISIBLE
            viewBinding.imageRightImage.setOnClickListener { _ ->
                val imagePath = ImageManage.get(context).getImagePathFromUrl(url)

                imagePath?.let { path ->
                    val dialog = FullImageViewDialog(context)
                    dialog.showImage(path)
                    dialog.download {
                        download(context, path)
                    }

                }
            }

        } ?: let {
            viewBinding.imageRightImage.visibility = View.GONE
        }
    }

    private fun payLeft(data: MessageDetailData, viewBinding: ListMessagePayLeftBinding) {
        // A payment request without a status is left unbound, date and body included.
        if (data.status == null) return
        viewBinding.payLeftDate.text = getMsgDateText(data)
        viewBinding.payLeftContent.text = getContent(data)
        // A negative totalCost marks a refund rather than a payment. Example: "-12.50" parses to
        // -12.5 and gives true, and "30" gives false. An empty, null or unparsable value such as
        // "abc" also gives false; the parse exception is printed and swallowed.
        val isPayMinus =
            if (data.totalCost.isNullOrEmpty()) false else try {
                data.totalCost.toFloat() < 0

            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        // The flag is written onto the item itself, so the same object passed to
        // messageDetailAcceptClick carries it.
        data.isPayMinus = isPayMinus

        // Only a pending request shows the action button, labelled for a refund or for a payment
        // according to isPayMinus; in any other status the button is hidden.
        if (data.status == EventStatus.PENDING.key) {
            viewBinding.payLeftAccept.text = if (isPayMinus) {
                getString(R.string.button_sent_refund_code)
            } else {
                getString(R.string.button_sent_pay_evidence)
            }
            viewBinding.payLeftAccept.visibility = View.VISIBLE
            viewBinding.payLeftAccept.setOnClickListener {
                messageDetailClickListener?.messageDetailAcceptClick(data)
            }
        } else {
            viewBinding.payLeftAccept.visibility = View.GONE
        }
    }

    private fun operationLeft(data: MessageDetailData, viewBinding: ListMessageOperationLeftBinding) {
        // Without a status there is nothing to decide, so the views are not touched.
        if (data.status == null) return
        viewBinding.operationLeftDate.text = getMsgDateText(data)
        viewBinding.operationLeftContent.text = getContent(data)

        // Pending: both buttons are live, except for CLEAR_GOODS_PAY_MAIL_PRICE, which shows only
        // the accept button labelled for sending payment evidence. TRANS_LEADER uses agree and
        // decline labels, and every other event uses accept and reject.
        if (data.status == EventStatus.PENDING.key) {
            if (data.eventname == EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key) {
                viewBinding.operationLeftAccept.visibility = View.VISIBLE
                viewBinding.operationLeftReject.visibility = View.GONE
                viewBinding.operationLeftAccept.text = getString(R.string.button_sent_pay_evidence)
            } else if (data.eventname == EventNames.TRANS_LEADER.key) {
                viewBinding.operationLeftAccept.visibility = View.VISIBLE
                viewBinding.operationLeftReject.visibility = View.VISIBLE
                viewBinding.operationLeftAccept.text = getString(R.string.button_agree)
                viewBinding.operationLeftReject.text = getString(R.string.button_decline)
            } else {
                viewBinding.operationLeftAccept.visibility = View.VISIBLE
                viewBinding.operationLeftReject.visibility = View.VISIBLE
                viewBinding.operationLeftAccept.text = getString(R.string.button_accept)
                viewBinding.operationLeftReject.text = getString(R.string.button_reject)
            }
            // Listeners are set on every pending bind because the views are recycled and may still
            // hold another item's listener.
            viewBinding.operationLeftAccept.setOnClickListener {
                messageDetailClickListener?.messageDetailAcceptClick(data)
            }
            viewBinding.operationLeftReject.setOnClickListener {
                messageDetailClickListener?.messageDetailRejectClick(data)
            }
        } else if (data.status == EventStatus.ACCEPT.key) {
            // Accepted: only the accept button remains, as a status label with an event-specific
            // text. Its listener is cleared so that a recycled view cannot report a tap for this
            // settled item.
            viewBinding.operationLeftAccept.visibility = View.VISIBLE
            viewBinding.operationLeftReject.visibility = View.GONE
            viewBinding.operationLeftAccept.setOnClickListener(null)
            viewBinding.operationLeftAccept.text = if (data.eventname == EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key) {
                getString(R.string.button_sent)
            } else if (data.eventname == EventNames.TRANS_LEADER.key) {
                getString(R.string.button_agreed)
            } else {
                getString(R.string.button_accepted)
            }
        } else if (data.status == EventStatus.REJECT.key) {
            // Rejected: mirrors the accepted case using the reject button, with a declined label
            // for TRANS_LEADER and a rejected label otherwise.
            viewBinding.operationLeftAccept.visibility = View.GONE
            viewBinding.operationLeftReject.visibility = View.VISIBLE
            viewBinding.operationLeftReject.setOnClickListener(null)
            viewBinding.operationLeftReject.text =
                if (data.eventname == EventNames.TRANS_LEADER.key) {
                    getString(R.string.button_declined)
                } else {
                    getString(R.string.button_rejected)
                }
        }
    }

    private fun operationLeftWithImage(data: MessageDetailData, viewBinding: ListMessageOperationLeftWithImageBinding) {
        // Same early return as operationLeft: without a status, nothing is bound, not even the
        // image.
        if (data.status == null) return
        viewBinding.operationLeftDate.text = getMsgDateText(data)
        viewBinding.operationLeftContent.text = getContent(data)

        // Pending: CLEAR_GOODS_PAID_MAIL_PRICE shows a single button asking for the express
        // number. Every other event here gets accept and reject; both buttons are wired to the
        // listener.
        if (data.status == EventStatus.PENDING.key) {
            if (data.eventname == EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key) {
                viewBinding.operationLeftAccept.visibility = View.VISIBLE
                viewBinding.operationLeftReject.visibility = View.GONE
                viewBinding.operationLeftAccept.text = getString(R.string.button_write_express_number)
            } else {
                viewBinding.operationLeftAccept.visibility = View.VISIBLE
                viewBinding.operationLeftReject.visibility = View.VISIBLE
                viewBinding.operationLeftAccept.text = getString(R.string.button_accept)
                viewBinding.operationLeftReject.text = getString(R.string.button_reject)
            }
            viewBinding.operationLeftAccept.setOnClickListener {
                messageDetailClickListener?.messageDetailAcceptClick(data)
            }
            viewBinding.operationLeftReject.setOnClickListener {
                messageDetailClickListener?.messageDetailRejectClick(data)
            }
        } else if (data.status == EventStatus.ACCEPT.key) {
            // Accepted: only the accept button is shown, with a post, confirm or accepted label
            // chosen by event name.
            viewBinding.operationLeftAccept.visibility = View.VISIBLE
            viewBinding.operationLeftReject.visibility = View.GONE
            viewBinding.operationLeftAccept.text =
                when (data.eventname) {
                    EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key -> {
                        getString(R.string.button_post)
                    }
                    EventNames.PAY_GOODS.key+EVENT_NOTICE -> {
                        getString(R.string.button_confirm)
                    }
                    else -> {
                        getString(R.string.button_accepted)
                    }
                }
            // The PAY_GOODS notice is the only accepted event whose button still reaches the
            // listener; for every other event the listener is cleared.
            if (data.eventname == EventNames.PAY_GOODS.key+EVENT_NOTICE) {
                viewBinding.operationLeftAccept.setOnClickListener {
                    messageDetailClickListener?.messageDetailAcceptClick(data)
                }
            } else {
                viewBinding.operationLeftAccept.setOnClickListener(null)
            }

        } else if (data.status == EventStatus.CONFIRM.key) {
            // Confirmed: the button is shown as an inert label, reading confirmed for the
            // PAY_GOODS notice and accepted otherwise.
            viewBinding.operationLeftAccept.visibility = View.VISIBLE
            viewBinding.operationLeftReject.visibility = View.GONE
            viewBinding.operationLeftAccept.setOnClickListener(null)
            viewBinding.operationLeftAccept.text =
                if (data.eventname == EventNames.PAY_GOODS.key+EVENT_NOTICE) {
                    getString(R.string.button_confirmed)
                } else {
                    getString(R.string.button_accepted)
                }
        }

        // Image handling follows imageLeft, including the PAY_GOODS prefix rule that chooses
        // imageName over imageUrl.
        val context = viewBinding.imageLeftImage.context

        val imageUrl: String? =
            if (data.eventname != null && data.eventname.startsWith(EventNames.PAY_GOODS.key)) data.imageName
            else data.imageUrl
        imageUrl?.let { url ->
            ImageManage.get(context)
                .load(url)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(viewBinding.imageLeftImage)
            viewBinding.imageLeftImage.visibility = View.VISIBLE

            viewBinding.imageLeftImage.setOnClickListener { _ ->
                val imagePath = ImageManage.get(context).getImagePathFromUrl(url)

                imagePath?.let { path ->
                    val dialog = FullImageViewDialog(context)
                    dialog.showImage(path)
                    dialog.download {
                        download(context, path)
                    }

                }
            }


        } ?: let {
            viewBinding.imageLeftImage.visibility = View.GONE
        }
    }
    //</editor-fold>

    //<editor-fold desc="获取展示的消息内容Html">
    private fun getContent(data: MessageDetailData): Spanned {
        // Picks the HTML builder by exact event name; the Notice variants are separate keys built
        // with EVENT_NOTICE. An unknown or null name gives an empty string, so the body is blank
        // rather than failing.
        val msgContent = when(data.eventname) {
            EventNames.JOIN_GROUP.key -> getJoinGroupContent(data)
            EventNames.JOIN_GROUP.key+EVENT_NOTICE -> getJoinGroupNoticeContent(data)
            EventNames.APPLY_RANK.key -> getApplyRankContent(data)
            EventNames.APPLY_RANK.key+EVENT_NOTICE -> getApplyRankNoticeContent(data)
            EventNames.AUTO_CANCEL_RANK.key+EVENT_NOTICE -> getAutoCancelRankNoticeContent(data)
            EventNames.CANCEL_RANK.key -> getCancelRankContent(data)
            EventNames.CANCEL_RANK.key+EVENT_NOTICE-> getCancelRankNoticeContent(data)
            EventNames.APPLY_TEMP_RANK.key -> getApplyTempRankContent(data)
            EventNames.CANCEL_TEMP_RANK.key -> getCancelTempRankContent(data)
            EventNames.CLEAR_GOODS.key -> getClearGoodsContent(data)
            EventNames.CLEAR_GOODS.key+EVENT_NOTICE -> getClearGoodsNoticeContent(data)
            EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key -> getClearGoodsPayMailPriceContent(data)
            EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key -> getClearGoodsPaidMailPriceContent(data)
            EventNames.PAY_GOODS.key -> getPayGoodsContent(data)
            EventNames.PAY_GOODS.key+EVENT_NOTICE -> getPayGoodsNoticeContent(data)
            EventNames.CANCEL_LINEUP.key -> getCancelLineupContent(data)
            EventNames.CANCEL_LINEUP.key+EVENT_NOTICE -> getCancelLineupNoticeContent(data)
            EventNames.ORDER_GOODS.key -> getOrderGoodsContent(data)
            EventNames.RECEIVED_GOODS.key -> getReceivedGoodsContent(data)
            EventNames.QUIT_GROUP.key+EVENT_NOTICE -> getQuitGroupNoticeContent(data)
            EventNames.TRANSPORT_LINEUP.key+EVENT_NOTICE -> getTransportLineupNoticeContent(data)
            EventNames.TRANS_LEADER.key -> getTransLeaderContent(data)
            EventNames.TRANS_LEADER.key+EVENT_NOTICE -> getTransLeaderNoticeContent(data)
            EventNames.TRANS_LEADER_RESULT.key+EVENT_NOTICE -> getTransLeaderResultNoticeContent(data)
            EventNames.DELETE_GOODS.key -> getDeleteGoodsContent(data)
            EventNames.DELETE_GOODS.key+EVENT_NOTICE -> getDeleteGoodsNoticeContent(data)
            EventNames.INFO.key -> getInfoContent(data)
            EventNames.WARN.key -> getWarnContent(data)
            else -> ""
        }

        // FROM_HTML_MODE_LEGACY turns the <big>, <font> and <br> markup into a Spanned that a
        // TextView can show directly.
        return Html.fromHtml(msgContent, Html.FROM_HTML_MODE_LEGACY)

    }
    // 加入谷团申请：丨标题丨内容（姓名、QQ、手机号）
    private fun getJoinGroupContent(data: MessageDetailData): String {
        // Builds the title, the personal details and the note, in that order. A missing note shows
        // the word for none. A QQ code that is null, empty or the literal "undefined" shows as not
        // filled in.
        var msgContent = ""
        val note = if (data.note.isNullOrEmpty()) "无" else data.note

        msgContent += "<big><font color='#333333' size='60px'>" +
                "加入谷团申请" +
                "</font></big><br><br>"

        msgContent += "<font color='#FA6400' size='30px'>个人信息：</font><br>"
        msgContent += "<font color='#333333' size='30px'>圈名</font><br>"
        msgContent += "<font color='#666666' size='30px'>${data.nickname ?: ""}</font><br>"

        val qq = if (data.qqCode.isNullOrEmpty() || data.qqCode == "undefined") "未填写" else data.qqCode
        msgContent += "<font color='#333333' size='30px'>QQ号</font><br>"
        msgContent += "<font color='#666666' size='30px'>$qq</font><br>"

        // The phone block is left out entirely when no number is given, rather than shown empty.
        if (!data.phoneNumber.isNullOrEmpty()) {
            msgContent += "<font color='#333333' size='30px'>手机号</font><br>"
            msgContent += "<font color='#666666' size='30px'>${data.phoneNumber}</font><br><br>"
        }

        msgContent += "<font color='#999999' size='20px'>备注：$note</font><br>"

        return msgContent
    }

    // 加入谷团通知：丨标题丨内容（驳回理由、谷团通知）
    private fun getJoinGroupNoticeContent(data: MessageDetailData): String {
        var msgContent = ""
        val reason = if (data.reason.isNullOrEmpty()) "驳回理由：" +
                "您的申请未通过，请与团长或管理员联系后重新申请。" else "驳回理由：${data.reason}"

        // Only ACCEPT counts as success. Any other status, null included, renders the failure
        // title with a reason, and a stock text is used when no reason is given.
        if (data.status == EventStatus.ACCEPT.key) {
            msgContent += "<big><font color='#333333' size='60px'>" +
                    "加入谷团通知" +
                    "</font></big><br><br>"
            msgContent += "<font color='#FA6400' size='30px'>${data.groupname ?: ""}</font><br>"
            msgContent += "<font color='#333333' size='30px'>" +
                    "你已成功加入谷团" +
                    "[${data.groupname ?: ""}]" +
                    "，快去阅读谷团公告吧！" +
                    "</font><br>"

        } else {
            msgContent += "<big><font color='#333333' size='60px'>" +
                    getString(R.string.join_group_failed) +
                    "</font></big><br><br>"
            msgContent += "<font color='#FA6400' size='30px'>${data.groupname ?: ""}</font><br>"
            msgContent += "<font color='#333333' size='30px'>$reason</font><br>"

        }

        return msgContent
    }

    // 妈位申请：丨标题丨内容（申请妈位）
    private fun getApplyRankContent(data: MessageDetailData): String {
        var msgContent = ""
        val note = if (data.note.isNullOrEmpty()) "无" else data.note
        // The rank suffix comes from makeRankString, so numeric, single-key and comma-separated
        // ranks are all expanded here.
        val rankStr = makeRankString(data.rank)

        msgContent += "<big><font color='#333333' size='60px'>" + "妈位申请" + "</font></big><br><br>"

        // 妈咪信息
        msgContent += "<font color='#FA6400' size='30px'>妈咪信息：</font><br>"
        msgContent += "<font color='#333333' size='30px'>${data.nickname ?: ""}</font><br>"

        // 申请妈位
        msgContent += "<font color='#FA6400' size='30px'>申请妈位：</font><br>"
        // The character text from getChar comes first and the rank suffix is appended directly
        // after it, for example " - 3" for rank "3" when Utils.checkInt accepts it.
        msgContent += "<font color='#666666' size='30px'>${getChar(data)}$rankStr</font><br>"

        msgContent += "<font color='#999999' size='20px'>备注：$note</font><br>"
        return msgContent
    }

    // 妈位申请通知：丨标题丨内容（驳回理由）（妈位）
    private fun getApplyRankNoticeContent(data: MessageDetailData): String {
        var msgContent = ""

        var rankStr = ""
        // Unlike the request message, this notice expands only a rank that RankName.isAoQinFenJian
        // accepts; a numeric or comma-separated rank leaves the suffix empty. A null rank is
        // checked as an empty string.
        if (RankName.isAoQinFenJian(data.rank ?: "")) {
            rankStr = " - ${RankName.getRankValueByKey(data.rank ?: "")?.value ?: ""}"
        }

        val reason = if (data.reason.isNullOrEmpty()) "驳回理由：" +
                "您的申请未通过，请与团长或管理员联系后重新申请。" else "驳回理由：${data.reason}"

        if (data.status == EventStatus.ACCEPT.key) {
            msgContent += "<big><font color='#333333' size='60px'>" +
                    "妈位申请成功" +
                    "</font></big><br><br>"
            msgContent += "<font color='#FA6400' size='30px'>${getChar(data)}$rankStr</font><br>"
            msgContent += "<font color='#333333' size='30px'>" +
                    "您的申请已经通过，快去找谷吧！" +
                    "</font><br>"
        } else {
            msgContent += "<big><font color='#333333' size='60px'>" +
                    "妈位申请失败" +
                    "</font></big><br><br>"
            msgContent += "<font color='#FA6400' size='30px'>${getChar(data)}$rankStr</font><br>"
            msgContent += "<font color='#333333' size='30px'>$reason</font><br>"
        }


        return msgContent
    }

    // 妈位自动撤销通知：丨标题丨内容
    private fun getAutoCancelRankNoticeContent(data: MessageDetailData): String {
        var msgContent = ""

        // There is no success or failure split here; the revocation is shown as done.
        msgContent += "<big><font color='#333333' size='60px'>" + "撤销妈位通知" + "</font></big><br><br>"

        // 妈位信息
        msgContent += "<font color='#FA6400' size='30px'>" + getChar(data) + "</font><br>"
        msgContent += "<font color='#333333' size='30px'>因团长/管理删除该角色，您的妈位已被撤销，去看看别的妈位吧~</font><br>"

        return msgContent
    }

    // 撤销妈位申请：丨标题丨内容（妈位）
    private fun getCancelRankContent(data: MessageDetailData): String {
        var msgContent = ""
        // The layout matches the rank application, but the suffix covers only the isAoQinFenJian
        // case.
        val note = if (data.note.isNullOrEmpty()) "无" else data.note

        // 妈位
        val rankStr = if (RankName.isAoQinFenJian(data.rank ?: "")) {
            " - ${RankName.getRankValueByKey(data.rank ?: "")?.value ?: ""}"
        } else ""

        msgContent += "<big><font color='#333333' size='60px'>" +
                "撤销妈位申请" +
                "</font></big><br><br>"

        // 妈咪信息
        msgContent += "<font color='#FA6400' size='30px'>妈咪信息：</font><br>"
        msgContent += "<font color='#333333' size='30px'>${data.nickname ?: ""}</font><br>"

        // 申请妈位
        msgContent += "<font color='#FA6400' size='30px'>申请妈位：</font><br>"
        msgContent += "<font color='#666666' size='30px'>${getChar(data)}$rankStr</font><br>"

        msgContent += "<font color='#999999' size='20px'>备注：$note</font><br>"
        return msgContent
    }

    // 撤销妈位通知：丨标题丨内容（驳回理由）（妈位）
    private fun getCancelRankNoticeContent(data: MessageDetailData): String {
        var msgContent = ""

        // This notice uses makeRankString, so it expands more rank forms than the apply-rank
        // notice does.
        val rankStr = makeRankString(data.rank)

        val reason = if (data.reason.isNullOrEmpty()) "驳回理由：" +
                "您的申请未通过，请与团长或管理员联系后重新申请。" else "驳回理由：${data.reason}"

        if (data.status == EventStatus.ACCEPT.key) {
            msgContent += "<big><font color='#333333' size='60px'>" +
                    "妈位撤销成功" +
                    "</font></big><br><br>"
            msgContent += "<font color='#FA6400' size='30px'>${getChar(data)}$rankStr</font><br>"
            msgContent += "<font color='#333333' size='30px'>" +
                    "您的申请已经通过，去看看其他妈位吧！" +
                    "</font><br>"
        } else {
            msgContent += "<big><font color='#333333' size='60px'>" +
                    "妈位撤销失败" +
                    "</font></big><br><br>"
            msgContent += "<font color='#FA6400' size='30px'>${getChar(data)}$rankStr</font><br>"
            msgContent += "<font color='#333333' size='30px'>$reason</font><br>"
        }

        return msgContent
    }

    // 登记候补妈位：丨标题丨内容（候补妈位）
    private fun getApplyTempRankContent(data: MessageDetailData): String {
        // 妈位
        val rankStr = if (RankName.isAoQinFenJian(data.rank ?: "")) {
            " - ${RankName.getRankValueByKey(data.rank ?: "")?.value ?: ""}"
        } else ""

        // Built in a single expression and, unlike the full rank application, has no note line.
        val msgContent = "<big><font color='#333333' size='60px'>" + "登记候补妈位" + "</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>妈咪信息：</font><br>" +
                "<font color='#333333' size='30px'>${data.nickname ?: ""}</font><br>" +
                "<font color='#FA6400' size='30px'>登记候补妈位：</font><br>" +
                "<font color='#666666' size='30px'>${getChar(data)}$rankStr</font><br>"
        return msgContent
    }

    // 撤销候补妈位：丨标题丨内容（候补妈位）
    private fun getCancelTempRankContent(data: MessageDetailData): String {
        // 妈位
        val rankStr = if (RankName.isAoQinFenJian(data.rank ?: "")) {
            " - ${RankName.getRankValueByKey(data.rank ?: "")?.value ?: ""}"
        } else ""

        // The body is identical to the temporary-rank registration; only the title differs.
        val msgContent = "<big><font color='#333333' size='60px'>" +
                "撤销候补妈位" +
                "</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>妈咪信息：</font><br>" +
                "<font color='#333333' size='30px'>${data.nickname ?: ""}</font><br>" +
                "<font color='#FA6400' size='30px'>登记候补妈位：</font><br>" +
                "<font color='#666666' size='30px'>${getChar(data)}$rankStr</font><br>"
        return msgContent
    }

    // 清谷申请：丨标题丨内容（清谷列表、地址）
    private fun getClearGoodsContent(data: MessageDetailData): String {
        // Lists each group of goods as a title line, followed by every entry as "name x count",
        // for example a title and then "Badge x 2". A null outer or inner list adds nothing. The
        // address block comes last, and any missing part is shown empty.
        var msgContent = "<big><font color='#333333' size='60px'>" + "清谷申请" + "</font></big><br><br>"

        // 清谷列表
        msgContent += "<font color='#FA6400' size='30px'>清谷列表：</font><br>"

        data.goodsList?.let { clearGoodsList ->
            for (goods in clearGoodsList) {
                msgContent += "<font color='#666666' size='30px'>${goods.title ?: ""}</font><br>"

                goods.goods?.let { goodsList ->
                    for (good in goodsList) {
                        msgContent += "<font color='#999999' size='30px'>${good.name ?: ""} x ${good.count}</font><br>"
                    }
                }
            }
        }

        // 地址
        msgContent += "<font color='#FA6400' size='30px'>邮寄地址：</font><br>"
        msgContent += "<font color='#333333' size='30px'>收件人: ${data.address?.receiver ?: ""},${data.address?.phone ?: ""}</font><br>"
        msgContent += "<font color='#666666' size='30px'>${data.address?.location ?: ""}</font><br>"
        msgContent += "<font color='#666666' size='30px'>${data.address?.address ?: ""}</font><br>"

        return msgContent
    }

    // 邮寄清谷信息：丨标题丨内容（清谷列表、驳回理由）（快递单号）
    private fun getClearGoodsNoticeContent(data: MessageDetailData): String {
        var msgContent: String

        // 已邮寄
        if (data.status == EventStatus.ACCEPT.key) {
            msgContent = "<big><font color='#333333' size='60px'>" + "清谷已寄出" + "</font></big><br><br>" +
            "<font color='#FA6400' size='30px'><font color='#FA6400' size='30px'>" +
            "快递单号：" + "</font>" + "<br>" +
            "<font color='#666666' size='30px'>${data.expressNumber ?: ""}</font><br>"

            // 已驳回
        } else {
            val reason = if (data.reason.isNullOrEmpty()) "您的申请未通过，请与团长或管理员联系后重新申请。" else data.reason

            msgContent = "<big><font color='#333333' size='60px'>" + "清谷申请已驳回" + "</font></big><br><br>"

            // 清谷列表
            msgContent += "<font color='#FA6400' size='30px'>清谷列表：</font><br>"
            data.goodsList?.let { clearGoodsList ->
                for (goods in clearGoodsList) {
                    msgContent += "<font color='#666666' size='30px'>${goods.title ?: ""}</font><br>"

                    goods.goods?.let { goodsList ->
                        for (good in goodsList) {
                            msgContent += "<font color='#999999' size='30px'>${good.name ?: ""} x ${good.count}</font><br>"
                        }
                    }
                }
            }

            msgContent += "<font color='#FA6400' size='30px'>" +
                    "驳回理由" +
                    "：</font><br>" +
                    "<font color='#666666' size='30px'>" +
                    "$reason</font><br>"
        }

        return msgContent
    }

    // 收款通知：丨标题丨内容（标题、（说明）、合计、付款方式）
    private fun getPayGoodsContent(data: MessageDetailData): String {
        var msgContent = ""
        // Each payType code maps to a bracketed label appended to the title; an unknown or null
        // code adds nothing.
        val payType = when (data.payType) {
            "quankuan" -> "（全款）"
            "tuibu" -> "（退补）"
            "weikuan" -> "（尾款）"
            "dingjin" -> "（定金）"
            else -> ""
        }

        var note = ""

        // The explanation line exists only when reason is non-empty.
        if (!data.reason.isNullOrEmpty()) {
            note = "<font color='#666666' size='30px'>说明：${data.reason}</font><br>"
        }

        // totalCost is shown as given, so a negative refund amount keeps its sign; payLeft reads
        // the same field to choose the button label.
        msgContent = "<big><font color='#333333' size='60px'>收款通知$payType</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>" +
                    note +
                "<font color='#666666' size='30px'>合计 ¥${data.totalCost ?: ""}</font><br>"

        return msgContent
    }
    // 已付款通知：丨标题丨内容（标题、付款方式、（备注））
    private fun getPayGoodsNoticeContent(data: MessageDetailData): String {
        var msgContent = ""
        // The pay type is read through quote.keys here, not from the item's own payType; a null at
        // any step gives no label.
        val payType = when (data.quote?.keys?.payType) {
            "quankuan" -> "（全款）"
            "tuibu" -> "（退补）"
            "weikuan" -> "（尾款）"
            "dingjin" -> "（定金）"
            else -> ""
        }

        // An empty note still leaves an empty small-print line with its line break.
        val note = if (data.note.isNullOrEmpty()) "" else "备注：${data.note}"

        msgContent = "<big><font color='#333333' size='60px'>已付款$payType</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>" +
                "<font color='#666666' size='30px'>已付款</font><br>" +
                "<font color='#999999' size='20px'>$note</font><br>"
        return msgContent
    }

    // 清谷付邮通知：丨标题丨内容（邮费）
    private fun getClearGoodsPayMailPriceContent(data: MessageDetailData): String {
        // Only one <br> follows the title. The mail price is shown as given, with the yuan unit
        // appended; a null price shows an empty amount.
        return "<big><font color='#333333' size='60px'>" +
                "清谷付邮通知" +
                "</font></big><br>" +
                // 你的清谷申请已通过，需支付邮费
                "<font color='#333333' size='30px'>您的清谷申请已通过，需支付邮费：${data.mailPrice ?: ""}" +
                "元</font><br>" // 邮费

    }

    // 清谷已付邮
    private fun getClearGoodsPaidMailPriceContent(data: MessageDetailData): String {
        // Title only; no field of the item is read.
        return "<big><font color='#333333' size='60px'>清谷已付邮</font></big>"
    }

    // 散团请求：丨标题丨内容（管理、理由）
    private fun getDeleteGoodsContent(data: MessageDetailData): String {
        var msgContent = ""
        var reasonStr = ""

        // A non-empty reason is wrapped into a clause placed between the admin nickname and the
        // request text; without a reason the clause is omitted.
        if (!data.reason.isNullOrEmpty()) {
            reasonStr = "因" + data.reason + "的原因，"
        }

        msgContent = "<big><font color='#333333' size='60px'>散团通知</font></big><br><br>" +
        "<font color='#333333' size='30px'>${data.adminNickname ?: ""}${reasonStr}申请解散${data.title}的拼团，您之前的抢谷也将自动撤排</font><br>"

        return msgContent
    }

    // 散团通知：丨标题丨内容
    private fun getDeleteGoodsNoticeContent(data: MessageDetailData): String {
        var msgContent = ""

        val reason = if (data.reason.isNullOrEmpty()) "您的申请未通过，请与团长或管理员联系后重新申请。" else data.reason
        val reasonStr = "驳回理由：$reason"

        // ACCEPT renders the agreed text; any other status renders the declined text.
        if (data.status == EventStatus.ACCEPT.key) {
            msgContent = "<big><font color='#333333' size='60px'>散团通知</font></big><br><br>" +
            "<font color='#666666' size='30px'>您已同意散团，再去看看其他谷子吧～</font><br>"
        } else {
            msgContent = "<big><font color='#333333' size='60px'>散团通知</font></big><br><br>" +
            "<font color='#666666' size='30px'>您已拒绝散团，如有疑问请联系团长/管理</font><br>"
        }

        return msgContent
    }

    // 撤排申请：丨标题丨内容（妈咪信息、撤排详情、理由）
    private fun getCancelLineupContent(data: MessageDetailData): String {
        var msgContent = ""

        // Here reason fills the cancellation-reason line and defaults to the word for none. The
        // rank suffix uses a bare hyphen without spaces, unlike the rank messages.
        val note = if (data.reason.isNullOrEmpty()) "无" else data.reason
        val rankStr = if (RankName.isAoQinFenJian(data.rank ?: "")) {
            "-${RankName.getRankValueByKey(data.rank ?: "")?.value ?: ""}"
        } else ""

        msgContent = "<big><font color='#333333' size='60px'>撤排申请</font></big><br><br>" +

                "<font color='#FA6400' size='30px'>妈咪信息：</font><br>" +
                "<font color='#333333' size='30px'>${data.nickname ?: ""} - ${getChar(data)}$rankStr</font><br>" +
                "<font color='#FA6400' size='30px'>撤排详情：</font><br>" +
                "<font color='#666666' size='30px'>${data.title}</font><br>" +
                "<font color='#999999' size='20px'>${getChar(data)} - ${data.type ?: ""}</font><br>" +
                "<font color='#999999' size='20px'>撤排理由：$note</font><br>"

        return msgContent
    }

    // 撤排通知：丨标题丨内容（成功/失败）（成功：角色、类型，失败：理由）
    private fun getCancelLineupNoticeContent(data: MessageDetailData): String {
        var msgContent: String
        val reason = if (data.reason.isNullOrEmpty()) "驳回理由：" +
                "您的申请未通过，请与团长或管理员联系后重新申请。" else "驳回理由：${data.reason}"

        // ACCEPT confirms which character and type were withdrawn. Any other status shows the
        // title and the reason, with the stock fallback reason.
        if (data.status == EventStatus.ACCEPT.key) {
            msgContent = "<big><font color='#333333' size='60px'>撤排成功</font></big><br><br>" +

                    "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>" +
                    "<font color='#666666' size='30px'>${getChar(data)} - ${data.type ?: ""}" +
                    "已成功撤排</font><br>"

        } else {
            msgContent = "<big><font color='#333333' size='60px'>撤排失败</font></big><br><br>" +

                    "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>" +
                    "<font color='#FA6400' size='30px'>$reason</font><br>"
        }

        return msgContent
    }

    // 下单：丨标题丨内容（标题）
    private fun getOrderGoodsContent(data: MessageDetailData): String {
        // Order and arrival notices share one shape: a fixed title plus the item title.
        return "<big><font color='#333333' size='60px'>下单通知</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>"
    }

    // 到货：丨标题丨内容（标题）
    private fun getReceivedGoodsContent(data: MessageDetailData): String {
        return "<big><font color='#333333' size='60px'>到货通知</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>"
    }

    // 退出谷团通知：丨内容（被移出/主动退出）
    private fun getQuitGroupNoticeContent(data: MessageDetailData): String {
        var content = ""

        // The operation "removed" addresses the member who was removed, and "quited" names who
        // left. Any other value yields an empty heading.
        if (data.operation == "removed") {
            content = "您已被谷团「${data.groupname ?: ""}」移出团员名单"
        } else if (data.operation == "quited") {
            content = "${data.nickname ?: ""}已退出${data.groupname ?: ""}谷团"
        }

        return "<br><big><font color='#333333' size='60px'>$content</font></big><br>"
    }

    // 转单通知：丨标题丨内容（标题）（角色、类型、转单说明）
    private fun getTransportLineupNoticeContent(data: MessageDetailData): String {
        // isSrc true means the reader's goods went to someone else, who is named. False or null
        // means the reader received the goods and is told whose they were.
        val content = if (data.isSrc == true) {
            "${data.auditor}管理员将您的谷子已转单给${data.dstNickname}，去看看别的谷子吧～"
        } else {
            "${data.auditor}管理员将${data.srcNickname}的谷子已转单给您，快去看看吧～"
        }

        return "<big><font color='#333333' size='60px'>转单通知</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>${data.title ?: ""}</font><br>" +
                "<font color='#333333' size='30px'>${getChar(data)} - ${data.type ?: ""}</font><br>" +
                "<font color='#999999' size='30px'>$content</font><br>"
    }

    // 转让团长：丨标题丨内容（名字）
    private fun getTransLeaderContent(data: MessageDetailData): String {

        return "<big><font color='#333333' size='60px'>团长管理权转让通知</font></big><br>" +
                "<font color='#333333' size='30px'>${data.leaderNickname ?: ""}" +
                "申请将团长转给${data.targetNickname ?: ""}</font><br>"
    }

    // 转让团长通知：丨标题丨内容(名字)
    private fun getTransLeaderNoticeContent(data: MessageDetailData): String {
        return "<big><font color='#333333' size='60px'>团长变更通知</font></big><br>" +
                "<font color='#333333' size='30px'>团长已由" +
                "${data.leaderNickname ?: ""}变更为${data.targetNickname ?: ""}</font><br>"
    }

    // 转让团长结果通知：丨标题丨内容
    private fun getTransLeaderResultNoticeContent(data: MessageDetailData): String {
        // Fixed text; no field of the item is read.
        return "<big><font color='#333333' size='60px'>团长管理权转让已拒绝</font></big><br>" +
                "<font color='#333333' size='30px'>不好意思，希望可以找到更合适的人选~</font><br>"
    }

    private fun getInfoContent(data: MessageDetailData): String {
        var msg = ""
        msg += "<big><font color='#333333' size='60px'>${data.title ?: ""}</font></big><br><br>"


        // Each entry of contents becomes an orange heading line followed by a body line; a null
        // list leaves only the title.
        data.contents?.let { contents ->
            for (item in contents) {
                msg += "<font color='#FA6400' size='30px'>${item.title ?: ""}</font><br>"
                msg += "<font color='#333333' size='30px'>${item.content ?: ""}</font><br>"
            }
        }

        return msg
    }

    // 警告
    private fun getWarnContent(data: MessageDetailData): String {
        return "<big><font color='#333333' size='60px'>" +
                (data.title ?: "") +
                "</font></big><br><br>" +
                "<font color='#FA6400' size='30px'>${data.content ?: ""}</font><br>"
    }
    //</editor-fold>

    //<editor-fold desc="与渲染无关的数据的获取">
    // 消息上日期
    private fun getMsgDateText(data: MessageDetailData): String {
        // The date line is the converted createdAt followed by " @auditor" when an auditor is
        // present. Example: auditor "admin1" gives "<date> @admin1", and an empty or null auditor
        // adds nothing.
        val admin = if (data.auditor.isNullOrEmpty()) "" else " @${data.auditor}"

        return Utils.getCSTDateTimeFromUTC(
            data.createdAt, "yyyy-MM-dd HH:mm:ss.SSS"
        ) + admin
    }

    /**
     * Strings come from the application context, so the HTML builders can run without a view or a
     * Context parameter.
     */
    private fun getString(@StringRes id: Int) :String =
        MainApplication.getAppContext().getString(id)

    private fun download(context: Context, imagePath: String) {

            // The save runs inside the block given to PermissionUtils.writePermission. The file is
            // copied into the album under its own name with underscores removed, so "img_01.jpg"
            // becomes "img01.jpg".
            PermissionUtils.writePermission(context) {
                // 保存到相册
                val image = File(imagePath)
                val name = image.name.replace("_", "")
                val imageUri = image.copyToAlbum(context, name, null)
                // A null Uri from copyToAlbum shows the failure toast; any other result shows the
                // success toast.
                imageUri?.let {
                    showToast("图片保存成功")

                }?: showToast("图片保存失败")
            }
        }

    // 把妈位信息拼接成展示用的字符串
    private fun makeRankString(rank: String?): String {
        // Turns a rank string into a suffix with a leading " - ", trying three forms in order. A
        // value Utils.checkInt accepts is used as is. A single key accepted by
        // RankName.isAoQinFenJian becomes its display value. Anything else is read as
        // comma-separated key:count pairs, each producing " - value:count"; an unknown key shows
        // an empty name, so "x:2" gives " - :2". Null or empty input gives an empty string.
        var rankStr = ""

        if (!rank.isNullOrEmpty()) {
            if (Utils.checkInt(rank)) {
                rankStr = " - $rank"
            } else {
                if (RankName.isAoQinFenJian(rank)) {
                    rankStr = " - ${RankName.getRankValueByKey(rank)?.value ?: ""}"
                } else {
                    val splitRanks = rank.split(",")

                    for (splitRank in splitRanks) {
                        val appliedInfo = splitRank.split(":")
                        // Pairs that do not split into exactly two parts are dropped. Kotlin's
                        // split keeps empty fields, so "a:" still has two parts and yields an
                        // empty count.
                        if (appliedInfo.size == 2) {
                            val rankZh = RankName.getRankValueByKey(appliedInfo[0])?.value ?: ""
                            rankStr += " - $rankZh:${appliedInfo[1]}"
                        }
                    }
                }

            }
        }

        return rankStr
    }


    /**
     * Resolves the character text through Utils.getCharFromCid from workname, character and the
     * group id currently stored in SharedPreferencesUtil, so the result depends on the group that
     * is stored when the item is bound.
     */
    private fun getChar(data: MessageDetailData): String =
        Utils.getCharFromCid(data.workname, data.character, SharedPreferencesUtil.getGroupId())

    //</editor-fold>
}
