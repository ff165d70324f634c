/*
 * Shows a paged list of messages for one group and sender, and lets the user accept or reject
 * event messages such as goods clearing and payments. The adapter calls messageDetailAcceptClick
 * or messageDetailRejectClick, which store the chosen row in currentData and the choice in
 * currentAction, then either send at once or open the footer with a text input or image picker.
 * The send button checks that input and calls sendRequest, which builds a JSON keys string in
 * makeRequestKeys and hands it to MessageViewModel.requestEvent with this activity as the result
 * listener. onSuccess and onFail both reset the footer through refreshUI, which reloads the list;
 * onResume reloads too, each time replacing the previous collecting job.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.MessageDetailAdapter
import com.ixrito.app.adapters.MessageDetailFooterAdapter
import com.ixrito.app.data.MessageDetailData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.EventNames
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.listener.MessageDetailClickListener
import com.ixrito.app.listener.NetworkResultWithTypeListener
import com.ixrito.app.tools.dp
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.app.viewmodels.MessageViewModel
import com.ixrito.databinding.ActivityMessageDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.abs

/**
 * Acts as the adapter's click listener and as the network result listener for every event request
 * it sends.
 */
@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity(), MessageDetailClickListener, NetworkResultWithTypeListener {

    private lateinit var binding: ActivityMessageDetailBinding
    private val messageViewModel:MessageViewModel by viewModels()
    var messageDetailAdapter: MessageDetailAdapter?=null
    private var messageDetailFooterAdapter: MessageDetailFooterAdapter ?= null
    /**
     * First visible adapter position saved just before a footer retry; a nonzero value means a
     * scroll restore is pending, which the load-state listener performs once appending finishes
     * and then resets to 0.
     */
    private var currentPosition = 0

    //跳转时的传递参数
    private var nickName:String?=null
    private var groupId:String?=null
    private var senderId:String?=null
    private var isAdmin:Boolean=false
    private var isPuppet:Boolean=false

    /**
     * Empty string when the extra is absent, so the view model always receives a non-null value.
     */
    private var puppetId:String=""

    //标识是通过是否接受来判断的
    private var currentAction = false
    /**
     * Row the user last acted on; sendRequest returns without sending while it is null.
     */
    private var currentData:MessageDetailData?=null

    /**
     * Set by the upload view's listener and cleared in refreshUI after each request result.
     */
    private var payImagePath:String?=null

    /**
     * Kept so a reload can cancel the previous paging collector before starting a new one.
     */
    private var messageDetailJob: Job?=null
    private var loadStateListenerAdded=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        nickName = intent.getStringExtra("name")
        groupId = intent.getStringExtra("id")
        senderId = intent.getStringExtra("sender")
        isAdmin = intent.getBooleanExtra("admin", false)
        isPuppet = intent.getBooleanExtra("is_puppet", false)
        puppetId = intent.getStringExtra("puppet_id")?:""
        // Stored before any loading starts, using the value straight from the intent.
        SharedPreferencesUtil.saveGroupId(groupId)

        binding.messageDetailTitle.text = nickName?:""
        binding.messageDetailRole.isVisible = isPuppet

        binding.uploadPayImage.showUploadPayImage()
        binding.uploadPayImage.setListener {
            payImagePath = it
        }

        messageDetailAdapter= MessageDetailAdapter()
            .apply { messageDetailClickListener = this@MessageDetailActivity }
        // A retry first records the first visible position so the list can be returned near it
        // after the retried page appends.
        messageDetailFooterAdapter = MessageDetailFooterAdapter {
            calPositionAndOffset(binding.listMyGroupMessages)
            messageDetailAdapter?.retry()
        }

        // Reverse layout with stackFromEnd draws adapter position 0 at the bottom, so scrolling to
        // 0 shows the bottom of the list.
        val newLayoutManager = LinearLayoutManager(this@MessageDetailActivity,RecyclerView.VERTICAL,true).apply {
            stackFromEnd = true
        }
        // Touch state shared with the listener closure below.
        var messageScrollOffset:Int=0
        var messageScrollOffStart:Long=0
        binding.listMyGroupMessages.apply {
            layoutManager = newLayoutManager
            adapter = ConcatAdapter(messageDetailAdapter!!,messageDetailFooterAdapter!!)
            scrollToPosition(0)
            // A touch counts as a tap when the horizontal scroll offset moved under 2 px and it
            // lasted under 200 ms, e.g. down at 1000 ms and up at 1150 ms with no movement hides
            // the keyboard; returning false leaves normal scrolling untouched.
            setOnTouchListener { v, event ->
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        messageScrollOffset = computeHorizontalScrollOffset()
                        messageScrollOffStart = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        val netOffset = computeHorizontalScrollOffset() - messageScrollOffset
                        val touchDuration = System.currentTimeMillis() - messageScrollOffStart
                        if(abs(netOffset)<2 && touchDuration<200){
                            hideSoftKeyboard(v)
                        }
                    }
                }
                false
            }
        }

        binding.messageDetailBack.setOnClickListener {
            finish()
        }

        binding.messageInputEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The send button state is recalculated on every edit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.sendButton.apply {
            isEnabled=false
            setOnClickListener {
                if(currentAction){
                    when(currentData?.eventname){
                        // Here the input holds the mail price; a value that fails the pure-number
                        // check opens a notice dialog and nothing is sent.
                        EventNames.CLEAR_GOODS.key->{
                            val mailPrice=binding.messageInputEt.text.toString()
                            if(!Utils.checkPureNumber(mailPrice)){
                                SingleBtnWithContentDialog(this@MessageDetailActivity)
                                    .setContent("邮费只能填数字哦~")
                                    .setTitle("温馨提示")
                                    .setBtnText("我知道了")
                                    .setBtnClickListener {
                                        it.dismiss()
                                    }.show()
                            }else{
                                sendRequest(EventStatus.ACCEPT)
                            }
                        }
                        EventNames.PAY_GOODS.key->{
                            if(payImagePath.isNullOrEmpty()){
                                // isPayMinus only changes the prompt wording; both prompts lead to
                                // a PAY request if confirmed.
                                if(currentData!!.isPayMinus){
                                    showNoImageConfirmDialog("还未添加收款码，确定发送吗？",EventStatus.PAY)
                                }else{
                                    showNoImageConfirmDialog("还未添加付款截图，确定发送吗？",EventStatus.PAY)
                                }
                            }else{
                                sendRequest(EventStatus.PAY)
                            }
                        }
                        EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key->{
                            if(payImagePath.isNullOrEmpty()){
                                showNoImageConfirmDialog("还未添加付款截图，确定发送吗？",EventStatus.ACCEPT)
                            }else{
                                sendRequest(EventStatus.ACCEPT)
                            }
                        }
                        EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key->{
                            if(payImagePath.isNullOrEmpty()){
                                showNoImageConfirmDialog("还未添加清谷图片，确定发送吗？",EventStatus.ACCEPT)
                            }else{
                                sendRequest(EventStatus.ACCEPT)
                            }
                        }
                    }
                }else{
                    // A reject sends the input text as the reason, except for the events whose
                    // reject is sent directly from messageDetailRejectClick.
                    sendRequest(EventStatus.REJECT)
                }
            }
        }
    }

    /**
     * Only the position is kept, not its pixel offset; the restore uses a fixed -50dp offset
     * instead.
     */
    private fun calPositionAndOffset(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        currentPosition = layoutManager.findFirstVisibleItemPosition()
    }

    private fun scrollToPositionWithOffset(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(currentPosition,(-50f).dp)
    }

    private fun checkEventButton(){
        val message=binding.messageInputEt.text.toString()
        // Enabled when there is non-blank text and a chosen row, or whenever the chosen row is
        // PAY_GOODS, since a payment may be sent without text.
        binding.sendButton.isEnabled = (message.isNotBlank() && currentData!=null) || currentData?.eventname==EventNames.PAY_GOODS.key
    }

    /**
     * needKeys false sends an empty keys string without calling makeRequestKeys.
     */
    private fun sendRequest(status: EventStatus, needKeys:Boolean=true){
        // Any missing value ends the call silently, with no dialog or toast.
        val data=currentData?:return
        val eventKey=data.eventname?:return
        val message=binding.messageInputEt.text.toString()
        val groupId=groupId?:return
        val msgId=data.id?:return
        var eventName=eventKey
        var eventId=msgId

        /**
         * 付款提醒事件发送时，将事件名和对应的Id换成付款事件及其商品Id。
         */
        if(eventKey==EventNames.PAY_GOODS.key+"Notice"){
            eventName=EventNames.PAY_GOODS.key
            eventId=currentData!!.quote?.keys?.goodId.toString()
        }
        val requestKeys=if(needKeys)makeRequestKeys(status,message,eventKey,msgId) else ""
        // "ERROR" is the marker makeRequestKeys returns after a failed image encode; the request
        // is dropped before the progress dialog appears.
        if(requestKeys=="ERROR"){
            return
        }
        showProcessDialog()
        messageViewModel.requestEvent(
            groupId,
            eventId,
            eventName,
            status,
            requestKeys,
            this
        )
    }

    /**
     * Builds the keys JSON for each event type, e.g. accepting CLEAR_GOODS with input "12" gives
     * {"mail_price":"12"}, while rejecting it puts the input under "reason".
     */
    private fun makeRequestKeys(status: EventStatus,message:String,eventName: String,msgId: String):String{
        return if(eventName==EventNames.CLEAR_GOODS.key){
            when(status){
                EventStatus.REJECT->{
                    JSONObject().apply {
                        put("reason",message)
                    }.toString()
                }
                else->{
                    JSONObject().apply {
                        put("mail_price",message)
                    }.toString()
                }
            }
        }else if(eventName==EventNames.PAY_GOODS.key||eventName==EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key){
            JSONObject().apply {
                // With no image picked, the payment events send an empty object "{}".
                payImagePath?.let { filePath->
                    val bas64imageStr=Utils.imageToBase64Str(filePath)
                    if(bas64imageStr.isEmpty()){
                        showToast("上传图片失败,请重试")
                        // This return leaves makeRequestKeys itself, since let and apply are
                        // inline lambdas.
                        return  "ERROR"
                    }
                    put("image_data", bas64imageStr)
                    // Underscores are removed from the extension, e.g. "photo.jpg_" gives "jpg".
                    put("file_ext", File(filePath).extension.replace("_",""))
                }
            }.toString()
        }else if(eventName==EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key){
            JSONObject().apply {
                payImagePath?.let { filePath->
                    val bas64imageStr=Utils.imageToBase64Str(filePath)
                    if(bas64imageStr.isEmpty()){
                        showToast("上传图片失败,请重试")
                        return  "ERROR"
                    }
                    put("image_data", bas64imageStr)
                    put("file_ext", File(filePath).extension.replace("_",""))
                }
                // Added even when no image was picked; the input here holds the express number.
                put("express_number",message)
            }.toString()
        }else if(eventName==EventNames.PAY_GOODS.key+"Notice"){
            JSONObject().apply {
                put("message_id",msgId)
            }.toString()
        }else{
            // Any other event sends a reason only on reject and an empty string otherwise.
            when(status){
                EventStatus.REJECT->{
                    JSONObject().apply {
                        put("reason",message)
                    }.toString()
                }
                else->{
                    ""
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display as well, so the list loads once the activity resumes.
        getMessageDetail()
    }

    private fun getMessageDetail(){
        val groupId=groupId?:return
        val senderId=senderId?:return
        // The listener below is added only on the first call, so only the first call's isFinish is
        // ever written.
        var isFinish = false
        messageDetailJob?.cancel()
        messageDetailJob=lifecycleScope.launch {
            messageViewModel.getMessageDetail(groupId,senderId,puppetId,isAdmin)
                .collectLatest {
                // The progress dialog is dismissed whenever a new paging snapshot arrives, which
                // also ends the dialog shown by sendRequest.
                processDialog.dismiss()
                messageDetailAdapter?.submitData(it)
            }
        }

        // Each call to getMessageDetail replaces the previous collector; the load-state listener
        // is added only once.
        if(!loadStateListenerAdded){
        loadStateListenerAdded=true
        messageDetailAdapter?.addLoadStateListener {
            // Restores the position saved by a footer retry once appending has finished.
            if(currentPosition!=0){
                if (it.append is LoadState.NotLoading){
                    scrollToPositionWithOffset(binding.listMyGroupMessages)
                    currentPosition=0
                }
            }

            messageDetailFooterAdapter?.update(it)
            isFinish = it.refresh is LoadState.NotLoading &&
                    it.append is LoadState.NotLoading
            val itemCount = messageDetailAdapter?.itemCount?:0
            // When the list holds at most one page and all loading has finished, it jumps to
            // position 0, the bottom of the reversed list; e.g. with a PAGE_SIZE of 20, 15 loaded
            // items trigger the jump.
            if(itemCount<=messageViewModel.PAGE_SIZE && isFinish){
                binding.listMyGroupMessages.scrollToPosition(0)
            }
        }
        }
    }

    /**
     * Hides and clears the footer, drops the picked image and reloads the list after every request
     * result.
     */
    private fun refreshUI(){
        binding.layoutFooter.visibility=View.GONE
        hideSoftKeyboard(binding.messageInputEt)
        binding.infoSearchBoard.visibility=View.GONE
        binding.messageInputEt.setText("")
        payImagePath=null
        binding.uploadPayImage.clear()
        getMessageDetail()
    }

    private fun showNoImageConfirmDialog(msg:String,status: EventStatus){
        DoubleBtnWithContentDialog(this)
            .setContent(msg)
            .setBtn1Text("取消")
            .setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2Text("确定")
            .setBtn2ClickListener {
                it.dismiss()
                // Confirming sends the same status it would have sent with an image, just without
                // image keys.
                sendRequest(status)
            }
            .setCanCancel(false)
            .show()
    }

    override fun messageDetailAcceptClick(data: MessageDetailData) {
        currentAction=true
        currentData=data

        when(data.eventname){
            EventNames.CLEAR_GOODS.key->{
                binding.messageInputEt.visibility=View.VISIBLE
                binding. uploadPayImage.visibility=View.GONE
                // Mail price text is required, so the button stays disabled until checkEventButton
                // sees input.
                binding.sendButton.isEnabled=false
                binding.layoutFooter.visibility=View.VISIBLE
                binding.messageInputEt.requestFocus()
                showSoftKeyboard(binding.messageInputEt)
                binding.infoSearchBoard.visibility=View.VISIBLE
                binding.infoSearchBoard.text=getString(R.string.express_fee)
            }
            EventNames.CLEAR_GOODS_PAY_MAIL_PRICE.key->{
                // Enabled at once because the image is optional here; sending without one asks for
                // confirmation first.
                binding.sendButton.isEnabled=true
                binding.uploadPayImage.showUploadPayImage()
                binding.uploadPayImage.visibility=View.VISIBLE
                binding.messageInputEt.visibility=View.GONE
                binding.layoutFooter.visibility=View.VISIBLE
                binding.infoSearchBoard.visibility=View.GONE
            }
            EventNames.CLEAR_GOODS_PAID_MAIL_PRICE.key->{
                binding.messageInputEt.visibility=View.VISIBLE
                binding.uploadPayImage.showAddGeneralImage()
                binding.uploadPayImage.visibility=View.VISIBLE
                binding.sendButton.isEnabled=false
                binding.layoutFooter.visibility=View.VISIBLE
                binding.messageInputEt.requestFocus()
                showSoftKeyboard(binding.messageInputEt)
                binding.infoSearchBoard.visibility=View.VISIBLE
                binding.infoSearchBoard.text=getString(R.string.express_number)
            }
            EventNames.PAY_GOODS.key->{
                binding.sendButton.isEnabled=true
                if(data.isPayMinus){
                    binding.uploadPayImage.showAddGeneralImage()
                }else{
                    binding.uploadPayImage.showUploadPayImage()
                }
                binding.uploadPayImage.visibility=View.VISIBLE
                binding.messageInputEt.visibility=View.GONE
                binding.layoutFooter.visibility=View.VISIBLE
                binding.infoSearchBoard.visibility=View.GONE
            }
            // Notice rows need no input and send CONFIRM straight away.
            EventNames.PAY_GOODS.key+"Notice"->{
                sendRequest(EventStatus.CONFIRM)
            }
            else->{
                binding.messageInputEt.visibility=View.VISIBLE
                binding. uploadPayImage.visibility=View.GONE
                binding.sendButton.isEnabled=false
                binding.layoutFooter.visibility=View.GONE
                hideSoftKeyboard(binding.messageInputEt)
                binding.infoSearchBoard.visibility=View.GONE
                // Every other event is accepted immediately with no footer input.
                showProcessDialog()
                sendRequest(EventStatus.ACCEPT)
            }
        }
    }

    override fun messageDetailRejectClick(data: MessageDetailData) {
        currentAction=false
        currentData=data
        when(data.eventname){
            // These two events are rejected at once with no keys and no reason prompt.
            EventNames.DELETE_GOODS.key,EventNames.TRANS_LEADER.key->{
                sendRequest(EventStatus.REJECT,false)
            }else->{
                binding.messageInputEt.visibility=View.VISIBLE
                binding.uploadPayImage.visibility=View.GONE
                binding.sendButton.isEnabled=false
                binding.layoutFooter.visibility=View.VISIBLE
                binding.messageInputEt.requestFocus()
                showSoftKeyboard(binding.messageInputEt)
                binding.infoSearchBoard.visibility=View.VISIBLE
                binding.infoSearchBoard.text=getString(R.string.reject_reason)
            }
        }
    }

    override fun onSuccess(type: String, action: String, data: Any?) {
        // The result may arrive off the main thread, so the UI reset is posted to it.
        runOnUiThread {
            refreshUI()
        }
    }

    override fun onFail(type: String, action: String, data: Any?) {
        runOnUiThread {
            refreshUI()
            // The failure data is cast to String and shown as the toast message.
            showToast(data as String)
        }
    }

}
