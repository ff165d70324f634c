/*
 * Drives the address screens end to end against TestBackend. Each test logs in a fresh account
 * through GroupFixture and starts MainActivity or AddresseeActivity under Robolectric. It builds
 * each following screen from the exact intent the app fired. Two helpers read the same addresses:
 * rows() lays out the on-screen list, and held() asks the backend directly. Both write an address
 * as the receiver plus " 默认" for the default one, so the screen and the saved data compare as
 * plain lists. TestBackend is reset before each test and its URL is read once per class.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.AddresseeActivity
import com.ixrito.app.activity.EditAddressActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.AppDatabase
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J54: the shipping addresses, from the mine tab's row and as the picker a request opens. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Evaluated only for the side effect of reading it; the URL value itself is discarded.
            TestBackend.url
        }
    }

    @Before
    fun reset() {
        // Runs before every test, because each test compares held() against an exact list of
        // addresses.
        TestBackend.reset()
    }

    /**
     * setup() takes the activity through create, start and resume. Without an explicit intent it
     * gets a bare one for cls, so picker tests can pass extras while the others start plain.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup()

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        // Consumes the next intent that the previous activity started, so each call follows
        // exactly one navigation step.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // Building the new activity from the app's own intent carries its extras, such as the
        // address being edited, onto the new screen.
        return start(cls, intent)
    }

    /**
     * Asserts that performClick returned true, meaning the view had a click listener, so an
     * unwired button fails here rather than in a later wait.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * The latest toast from any screen; earlier toasts are not cleared, so waits on it see
     * whatever was shown last.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The rows the list shows now: receiver, or receiver + " 默认" for the default one. */
    private fun rows(a: Activity): List<String> {
        val rv = a.findViewById<RecyclerView>(R.id.addressee_list)
        // Measures the list at 1080×5000 px and lays it out, so the RecyclerView binds view
        // holders for the items. Without this pass, findViewHolderForAdapterPosition returns null
        // and the list reads as empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        // Positions without a bound holder are dropped, and rows lacking the name view are
        // skipped, so only address rows are counted.
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }.mapNotNull { row ->
            val name = row.findViewById<TextView>(R.id.addressee_name) ?: return@mapNotNull null
            name.text.toString() + if (row.findViewById<View>(R.id.addressee_default).visibility == View.VISIBLE) " 默认" else ""
        }
    }

    private fun row(a: Activity, receiver: String): View {
        // Called only for its layout pass, which binds the holders searched next; first() throws
        // if no row shows that receiver.
        rows(a)
        val rv = a.findViewById<RecyclerView>(R.id.addressee_list)
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
            .first { it.findViewById<TextView>(R.id.addressee_name)?.text?.toString() == receiver }
    }

    /** The addresses the stand-in holds for [token]: receiver, plus " 默认" for the default one. */
    private fun held(token: String): List<String> {
        // Reads straight from the backend with the account's token, bypassing the app; the pair's
        // second value is the response body, and its first is the status code compared elsewhere.
        val list = JSONObject(TestBackend.call("GET", "/api/v2/users/myself/addresses", token = token).second).getJSONArray("data")
        return (0 until list.length()).map { list.getJSONObject(it) }
            .map { it.getString("receiver") + if (it.getBoolean("default")) " 默认" else "" }
    }

    /**
     * Each setText replaces the field's text, so the same open form can be refilled between save
     * attempts.
     */
    private fun fill(edit: Activity, name: String, phone: String, area: String, detail: String) {
        edit.type(R.id.edit_address_name, name)
        edit.type(R.id.edit_address_phone, phone)
        edit.type(R.id.edit_address_address1, area)
        edit.type(R.id.edit_address_address2, detail)
    }

    @Test
    fun addEditMakeDefaultAndDeleteFromMineTab() {
        // A new account per test, so held() lists only the addresses this test saved.
        val me = GroupFixture.account("13800000301", "收件人甲")
        GroupFixture.use(me)
        val main = start(MainActivity::class.java)
        main.get().click(R.id.navigation_mine)
        // The mine tab's content appears after the tab click, so the test waits for its address
        // row before clicking it.
        waitUntil { main.get().findViewById<View>(R.id.layout_mine_my_address) != null }
        main.get().click(R.id.layout_mine_my_address)
        val list = follow(main.get(), AddresseeActivity::class.java)
        // A fresh account has no addresses, so the list finishes loading on its empty placeholder.
        waitUntil { list.get().findViewById<View>(R.id.empty_container).visibility == View.VISIBLE }

        // Add: the form refuses an empty field and sends nothing, then saves the filled one.
        list.get().click(R.id.addressee_add)
        var edit = follow(list.get(), EditAddressActivity::class.java).get()
        // The detail field is a single space, so whitespace-only counts as missing; the held()
        // check below confirms the rejected save sent nothing.
        fill(edit, "张三", "13900000001", "北京市朝阳区", " ")
        edit.click(R.id.edit_address_save)
        assertEquals("请填写完整的地址信息", toast())
        assertFalse(edit.isFinishing)
        assertEquals(emptyList<String>(), held(me.token))
        edit.type(R.id.edit_address_address2, "幸福路1号")
        edit.click(R.id.edit_address_save)
        waitUntil { edit.isFinishing }
        assertEquals("地址保存成功", toast())
        // Robolectric does not resume the list when the form finishes, so pause().resume() mimics
        // returning to it and makes the list reload.
        list.pause().resume()
        waitUntil { rows(list.get()) == listOf("张三") }

        list.get().click(R.id.addressee_add)
        edit = follow(list.get(), EditAddressActivity::class.java).get()
        fill(edit, "李四", "13900000002", "上海市浦东新区", "世纪大道2号")
        // Ticking the default switch makes the new address the default, and the earlier one loses
        // its marker, as the expected rows show.
        edit.findViewById<View>(R.id.edit_address_default).performClick()
        edit.click(R.id.edit_address_save)
        waitUntil { edit.isFinishing }
        list.pause().resume()
        waitUntil { rows(list.get()) == listOf("张三", "李四 默认") }

        // Edit: the form opens filled in; the saved change shows in the list and the stand-in.
        assertTrue(row(list.get(), "张三").findViewById<View>(R.id.addressee_edit).performClick())
        edit = follow(list.get(), EditAddressActivity::class.java).get()
        assertEquals("幸福路1号", edit.findViewById<EditText>(R.id.edit_address_address2).text.toString())
        edit.type(R.id.edit_address_name, "张三丰")
        edit.click(R.id.edit_address_save)
        waitUntil { edit.isFinishing }
        list.pause().resume()
        // After the rename, the expected order puts the default address first and the edited one
        // after it.
        waitUntil { rows(list.get()) == listOf("李四 默认", "张三丰") }

        // Manage: make 张三丰 the default, then delete 李四.
        list.get().click(R.id.addressee_manage)
        assertTrue(row(list.get(), "张三丰").findViewById<View>(R.id.addressee_set_default).performClick())
        // Waits on the backend first, then checks that the screen agrees, so both sides of the
        // change are confirmed.
        waitUntil { held(me.token) == listOf("李四", "张三丰 默认") }
        assertEquals(listOf("李四", "张三丰 默认"), rows(list.get()))
        assertTrue(row(list.get(), "李四").findViewById<View>(R.id.addressee_delete).performClick())
        // Delete asks for confirmation; btn2 of the latest dialog confirms it, and the toast then
        // marks that the delete finished.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        waitUntil { toast() == "地址已删除" }
        waitUntil { rows(list.get()) == listOf("张三丰 默认") }
        assertEquals(listOf("张三丰 默认"), held(me.token))

        // The picker a request opens shows the same list.
        val picker = start(AddresseeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddresseeActivity::class.java)
            .putExtra("address", Addressee(receiver = "张三丰")))
        // A picker started with an address extra, as a request opens it, shows the same list, now
        // only the surviving default.
        waitUntil { rows(picker.get()) == listOf("张三丰 默认") }
    }

    // J7 and J54: the profile that the mine tab loads refreshes the phone's address store, from
    // which every save is built, so an address added from the list keeps those already saved.
    @Test
    fun profileFillsTheStoreAndAddingKeepsSavedAddresses() {
        val me = GroupFixture.account("13800000303", "收件人丙")
        GroupFixture.use(me)
        val sent = JSONArray()
            .put(JSONObject(mapOf("receiver" to "王五", "phone" to "13900000003", "location" to "广州市天河区", "address" to "体育西路3号", "default" to true)))
            .put(JSONObject(mapOf("receiver" to "赵六", "phone" to "13900000004", "location" to "深圳市南山区", "address" to "科技园4号", "default" to false)))
        // Replaces the account's addresses on the backend with two entries, one of them default,
        // before the app loads anything; the JSON array travels as a string in the "object" field.
        assertEquals(200, TestBackend.call("PUT", "/api/v2/users/myself/addresses", mapOf("object" to sent.toString()), me.token).first)

        val main = start(MainActivity::class.java)
        main.get().click(R.id.navigation_mine)
        // Opening the mine tab loads the profile, which must refill the local Room store with
        // these addresses, in order, before the list opens.
        waitUntil { AppDatabase.getInstance().addresseeDao().getAllAddress().map { it.receiver } == listOf("王五", "赵六") }
        waitUntil { main.get().findViewById<View>(R.id.layout_mine_my_address) != null }
        main.get().click(R.id.layout_mine_my_address)
        val list = follow(main.get(), AddresseeActivity::class.java)
        waitUntil { rows(list.get()) == listOf("王五 默认", "赵六") }
        list.get().click(R.id.addressee_add)
        val edit = follow(list.get(), EditAddressActivity::class.java).get()
        fill(edit, "孙七", "13900000005", "杭州市西湖区", "文三路5号")
        edit.click(R.id.edit_address_save)
        waitUntil { edit.isFinishing }
        // The new address is appended after the two already saved, which shows the save was built
        // from the whole stored list and not from the new address alone.
        assertEquals(listOf("王五 默认", "赵六", "孙七"), held(me.token))
    }

    @Test
    fun pickerReturnsTheChosenAddress() {
        val me = GroupFixture.account("13800000302", "收件人乙")
        GroupFixture.use(me)
        val sent = JSONArray()
            .put(JSONObject(mapOf("receiver" to "王五", "phone" to "13900000003", "location" to "广州市天河区", "address" to "体育西路3号", "default" to true)))
            .put(JSONObject(mapOf("receiver" to "赵六", "phone" to "13900000004", "location" to "深圳市南山区", "address" to "科技园4号", "default" to false)))
        assertEquals(200, TestBackend.call("PUT", "/api/v2/users/myself/addresses", mapOf("object" to sent.toString()), me.token).first)

        // The address handed to the picker matches the default entry, with id 1.
        val current = Addressee(1, "王五", "13900000003", "广州市天河区", "体育西路3号", true)
        val picker = start(AddresseeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddresseeActivity::class.java)
            .putExtra("address", current)).get()
        waitUntil { rows(picker) == listOf("王五 默认", "赵六") }
        // In picker mode, the add button's label becomes the submit-changes string, and the button
        // returns the choice instead of opening the form.
        assertEquals(picker.getString(R.string.submit_changes), picker.findViewById<TextView>(R.id.addressee_add).text.toString())
        // The row's switch selects a different address than the one passed in.
        assertTrue(row(picker, "赵六").findViewById<View>(R.id.addressee_switch).performClick())
        picker.click(R.id.addressee_add)
        // The opener reads result code 200 and the Addressee under "address", and that Addressee
        // carries the detail line as well as the receiver.
        assertEquals(200, shadowOf(picker).resultCode)
        val chosen = shadowOf(picker).resultIntent.getSerializableExtra("address") as Addressee
        assertEquals(listOf("赵六", "科技园4号"), listOf(chosen.receiver, chosen.address))
    }
}
